// Stand-in for com.google.android.gms.location (play-services-location), whose fused requests fail
// here without Google Play services: locations come from Android's own LocationManager instead.
// Only the builder UserPositionManager uses. The stand-in listens to every provider that exists
// whatever the priority, so only the interval is kept.
package com.google.android.gms.location;

public final class LocationRequest {
    private final long intervalMillis;

    private LocationRequest(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public static final class Builder {
        private final long intervalMillis;

        public Builder(int priority, long intervalMillis) {
            // No range check here; the real builder rejects a negative interval.
            this.intervalMillis = intervalMillis;
        }

        public LocationRequest build() {
            return new LocationRequest(intervalMillis);
        }
    }
}
