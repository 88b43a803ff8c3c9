// Stand-in for the Beizi ad SDK's privacy controller (renamed com.dalrilor): only the members the code calls.
package com.dalrilor.fusion;

import com.dalrilor.ad.model.DalriLorLocation;

public abstract class DalriLorCustomController {
    public boolean isCanUseLocation() {
        return false;
    }

    public DalriLorLocation getLocation() {
        return null;
    }

    public boolean isCanUsePhoneState() {
        return false;
    }

    public boolean isCanUseOaid() {
        return false;
    }

    public String getDevOaid() {
        return null;
    }

    public boolean isCanUseAndroidId() {
        return false;
    }

    public String getAndroidId() {
        return null;
    }

    public boolean isCanUseAppList() {
        return false;
    }
}
