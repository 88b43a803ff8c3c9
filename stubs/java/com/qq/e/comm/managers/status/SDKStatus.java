// Stand-in for the GDT (Tencent) ad SDK's status: only the members the code calls.
package com.qq.e.comm.managers.status;

public class SDKStatus {
    public static String getIntegrationSDKVersion() {
        return "stand-in";
    }
}
