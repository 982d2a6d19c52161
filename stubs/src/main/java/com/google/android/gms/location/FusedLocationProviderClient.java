// Stand-in for com.google.android.gms.location (play-services-location), whose fused requests fail
// here without Google Play services: locations come from Android's own LocationManager instead.
// Only requestLocationUpdates and removeLocationUpdates, as UserPositionManager calls them. Each
// request listens to the GPS and network providers that exist, on the given looper, so Robolectric's
// ShadowLocationManager can feed it; each fix is handed on as a one-location LocationResult.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {
    private final LocationManager locationManager;
    private final Map<LocationCallback, List<LocationListener>> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The caller must hold a location permission, as for the real client. A callback registered
     * again replaces its earlier registration.
     */
    public synchronized void requestLocationUpdates(
            LocationRequest request, LocationCallback callback, Looper looper) {
        // Returns nothing, where the real client returns a Task<Void> to wait on.
        removeLocationUpdates(callback);
        List<LocationListener> registered = new ArrayList<>();
        List<String> providers = locationManager.getAllProviders();
        for (String provider : new String[] {
                LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (!providers.contains(provider)) {
                continue;
            }
            LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    callback.onLocationResult(
                            LocationResult.create(Collections.singletonList(location)));
                }

                // Abstract before API 30, so they are written out for older devices.
                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            locationManager.requestLocationUpdates(
                    provider, request.getIntervalMillis(), 0f, listener, looper);
            registered.add(listener);
        }
        listeners.put(callback, registered);
    }

    /**
     * Returns nothing as well, unlike the real client's Task<Void>.
     */
    public synchronized void removeLocationUpdates(LocationCallback callback) {
        List<LocationListener> registered = listeners.remove(callback);
        if (registered == null) {
            return;
        }
        for (LocationListener listener : registered) {
            locationManager.removeUpdates(listener);
        }
    }
}
