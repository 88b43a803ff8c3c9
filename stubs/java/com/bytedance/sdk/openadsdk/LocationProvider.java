// Stand-in for the Pangle (ByteDance) ad SDK's location provider, which can't be had here: only the members the code calls.
package com.bytedance.sdk.openadsdk;

public interface LocationProvider {
    double getLatitude();

    double getLongitude();
}
