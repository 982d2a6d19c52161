// Stand-in for com.google.android.gms.location (play-services-location), whose fused requests fail
// here without Google Play services: locations come from Android's own LocationManager instead.
// The callback UserPositionManager subclasses.
package com.google.android.gms.location;

/**
 * No onLocationAvailability here, unlike the real class.
 */
public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
