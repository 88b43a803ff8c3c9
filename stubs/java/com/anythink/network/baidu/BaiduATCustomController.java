// Stand-in for the AnyThink (Taku) Baidu adapter's privacy controller: only the members the code calls.
package com.anythink.network.baidu;

public abstract class BaiduATCustomController {
    public boolean getPermissionAppList() {
        return false;
    }

    public boolean getPermissionAppUpdate() {
        return false;
    }

    public boolean getPermissionLocation() {
        return false;
    }

    public boolean getPermissionStorage() {
        return false;
    }

    public boolean getPermissionReadDeviceID() {
        return false;
    }
}
