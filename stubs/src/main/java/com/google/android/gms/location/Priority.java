// Stand-in for com.google.android.gms.location (play-services-location), whose fused requests fail
// here without Google Play services: locations come from Android's own LocationManager instead.
// Only the priority constant UserPositionManager uses, with the value of the real class.
package com.google.android.gms.location;

public final class Priority {
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private Priority() {
    }
}
