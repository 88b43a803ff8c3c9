/*
 * Loads and shows a rewarded video through the AnyThink ATRewardVideoAd. The placement is taken
 * from the provider's media codes by orientation, position and optional ad id. loadAd attaches a
 * TakuSourceListener for per-source logging and an ATRewardVideoListener that drives the EasyAds
 * listener. When the option is not load-only, the loaded callback shows the ad at once. During
 * playback, SDK callbacks set the rewarded and playFailed flags, and notifyClosed reads them on
 * close. Failure and close both drop the listener, so it hears one terminal event.
 */
package org.nordaren.easyads.taku

import androidx.activity.ComponentActivity
import ad.config.RewardOption
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.RewardAdListener

class TakuRewardAd(
    activity: ComponentActivity,
    provider: TakuAdProvider,
    val option: RewardOption
) : BaseTakuAd(activity, provider, option.listener) {

    /**
     * Replaced on each loadAd so show, isReady and destroy act on the latest load.
     */
    private var rewardVideoAd: ATRewardVideoAd? = null
    /**
     * Set by the SDK's onReward callback and read on close to choose the outcome.
     */
    private var rewarded = false
    /**
     * Reset at the start of every loadAd and set when playback fails.
     */
    private var playFailed = false

    private fun notifyClosed() {
        // Only a RewardAdListener gets an outcome, and rewarded wins over playFailed. A reward
        // followed by a play failure therefore still reports onReward. Every listener then gets
        // onClose and is dropped, so a repeated close callback does nothing.
        listener?.let { callback ->
            if (callback is RewardAdListener) {
                when {
                    rewarded -> callback.onReward(this)
                    playFailed -> callback.onPlayFailed(this)
                    else -> callback.onVideoSkip(this)
                }
            }
            callback.onClose(this)
            listener = null
        }
    }

    /**
     * A null message skips logging, as when the activity is gone. This stops the timer, hides the
     * dialog and reports onLoadFail once. It then sets isWaitingToShow, after which showReady
     * returns early and isReady is false.
     */
    private fun fail(message: String?) {
        message?.let { EasyAds.logger.error("$logTag $it") }
        cancelTimeout()
        option.loadingDialog?.dismiss()
        listener?.onLoadFail(this)
        listener = null
        isWaitingToShow = true
    }

    /**
     * Re-checks readiness with the SDK at show time. isLoaded is cleared once the ad is handed to
     * the SDK.
     */
    private fun showReady(activity: ComponentActivity) {
        if (isWaitingToShow) {
            return
        }
        val readyAd = rewardVideoAd
        if (readyAd?.isAdReady() == true) {
            rewardVideoAd?.show(activity)
            isLoaded = false
        } else {
            fail("showAd时广告未就绪，放弃展示")
        }
    }

    override fun loadAd() {
        playFailed = false
        val activity = this.activity
        if (activity == null) {
            fail(null)
            return
        }

        // The same type string is passed to saveDisplayTime when playback starts.
        val placementType = if (option.isVertical) {
            "reward_vertical"
        } else {
            "reward_landscape"
        }
        // First enabled placement of this type at the configured position, matching the ad id when one is set
        val placement = provider.media.codes.firstOrNull { media ->
            media.enabled &&
                media.type == placementType &&
                (option.adIndex ?: 0) == media.adIndex &&
                (option.placementId.isNullOrBlank() || media.placementId == option.placementId)
        }?.placementId
        if (placement.isNullOrBlank()) {
            fail("没有可用广告位")
            return
        }

        val readyAd = ATRewardVideoAd(activity, placement).also { rewardVideoAd = it }
        readyAd.setAdSourceStatusListener(TakuSourceListener(this))
        readyAd.setAdListener(object : ATRewardVideoListener {
            override fun onReward(entity: ATAdInfo?) {
                EasyAds.logger.debug("$logTag onReward")
                rewarded = true
            }

            override fun onRewardedVideoAdClosed(entity: ATAdInfo?) {
                EasyAds.logger.debug("$logTag onRewardedVideoAdClosed")
                notifyClosed()
            }

            override fun onRewardedVideoAdFailed(error: AdError?) {
                fail("onRewardedVideoAdFailed，$error")
            }

            override fun onRewardedVideoAdLoaded() {
                EasyAds.logger.debug("$logTag onRewardedVideoAdLoaded")
                // Cancels the timer started before load. In load-only mode the recorded loadTime
                // opens the 10000 ms window in isReady. Otherwise the ad shows immediately with
                // the activity captured at load.
                cancelTimeout()
                listener?.onLoad(this@TakuRewardAd)
                if (option.isLoadOnly) {
                    isLoaded = true
                    loadTime = System.currentTimeMillis()
                    listener?.onReady(this@TakuRewardAd)
                } else {
                    listener?.onReady(this@TakuRewardAd)
                    showReady(activity)
                }
            }

            override fun onRewardedVideoAdPlayClicked(entity: ATAdInfo?) {
                EasyAds.logger.debug("$logTag onRewardedVideoAdPlayClicked")
                listener?.onClick(this@TakuRewardAd)
            }

            override fun onRewardedVideoAdPlayEnd(entity: ATAdInfo?) {
                EasyAds.logger.debug("$logTag onRewardedVideoAdPlayEnd")
            }

            // Only records the failure; the outcome is reported when the close callback arrives.
            override fun onRewardedVideoAdPlayFailed(error: AdError?, entity: ATAdInfo?) {
                EasyAds.logger.error("$logTag onRewardedVideoAdPlayFailed")
                option.loadingDialog?.dismiss()
                playFailed = true
            }

            override fun onRewardedVideoAdPlayStart(entity: ATAdInfo?) {
                EasyAds.logger.debug(
                    "$logTag onRewardedVideoAdPlayStart，${describeAdSource(entity)}，eCPM：${
                        formatPrice(entity?.ecpm, entity?.currency)
                    }"
                )
                // Playback start counts as the show: the dialog hides, isLoaded clears and the
                // display time is saved for this placement type.
                option.loadingDialog?.dismiss()
                isLoaded = false
                listener?.onShow(this@TakuRewardAd)
                provider.saveDisplayTime(placementType)
            }
        })
        // The dialog appears only when the ad will display right after loading.
        if (!option.isLoadOnly) {
            option.loadingDialog?.show()
        }
        startLoadTimer()
        readyAd.load()
    }

    override fun show() {
        if (isReady()) {
            activity?.let { showReady(it) }
        }
    }

    /**
     * Example: loadTime 1000 and now 8000 gives 7000 < 10000, so the ad is ready even if the SDK
     * says it is not. In this class loadTime is set only in load-only mode.
     */
    override fun isReady(): Boolean {
        return isProviderReady() &&
            (rewardVideoAd?.isAdReady() == true || System.currentTimeMillis() - loadTime < 10000L) &&
            !isWaitingToShow
    }

    override fun destroy() {
        EasyAds.logger.debug("$logTag destroy")
        isLoaded = false
        // Listeners are detached before the ad is dropped so no callback reaches this object
        // afterwards.
        rewardVideoAd?.apply {
            setAdSourceStatusListener(null)
            setAdDownloadListener(null)
            setAdListener(null)
            setAdMultipleLoadedListener(null)
        }
        rewardVideoAd = null
        listener = null
    }
}
