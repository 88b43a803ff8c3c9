/*
 * Base for banner ads. It holds the target container and a weak reference to the activity, reports
 * load failure once, and records banner display times in ShowHistory.
 */
package com.github.fendarel.ad

import android.app.Activity
import android.view.ViewGroup
import java.lang.ref.WeakReference

abstract class BannerAd(
    account: AdAccount,
    activity: Activity,
    protected val container: ViewGroup,
    logger: AdLogger
) : BaseAd(account, logger) {
    abstract fun load()

    protected val weakActivity = WeakReference(activity)

    private var loadFailed = false

    /**
     * Every call cancels the timeout and clears the activity. Only the first call notifies the
     * listener, drops it and destroys the ad.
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
        ShowHistory.setDisplayTime(account.id!!, "banner", currentTimeMillis)
        if (success) {
            ShowHistory.setSuccessDisplayTime(account.id!!, "banner", currentTimeMillis)
        }
    }

}
