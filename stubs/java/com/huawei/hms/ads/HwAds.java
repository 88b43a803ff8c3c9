// Stand-in for the Huawei ad SDK's entry point, which can't be had here: only the members the code calls.
package com.huawei.hms.ads;

public class HwAds {
    public static String getSDKVersion() {
        return "stand-in";
    }
}
