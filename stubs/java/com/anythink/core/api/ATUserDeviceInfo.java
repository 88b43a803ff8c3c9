// Stand-in for the AnyThink (Taku) ad SDK's user device info: only the members the code calls.
package com.anythink.core.api;

public class ATUserDeviceInfo {
    private String devOaid;

    public void setDevOaid(String oaid) {
        devOaid = oaid;
    }
}
