// Stand-in for the Kuaishou ad SDK's location: only the members the code calls.
package com.kwad.sdk.api;

public class KsLocation {
    private final double latitude;
    private final double longitude;

    public KsLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
