/*
 * Tracks whether the app is in the foreground through activity lifecycle callbacks and announces
 * each change as an EventBus string event. When an activity stops and ActivityStack's n() returns
 * false, the app is marked as in the background, the time is recorded and a background event is
 * posted. The next resume posts a foreground event. It first posts a splash-ad event if MKMP
 * allows ads and the app was away long enough.
 */
package galbedex.lib.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle
import cn.wandersnail.commons.base.ActivityStack
import galbedex.lib.MKMP
import org.greenrobot.eventbus.EventBus

class AppForegroundTracker(private val mkmp: MKMP) : Application.ActivityLifecycleCallbacks {
    private var lastActiveTime = 0L
    /**
     * Starts true, so the first resume after launch posts no events.
     */
    private var inForeground = true

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        if (!inForeground) {
            // The splash ad is only shown again after more than five minutes in the background
            if (mkmp.canShowAd() && System.currentTimeMillis() - lastActiveTime > 5 * 60 * 1000) {
                EventBus.getDefault().post("galbedex.lib.ACTION_ON_SHOW_SPLASH_AD")
            }
            EventBus.getDefault().post("galbedex.lib.ACTION_ON_APP_ENTER_FOREGROUND")
        }
        // Also stamped on every ordinary resume, but only the value written on stop is read by the
        // check above.
        lastActiveTime = System.currentTimeMillis()
        inForeground = true
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
        if (!ActivityStack.getInstance().n()) {
            inForeground = false
            lastActiveTime = System.currentTimeMillis()
            EventBus.getDefault().post("galbedex.lib.ACTION_ON_APP_BACK_TO_BACKGROUND")
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}
