// Stand-in for the AnyThink (Taku) ad SDK entry point, which can't be had here: only the members the code calls.
// init completes with success; every ad load made later answers no fill.
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class ATSDK {
    public static String getSDKVersionName() {
        return "stand-in";
    }

    public static void init(Context context, String appId, String appKey, ATNetworkConfig networkConfig,
                            ATSDKInitListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onSuccess);
        }
    }

    public static void start() {
    }

    public static void setForbidNetworkFirmIdList(List<String> networkFirmIds) {
    }

    public static void deniedUploadDeviceInfo(String... keys) {
    }

    public static void setPersonalizedAdStatus(int status) {
    }

    public static void setATUserDeviceInfo(ATUserDeviceInfo info) {
    }

    public static void setWXAppId(String wxAppId) {
    }

    public static void setWXStatus(boolean installed) {
    }

    public static void integrationChecking(Context context) {
    }
}
