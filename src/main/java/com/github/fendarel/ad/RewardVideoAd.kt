/*
 * Base for reward video ads that load and show in one step. A Callback reports failure, finish or
 * abort. Failure or timeout dismisses the loading dialog and notifies the listeners once.
 */
package com.github.fendarel.ad

import android.app.Activity
import android.content.Context
import java.lang.ref.WeakReference

/**
 * 激励视频广告
 */
abstract class RewardVideoAd(
    account: AdAccount,
    activity: Activity,
    protected val loadDialog: ILoadingDialog,
    logger: AdLogger
) :
    BaseAd(account, logger) {
    var callback: Callback? = null

    /**
     * The application context is held strongly, while the activity is held only weakly.
     */
    protected val context: Context = activity.applicationContext
    protected val weakActivity = WeakReference(activity)

    abstract fun loadAndShow(vertical: Boolean)

    protected var isShown = false

    protected var isFailed = false

    protected var reward = false

    protected fun onLoadFail() {
        // Failure reuses the timeout path, so both end in the same single notification.
        cancelLoadTimeoutRunnable()
        onLoadTimeout()
    }

    override fun onLoadTimeout() {
        loadDialog.dismiss()
        weakActivity.clear()
        // isFailed guards the notifications. This path dismisses the dialog but never calls
        // destroy.
        if (!isFailed) {
            this.callback?.onLoadFail(this)
            adStateListener?.onLoadFail()
            callback = null
            adStateListener = null
        }
        // Set after the check, so any later timeout or failure skips the notifications.
        isFailed = true
    }

    /**
     * Both timestamps are stored under "reward_video"; the success time is written only when
     * success is true.
     */
    protected fun saveDisplayTime(success: Boolean) {
        val currentTimeMillis = System.currentTimeMillis()
        ShowHistory.setDisplayTime(account.id!!, "reward_video", currentTimeMillis)
        if (success) {
            ShowHistory.setSuccessDisplayTime(account.id!!, "reward_video", currentTimeMillis)
        }
    }

    interface Callback {
        fun onLoadFail(ad: RewardVideoAd?)

        fun onFinish(ad: RewardVideoAd)

        fun onAbort(ad: RewardVideoAd)
    }
}
