/*
 * Loads an interstitial through the AnyThink SDK and either shows it as soon as it loads or keeps
 * it for a later show(), as option.isLoadOnly decides. loadAd chooses a placement from the
 * provider's codes, creates an ATInterstitial and registers a listener. That listener relays SDK
 * events to the option's listener and maintains the inherited isLoaded, loadTime and
 * isWaitingToShow flags read by isReady and show. Here the loading dialog is shown for every load
 * and closed as soon as the ad loads.
 */
package org.nordaren.easyads.taku

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialExListener
import ad.config.InterstitialOption
import org.nordaren.easyads.EasyAds

class TakuInterstitialAd(
    activity: ComponentActivity,
    provider: TakuAdProvider,
    val option: InterstitialOption
) : BaseTakuAd(activity, provider, option.listener) {

    /**
     * Assigned by loadAd; destroy clears its listeners but not the reference itself.
     */
    private var interstitialAd: ATInterstitial? = null

    /**
     * Logs msg when given, closes any dialog, reports onLoadFail and then drops the listener so no
     * later event reaches it. isWaitingToShow makes isReady false and showNow return early for as
     * long as it stays set.
     */
    private fun fail(msg: String?) {
        if (msg != null) {
            EasyAds.logger.error("${logTag} $msg")
        }
        option.loadingDialog?.dismiss()
        listener?.onLoadFail(this)
        listener = null
        isWaitingToShow = true
    }

    /**
     * Clears all four SDK listeners and the client listener so events after destruction are not
     * delivered.
     */
    override fun destroy() {
        EasyAds.logger.debug("${logTag} destroy")
        isLoaded = false
        interstitialAd?.let {
            it.setAdSourceStatusListener(null)
            it.setAdDownloadListener(null)
            it.setAdListener(null)
            it.setAdMultipleLoadedListener(null)
        }
        listener = null
    }

    /**
     * Also requires a ready provider and isWaitingToShow false. Example: loadTime at t=20 000 and
     * a call at t=31 000 gives 11 000, not under 10 000, so only isAdReady can make it ready.
     */
    override fun isReady(): Boolean {
        if (!isProviderReady()) return false
        // a freshly loaded ad counts as ready for 10 seconds
        val isLoadedReady =
            (interstitialAd?.isAdReady == true) || System.currentTimeMillis() - loadTime < 10_000
        return isLoadedReady && !isWaitingToShow
    }

    override fun loadAd() {
        // A missing activity fails with nothing logged, though onLoadFail is still reported.
        val currentActivity = activity ?: return fail(null)
        val type = if (option.isVertical()) "interstitial_vertical" else "interstitial_landscape"
        // Picks the first enabled code matching the type and the option's adIndex (null treated as
        // 0). It also matches the option's placementId when that is non-blank. A blank placementId
        // on the match counts as none, and both cases fail.
        provider.media.codes.firstOrNull { item ->
            item.enabled
                .and(item.type == type)
                .and((option.adIndex ?: 0) == item.adIndex)
                .and(option.placementId.isNullOrBlank() || item.placementId == option.placementId)
        }?.placementId?.takeUnless { it.isBlank() }
            ?.also { placement ->
                val ad = ATInterstitial(currentActivity, placement)
                interstitialAd = ad
                ad.setAdSourceStatusListener(TakuSourceListener(this))
                // All callbacks log, but only click, close, load fail, loaded and show act.
                // Notifications use the nullable listener, so fail or destroy silences them.
                interstitialAd?.setAdListener(object : ATInterstitialExListener {
                    override fun onDeeplinkCallback(info: ATAdInfo?, isSuccess: Boolean) {
                        EasyAds.logger.debug("${logTag} onDeeplinkCallback，isSuccess = $isSuccess")
                    }

                    override fun onDownloadConfirm(context: Context?, info: ATAdInfo?, confirmInfo: ATNetworkConfirmInfo?) {
                        EasyAds.logger.debug("${logTag} onDownloadConfirm")
                    }

                    override fun onInterstitialAdClicked(info: ATAdInfo?) {
                        EasyAds.logger.debug("${logTag} onInterstitialAdClicked")
                        listener?.onClick(this@TakuInterstitialAd)
                    }

                    override fun onInterstitialAdClose(info: ATAdInfo?) {
                        EasyAds.logger.debug("${logTag} onInterstitialAdClose")
                        listener?.onClose(this@TakuInterstitialAd)
                    }

                    override fun onInterstitialAdLoadFail(error: AdError?) {
                        EasyAds.logger.error("${logTag} onInterstitialAdLoadFail，$error")
                        fail(error?.toString())
                    }

                    override fun onInterstitialAdLoaded() {
                        EasyAds.logger.debug("${logTag} onInterstitialAdLoaded")
                        // The dialog closes on load rather than on show, so it is gone before any
                        // showNow call.
                        option.loadingDialog?.dismiss()
                        listener?.onLoad(this@TakuInterstitialAd)

                        // Load-only stamps loadTime, starting isReady's 10-second window, and
                        // waits for show(). Otherwise onReady is followed by an immediate showNow
                        // with the activity captured at load, which skips isReady.
                        if (option.isLoadOnly) {
                            isLoaded = true
                            loadTime = System.currentTimeMillis()
                            listener?.onReady(this@TakuInterstitialAd)
                        } else {
                            listener?.onReady(this@TakuInterstitialAd)
                            showNow(currentActivity)
                        }
                    }

                    override fun onInterstitialAdReward(info: ATAdInfo?) {
                        EasyAds.logger.debug("${logTag} onInterstitialAdReward")
                    }

                    override fun onInterstitialAdShow(info: ATAdInfo?) {
                        EasyAds.logger.debug("${logTag} onInterstitialAdShow，${describeAdSource(info)}，eCPM：${formatPrice(info?.ecpm, info?.currency)}")
                        listener?.onShow(this@TakuInterstitialAd)
                        // Saves the display time under the orientation-specific type.
                        provider.saveDisplayTime(type)
                        isLoaded = false
                    }

                    override fun onInterstitialAdVideoEnd(info: ATAdInfo?) {
                        EasyAds.logger.debug("${logTag} onInterstitialAdVideoEnd")
                    }

                    override fun onInterstitialAdVideoError(error: AdError?) {
                        EasyAds.logger.debug("${logTag} onInterstitialAdVideoError，$error")
                    }

                    override fun onInterstitialAdVideoStart(info: ATAdInfo?) {
                        EasyAds.logger.debug("${logTag} onInterstitialAdVideoStart")
                    }
                })

                // Unlike the load-only check in the full-screen variant, the dialog is shown even
                // for load-only requests.
                option.loadingDialog?.show()
                interstitialAd?.load()
            }
            ?: fail("没有可用广告位")
    }

    /**
     * Silently ignored when isReady fails or no activity remains.
     */
    override fun show() {
        if (isReady()) {
            activity?.let {
                showNow(it)
            }
        }
    }

    /**
     * Does nothing after a failure. The local ad copy makes the readiness check and show act on
     * the same object. A not-ready ad fails the instance, reporting onLoadFail and blocking later
     * shows.
     */
    private fun showNow(activity: ComponentActivity) {
        if (isWaitingToShow) return
        val ad = interstitialAd
        if (ad != null && ad.isAdReady) {
            ad.show(activity)
            isLoaded = false
            return
        }
        fail("showAd时广告未就绪，放弃展示")
    }

    /**
     * Base lifecycle handling runs before the listeners are detached.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        destroy()
    }
}
