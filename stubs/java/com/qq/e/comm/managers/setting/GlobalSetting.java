// Stand-in for the GDT (Tencent) ad SDK's global settings: only the members the code calls.
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

public class GlobalSetting {
    private static final Map<String, Boolean> convOptimizeInfo = new HashMap<>();
    private static final Map<String, String> extraUserData = new HashMap<>();
    private static boolean collectAppInstallStatus;
    private static int channel;
    private static int personalizedState;

    public static void setConvOptimizeInfo(Map<String, Boolean> info) {
        convOptimizeInfo.putAll(info);
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        collectAppInstallStatus = enable;
    }

    public static void setChannel(int value) {
        channel = value;
    }

    public static void setPersonalizedState(int state) {
        personalizedState = state;
    }

    public static void setExtraUserData(Map<String, String> data) {
        extraUserData.putAll(data);
    }
}
