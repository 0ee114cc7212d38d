// Stand-in for the Baidu trace SDK's TraceLocation (the SDK is not served by any registry): a plain coordinate pair.
package com.baidu.trace;

public class TraceLocation {
    private final double latitude;
    private final double longitude;

    public TraceLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
