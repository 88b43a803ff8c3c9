/*
 * Loads a splash ad through AnyThink ATSplashAd into the given container. The result is reported
 * once through the config's Boolean callback and through the EasyAds listener. loadAd picks the
 * enabled splash placement and sizes the ad to the screen width and the configured height.
 * Lifecycle callbacks track the foreground state: a show requested in the background is deferred
 * through showPending and replayed in onResume. Success is reported only after a dismiss combined
 * with an armed resume flag. Failures, timeouts and missing placements report false and block
 * further shows through isWaitingToShow.
 */
package org.nordaren.easyads.taku

import android.app.Activity
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import ad.config.AdCallbackConfig
import cn.wandersnail.commons.util.DensityUtils
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import org.nordaren.easyads.EasyAds

class TakuSplashAd(
    activity: ComponentActivity,
    private val container: ViewGroup,
    provider: TakuAdProvider,
    private val option: AdCallbackConfig
) : BaseTakuAd(activity, provider, option.listener) {

    private var splashAd: ATSplashAd? = null
    /**
     * Set when a show is requested while not in the foreground; onResume consumes it and calls
     * show again.
     */
    private var showPending = false
    private var resumed = false
    private var resumeHandled = false
    /**
     * Cleared after its first invoke, so it receives at most one result.
     */
    private var callback: ((Boolean) -> Unit)? = option.callback
    private var foreground = true

    /**
     * Failure path for a missing activity or placement, no fill and both timeouts. It reports
     * onLoadFail and false once each and blocks later shows.
     */
    private fun notifyDismissed() {
        cancelTimeout()
        listener?.onLoadFail(this)
        listener = null
        callback?.invoke(false)
        callback = null
        isWaitingToShow = true
    }

    private fun showInActivity(activity: Activity) {
        if (isWaitingToShow) {
            return
        }
        // In the background this only marks the ad as pending, so onResume retries.
        if (!foreground) {
            isLoaded = true
            showPending = true
            EasyAds.logger.debug("$logTag 当前不是前台，标记应用进入前台时显示")
            return
        }
        splashAd?.let { ad ->
            if (ad.isAdReady()) {
                container.removeAllViews()
                ad.show(activity, container)
            } else {
                finishWithResult(false)
            }
        }
        isLoaded = false
    }

    // The first call only arms the flag; the next one completes the splash successfully
    private fun handleResume() {
        // Example: onResume has already set resumed, so a dismiss goes straight to
        // finishWithResult(true). If onPause cleared the flag, the dismiss only arms it and the
        // next onResume completes the splash.
        if (!resumed) {
            resumed = true
            return
        }
        if (!resumeHandled) {
            resumeHandled = true
            finishWithResult(true)
        }
    }

    private fun finishWithResult(success: Boolean) {
        cancelTimeout()
        // Only a failure blocks further shows; in both cases the callback and listener are dropped
        // after one result.
        if (!success) {
            EasyAds.logger.error("$logTag 广告未就绪，无法展示，按失败收尾")
            isWaitingToShow = true
        }
        callback?.invoke(success)
        callback = null
        listener = null
    }

    override fun loadAd() {
        val activity = this.activity
        if (activity == null) {
            notifyDismissed()
            return
        }

        // First enabled splash placement at the configured position, matching the ad id when one is set
        val placement = provider.media.codes.firstOrNull { media ->
            media.enabled &&
                media.type == "splash" &&
                (option.adIndex ?: 0) == media.adIndex &&
                (option.placementId.isNullOrBlank() || media.placementId == option.placementId)
        }?.placementId
        if (placement.isNullOrBlank()) {
            notifyDismissed()
            EasyAds.logger.error("$logTag 没有可用广告位")
            return
        }

        val readyAd = ATSplashAd(
            activity,
            placement,
            object : ATSplashAdListener {
                override fun onAdClick(entity: ATAdInfo?) {
                    EasyAds.logger.debug("$logTag onAdClick")
                    listener?.onClick(this@TakuSplashAd)
                }

                override fun onAdDismiss(entity: ATAdInfo?, extra: ATSplashAdExtraInfo?) {
                    // Every dismiss type is only logged. All of them close the listener and go
                    // through handleResume, so the result depends on the resume state, not on the
                    // dismiss reason.
                    when (extra?.dismissType) {
                        2 ->
                            EasyAds.logger.debug("$logTag onAdDismiss，点击跳过")
                        3 ->
                            EasyAds.logger.debug("$logTag onAdDismiss，倒计时结束")
                        4 ->
                            EasyAds.logger.debug("$logTag onAdDismiss，点击跳转")
                        99 ->
                            EasyAds.logger.debug("$logTag onAdDismiss，展示失败")
                        else -> EasyAds.logger.debug("$logTag onAdDismiss，dismissType = ${extra?.dismissType}")
                    }
                    listener?.onClose(this@TakuSplashAd)
                    handleResume()
                }

                override fun onAdLoadTimeout() {
                    EasyAds.logger.error("$logTag onAdLoadTimeout")
                    notifyDismissed()
                }

                override fun onAdLoaded(isTimeout: Boolean) {
                    EasyAds.logger.debug("$logTag onAdLoaded，isTimeout：$isTimeout")
                    cancelTimeout()
                    listener?.onLoad(this@TakuSplashAd)
                    // In load-only mode loadTime opens the 10000 ms readiness window; otherwise
                    // the ad shows with the activity captured at load.
                    if (option.isLoadOnly) {
                        isLoaded = true
                        loadTime = System.currentTimeMillis()
                        listener?.onReady(this@TakuSplashAd)
                    } else {
                        listener?.onReady(this@TakuSplashAd)
                        showInActivity(activity)
                    }
                }

                override fun onAdShow(entity: ATAdInfo?) {
                    EasyAds.logger.debug(
                        "$logTag onAdShow，${describeAdSource(entity)}，eCPM：${
                            formatPrice(entity?.ecpm, entity?.currency)
                        }"
                    )
                    listener?.onShow(this@TakuSplashAd)
                    provider.saveDisplayTime("splash")
                    isLoaded = false
                }

                override fun onNoAdError(error: AdError?) {
                    EasyAds.logger.error("$logTag onNoAdError，$error")
                    notifyDismissed()
                }
            },
            5000
        )
        splashAd = readyAd

        readyAd.setAdSourceStatusListener(TakuSourceListener(this))
        readyAd.setLocalExtra(
            HashMap<String, Any>().apply {
                put("key_width", DensityUtils.getScreenWidth())
                put("key_height", option.height)
            }
        )
        // Loading is skipped if isReady is already true, but the timer still starts.
        if (!isReady()) {
            readyAd.loadAd()
        }
        startLoadTimer()
    }

    override fun show() {
        // The background check comes before any readiness check, so a deferred show is evaluated
        // afresh in onResume. A finishing or destroyed activity returns without any result.
        if (!foreground) {
            showPending = true
            EasyAds.logger.debug("$logTag 当前不是前台，标记应用进入前台时显示")
            return
        }

        val activity = this.activity
        if (!isReady() || activity == null) {
            finishWithResult(false)
            return
        }
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        showInActivity(activity)
    }

    override fun isReady(): Boolean {
        return isProviderReady() &&
            !isWaitingToShow &&
            (splashAd?.isAdReady() == true || System.currentTimeMillis() - loadTime < 10000L)
    }

    override fun onLoadTimeout() {
        EasyAds.logger.error("$logTag 加载超时")
        notifyDismissed()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        foreground = false
        // A dismiss while paused then only arms handleResume.
        resumed = false
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        foreground = true
        // handleResume runs before resumed is set, so it completes only if the flag was armed
        // earlier.
        if (resumed) {
            handleResume()
        }
        resumed = true
        if (showPending) {
            showPending = false
            show()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        destroy()
    }

    /**
     * Tears down without reporting a result, since callback and listener are simply dropped.
     */
    override fun destroy() {
        EasyAds.logger.debug("$logTag destroy")
        cancelTimeout()
        container.removeAllViews()
        splashAd?.apply {
            setAdListener(null)
            setAdDownloadListener(null)
            setAdSourceStatusListener(null)
        }
        isLoaded = false
        callback = null
        listener = null
    }
}
