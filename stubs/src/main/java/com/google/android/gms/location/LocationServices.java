// Stand-in for com.google.android.gms.location (play-services-location), whose fused requests fail
// here without Google Play services: locations come from Android's own LocationManager instead.
// Only the factory UserPositionManager calls.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    /**
     * No Activity overload here, unlike the real class.
     */
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
