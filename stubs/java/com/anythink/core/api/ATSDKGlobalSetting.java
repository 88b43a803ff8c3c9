// Stand-in for the AnyThink (Taku) ad SDK's global settings: only the members the code calls.
package com.anythink.core.api;

import java.util.List;

public class ATSDKGlobalSetting {
    public enum SHAKE_TYPE {
        ALLOW_ALL,
        FORBID_ALL
    }

    public static void setShakeControl(SHAKE_TYPE type, List<Integer> networkFirmIds) {
    }
}
