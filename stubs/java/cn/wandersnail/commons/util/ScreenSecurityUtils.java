// Stand-in for cn.wandersnail.commons (commons-android): ScreenSecurityUtils.
package cn.wandersnail.commons.util;

import android.app.Activity;
import android.view.WindowManager;

public final class ScreenSecurityUtils {
    private ScreenSecurityUtils() {
    }

    /**
     * Whether the activity's window is already kept from screenshots and recording (FLAG_SECURE).
     */
    public static boolean isScreenSecured(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }
}
