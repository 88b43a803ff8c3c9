// Stand-in for the GDT (Tencent) ad SDK's manager: only the members the code calls.
// The stand-in has no downloaded ad apps, so the open-or-install dialog is never shown.
package com.qq.e.comm.managers;

public class GDTAdManager {
    public interface AppDialogClickListener {
        void onButtonClick(int which);
    }

    /** Returns how many apps the dialog lists: none here. */
    public int showOpenOrInstallAppDialog(AppDialogClickListener listener) {
        return 0;
    }
}
