/*
 * Shared base for every ad type. It owns a main-thread Handler and one load-timeout Runnable whose
 * default action destroys the ad.
 */
package com.github.fendarel.ad

import android.os.Handler
import android.os.Looper

abstract class BaseAd(protected val account: AdAccount, protected val logger: AdLogger) {
    protected val mainHandler = Handler(Looper.getMainLooper())

    abstract fun destroy()

    var adStateListener: AdStateListener? = null

    /**
     * Delay in milliseconds used when the timeout is posted; set it before calling
     * startLoadTimeoutRunnable.
     */
    var loadTimeoutMillis = 2000L

    /**
     * A single instance is reused, so cancelLoadTimeoutRunnable removes exactly what
     * startLoadTimeoutRunnable posted.
     */
    private val loadTimeoutRunnable = Runnable { onLoadTimeout() }

    protected open fun onLoadTimeout() {
        destroy()
    }

    protected fun startLoadTimeoutRunnable() {
        mainHandler.postDelayed(loadTimeoutRunnable, loadTimeoutMillis)
    }

    protected fun cancelLoadTimeoutRunnable() {
        mainHandler.removeCallbacks(loadTimeoutRunnable)
    }

    open fun onActivityPause() {}

    open fun onActivityResume() {}

    open fun onActivityStop() {}
}
