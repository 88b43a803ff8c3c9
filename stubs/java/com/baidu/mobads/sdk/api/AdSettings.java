// Stand-in for the Baidu ad SDK's settings, which can't be had here: only the members the code calls.
package com.baidu.mobads.sdk.api;

public class AdSettings {
    public static String getSDKVersion() {
        return "stand-in";
    }
}
