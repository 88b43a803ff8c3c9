// Stand-in for cn.wandersnail.commons (commons-android): CommonsBase, the library's start-up.
package cn.wandersnail.commons.base;

import android.app.Application;

public final class CommonsBase {
    private CommonsBase() {
    }

    /**
     * Starts the library: the activity stack follows the application's activities from now on.
     */
    public static void init(Application application) {
        ActivityStack.getInstance().init(application);
    }
}
