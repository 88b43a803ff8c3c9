/*
 * Base for native ads loaded at a given width. A Listener receives loaded ads and the caching,
 * show, click, failure and close events, alongside the shared AdStateListener.
 */
package com.github.fendarel.ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import java.lang.ref.WeakReference

abstract class NativeAd(
    account: AdAccount,
    activity: Activity,
    protected val width: Int,
    logger: AdLogger
) : BaseAd(account, logger) {
    var listener: Listener? = null

    abstract fun load(count: Int = 1)

    protected val weakActivity = WeakReference(activity)

    private var loadFailed = false

    /**
     * On the first failure, both adStateListener and listener are notified and then cleared, so
     * neither hears about this ad again. Later calls only cancel the timeout and clear the
     * activity.
     */
    protected fun onLoadFail() {
        cancelLoadTimeoutRunnable()
        weakActivity.clear()
        if (!loadFailed) {
            loadFailed = true
            adStateListener?.onLoadFail()
            listener?.onFail()
            adStateListener = null
            listener = null
            destroy()
        }
    }

    abstract fun show(container: ViewGroup, adView: View)

    /**
     * Every attempt updates the display time. Successful ones also update the success time, both
     * under "native" with the same timestamp.
     */
    protected fun saveDisplayTime(success: Boolean) {
        val currentTimeMillis = System.currentTimeMillis()
        ShowHistory.setDisplayTime(account.id!!, "native", currentTimeMillis)
        if (success) {
            ShowHistory.setSuccessDisplayTime(account.id!!, "native", currentTimeMillis)
        }
    }

    interface Listener {
        fun onLoad(platformAds: List<Ad>)

        fun onCached(adView: View)

        fun onShow(adView: View)

        fun onClicked(adView: View) {}

        fun onFail()

        fun onClosed(adView: View) {}
    }

    /**
     * Wraps one loaded ad; its view may be null.
     */
    interface Ad {
        val view: View?
    }
}
