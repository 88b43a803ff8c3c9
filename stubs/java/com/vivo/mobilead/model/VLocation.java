// Stand-in for the vivo ad SDK's location: only the members the code calls.
package com.vivo.mobilead.model;

public class VLocation {
    private final double longitude;
    private final double latitude;
    private final long time;

    public VLocation(double longitude, double latitude, long time) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.time = time;
    }
}
