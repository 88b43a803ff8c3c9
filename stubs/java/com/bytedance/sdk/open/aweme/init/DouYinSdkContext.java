// Stand-in for the DouYin open SDK's context, which can't be had here: only the members the code calls.
// No test environment (BOE/PPE) is configured here.
package com.bytedance.sdk.open.aweme.init;

public class DouYinSdkContext {
    private static final DouYinSdkContext INSTANCE = new DouYinSdkContext();

    public static DouYinSdkContext inst() {
        return INSTANCE;
    }

    public boolean isBoe() {
        return false;
    }

    public String getBoeProd() {
        return null;
    }

    public boolean isPpe() {
        return false;
    }

    public String getPpeProd() {
        return null;
    }
}
