/*
 * Base class for splash ads. show stores the caller's callback and calls the subclass's requestAd,
 * the subclass reports the outcome through handleCallback, and saveDisplayTime records it in
 * ShowHistory under the splash type.
 */
package com.github.fendarel.ad

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.annotation.CallSuper
import java.lang.ref.WeakReference

abstract class SplashAd(
    account: AdAccount,
    protected val activity: Activity,
    protected val container: ViewGroup,
    protected val height: Int,
    logger: AdLogger
) :
    BaseAd(account, logger) {

    private var isHandled = false

    private var callback: (Boolean) -> Unit = {}

    protected val handler = Handler(Looper.getMainLooper())

    protected val weakActivity = WeakReference(activity)

    @CallSuper
    open fun handleCallback(loadSuccess: Boolean) {
        handler.removeCallbacksAndMessages(null)
        // Only the first call reaches the callback; later calls just clear the handler again.
        if (!isHandled) callback(loadSuccess)
        isHandled = true
    }

    fun show(callback: (Boolean) -> Unit) {
        this.callback = callback
        requestAd()
    }

    protected abstract fun requestAd()

    protected fun saveDisplayTime(success: Boolean) {
        val now = System.currentTimeMillis()
        // Throws if the account has no id; one timestamp serves as both the attempt record and the
        // success record.
        ShowHistory.setDisplayTime(account.id!!, "splash", now)
        if (success) ShowHistory.setSuccessDisplayTime(account.id!!, "splash", now)
    }
}
