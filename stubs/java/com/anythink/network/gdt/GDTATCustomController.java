// Stand-in for the AnyThink (Taku) GDT adapter's privacy controller: only the members the code calls.
package com.anythink.network.gdt;

public abstract class GDTATCustomController {
    public boolean isCanUseMacAddress() {
        return false;
    }

    public boolean isCanUseDeviceId() {
        return false;
    }

    public boolean isCanUseAndroidId() {
        return false;
    }
}
