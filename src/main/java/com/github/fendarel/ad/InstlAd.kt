/*
 * Base for interstitial ads. It stores the fullscreen choice, reports load failure once, and
 * records display times under the "inst" type.
 */
package com.github.fendarel.ad

import android.app.Activity
import java.lang.ref.WeakReference

abstract class InstlAd(account: AdAccount, activity: Activity, logger: AdLogger) :
    BaseAd(account, logger) {
    protected val weakActivity = WeakReference(activity)

    private var loadFailed = false

    protected var fullScreen = false

    /**
     * Stores fullScreen before doShow runs, so the subclass can read it while displaying.
     */
    fun show(fullScreen: Boolean, vertical: Boolean) {
        this.fullScreen = fullScreen
        doShow(vertical)
    }

    protected abstract fun doShow(vertical: Boolean)

    /**
     * Every call cancels the timeout and clears the activity. Only the first call notifies and
     * drops the listener and destroys the ad.
     */
    protected fun onLoadFail() {
        cancelLoadTimeoutRunnable()
        weakActivity.clear()
        if (!loadFailed) {
            loadFailed = true
            adStateListener?.onLoadFail()
            adStateListener = null
            destroy()
        }
    }

    protected fun saveDisplayTime(success: Boolean) {
        val currentTimeMillis = System.currentTimeMillis()
        ShowHistory.setDisplayTime(account.id!!, "inst", currentTimeMillis)
        if (success) {
            ShowHistory.setSuccessDisplayTime(account.id!!, "inst", currentTimeMillis)
        }
    }
}
