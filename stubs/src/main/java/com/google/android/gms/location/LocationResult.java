// Stand-in for com.google.android.gms.location (play-services-location), whose fused requests fail
// here without Google Play services: locations come from Android's own LocationManager instead.
// The list of locations delivered to LocationCallback.onLocationResult.
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

/**
 * No getLastLocation here, unlike the real class.
 */
public final class LocationResult {
    private final List<Location> locations;

    private LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public static LocationResult create(List<Location> locations) {
        return new LocationResult(locations);
    }

    public List<Location> getLocations() {
        return locations;
    }
}
