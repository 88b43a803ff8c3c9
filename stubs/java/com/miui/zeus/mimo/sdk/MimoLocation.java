// Stand-in for the mimo (Xiaomi) ad SDK's location: only the members the code calls.
package com.miui.zeus.mimo.sdk;

public class MimoLocation {
    private final double latitude;
    private final double longitude;

    public MimoLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
