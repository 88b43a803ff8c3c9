// Stand-in for the Kuaishou ad SDK's entry point, which can't be had here: only the members the code calls.
// init completes; the stand-in has no ads to load.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static boolean personalRecommend = true;
    private static boolean programmaticRecommend = true;

    public static String getSDKVersion() {
        return "stand-in";
    }

    public static boolean init(Context context, SdkConfig config) {
        return true;
    }

    public static void setPersonalRecommend(boolean enable) {
        personalRecommend = enable;
    }

    public static void setProgrammaticRecommend(boolean enable) {
        programmaticRecommend = enable;
    }
}
