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
) : BaseTakuAd(activity, provider, option.config) {

    private var rewardVideoAd: ATRewardVideoAd? = null
    private var rewarded = false
    private var playFailed = false

    private fun notifyClosed() {
        adCallback?.let { callback ->
            if (callback is RewardAdListener) {
                when {
                    rewarded -> callback.onRewarded(this)
                    playFailed -> callback.onPlayFailed(this)
                    else -> callback.onNotRewarded(this)
                }
            }
            callback.onClosed(this)
            adCallback = null
        }
    }

    private fun fail(message: String?) {
        message?.let { EasyAds.logger.error("$logTag $it") }
        option.dialog?.dismiss()
        adCallback?.onFailed(this)
        adCallback = null
        waitingToShow = true
    }

    private fun showReady(activity: ComponentActivity) {
        if (isWaitingToShow) {
            return
        }
        val readyAd = rewardVideoAd
        if (readyAd?.isAdReady() == true) {
            rewardVideoAd?.show(activity)
            setLoaded(false)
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

        val placementType = if (option.isVertical) {
            "reward_vertical"
        } else {
            "reward_landscape"
        }
        // First enabled placement of this type at the configured position, matching the ad id when one is set
        val placement = provider.media.items().firstOrNull { media ->
            media.isEnabled &&
                media.type == placementType &&
                (option.adPosition ?: 0) == media.position &&
                (option.adId.isNullOrBlank() || media.adId == option.adId)
        }?.adId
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
                adCallback?.onLoaded(this@TakuRewardAd)
                if (option.isDelayed) {
                    setLoaded(true)
                    loadTime = System.currentTimeMillis()
                    adCallback?.onReady(this@TakuRewardAd)
                } else {
                    adCallback?.onReady(this@TakuRewardAd)
                    showReady(activity)
                }
            }

            override fun onRewardedVideoAdPlayClicked(entity: ATAdInfo?) {
                EasyAds.logger.debug("$logTag onRewardedVideoAdPlayClicked")
                adCallback?.onClicked(this@TakuRewardAd)
            }

            override fun onRewardedVideoAdPlayEnd(entity: ATAdInfo?) {
                EasyAds.logger.debug("$logTag onRewardedVideoAdPlayEnd")
            }

            override fun onRewardedVideoAdPlayFailed(error: AdError?, entity: ATAdInfo?) {
                EasyAds.logger.error("$logTag onRewardedVideoAdPlayFailed")
                option.dialog?.dismiss()
                playFailed = true
            }

            override fun onRewardedVideoAdPlayStart(entity: ATAdInfo?) {
                EasyAds.logger.debug(
                    "$logTag onRewardedVideoAdPlayStart，${describeAdSource(entity)}，eCPM：${
                        formatPrice(entity?.ecpm, entity?.currency)
                    }"
                )
                option.dialog?.dismiss()
                setLoaded(false)
                adCallback?.onShow(this@TakuRewardAd)
                provider.saveDisplayTime(placementType)
            }
        })
        if (!option.isDelayed) {
            option.dialog?.show()
        }
        startLoadTimer()
        readyAd.load()
    }

    override fun show() {
        if (isReady()) {
            activity?.let { showReady(it) }
        }
    }

    override fun isReady(): Boolean {
        return isProviderReady() &&
            (rewardVideoAd?.isAdReady() == true || System.currentTimeMillis() - loadTime < 10000L) &&
            !isWaitingToShow
    }

    override fun destroy() {
        EasyAds.logger.debug("$logTag destroy")
        setLoaded(false)
        rewardVideoAd?.apply {
            setAdSourceStatusListener(null)
            setAdDownloadListener(null)
            setAdListener(null)
            setAdMultipleLoadedListener(null)
        }
        rewardVideoAd = null
        adCallback = null
    }
}
