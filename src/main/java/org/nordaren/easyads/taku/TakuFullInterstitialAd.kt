/*
 * Loads an interstitial through the AnyThink SDK and either shows it as soon as it loads or holds
 * it for a later show() call, depending on option.isLoadOnly. loadAd picks a placement from the
 * provider's configured codes, builds an ATInterstitial and attaches an SDK listener. Its
 * callbacks forward to the option's listener and update the inherited isLoaded, loadTime and
 * isWaitingToShow state. isReady and show gate later display on that state, while fail and destroy
 * cut off further callbacks.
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
import ad.config.FullInterstitialOption
import org.nordaren.easyads.EasyAds

class TakuFullInterstitialAd(
    activity: ComponentActivity,
    provider: TakuAdProvider,
    val option: FullInterstitialOption
) : BaseTakuAd(activity, provider, option.listener) {

    /**
     * Set by loadAd to the SDK object for the chosen placement; destroy detaches its listeners but
     * keeps the reference.
     */
    private var interstitialAd: ATInterstitial? = null

    /**
     * Ends a load attempt: closes any loading dialog, logs msg when given and reports onLoadFail,
     * then drops the listener so no later SDK callback reaches it. Setting isWaitingToShow makes
     * isReady return false and showNow return early while the flag stays set.
     */
    private fun fail(msg: String?) {
        option.loadingDialog?.dismiss()
        if (msg != null) {
            EasyAds.logger.error("${logTag} $msg")
        }
        listener?.onLoadFail(this)
        listener = null
        isWaitingToShow = true
    }

    /**
     * Detaches all four SDK listeners and the client listener so callbacks arriving after
     * destruction go nowhere.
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
     * Also needs the provider to be ready and isWaitingToShow to be false. Example: loadTime
     * stamped at t=50 000 and a call at t=58 000 gives 8 000 < 10 000, so it reports ready even
     * while isAdReady is still false.
     */
    override fun isReady(): Boolean {
        if (!isProviderReady()) return false
        // a freshly loaded ad counts as ready for 10 seconds
        val isLoadedReady =
            (interstitialAd?.isAdReady == true) || System.currentTimeMillis() - loadTime < 10_000
        return isLoadedReady && !isWaitingToShow
    }

    override fun loadAd() {
        // With no activity the load fails without logging anything, but still reports onLoadFail.
        val currentActivity = activity ?: return fail(null)
        // The orientation-specific type both selects the code and keys the display time saved on
        // show.
        val type = if (option.isVertical()) "full_video_vertical" else "full_video_landscape"
        // Takes the first enabled code with this type and the option's adIndex (null counts as 0).
        // A non-blank placementId in the option must also match. A match whose placementId is
        // blank is treated like no match, and both cases end in fail.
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
                // Every callback is logged, but only click, close, load fail, loaded and show act
                // on state or notify. Notifications go through the nullable listener, so they stop
                // after fail or destroy.
                interstitialAd?.setAdListener(object : ATInterstitialExListener {
                    override fun onDeeplinkCallback(info: ATAdInfo?, isSuccess: Boolean) {
                        EasyAds.logger.debug("${logTag} onDeeplinkCallback，isSuccess = $isSuccess")
                    }

                    override fun onDownloadConfirm(context: Context?, info: ATAdInfo?, confirmInfo: ATNetworkConfirmInfo?) {
                        EasyAds.logger.debug("${logTag} onDownloadConfirm")
                    }

                    override fun onInterstitialAdClicked(info: ATAdInfo?) {
                        EasyAds.logger.debug("${logTag} onInterstitialAdClicked")
                        listener?.onClick(this@TakuFullInterstitialAd)
                    }

                    override fun onInterstitialAdClose(info: ATAdInfo?) {
                        EasyAds.logger.debug("${logTag} onInterstitialAdClose")
                        listener?.onClose(this@TakuFullInterstitialAd)
                    }

                    override fun onInterstitialAdLoadFail(error: AdError?) {
                        EasyAds.logger.error("${logTag} onInterstitialAdLoadFail，$error")
                        fail(error?.toString())
                    }

                    override fun onInterstitialAdLoaded() {
                        EasyAds.logger.debug("${logTag} onInterstitialAdLoaded")
                        // onLoad fires on every successful load, and onReady follows in both
                        // branches.
                        listener?.onLoad(this@TakuFullInterstitialAd)

                        // Load-only mode stamps loadTime, which opens isReady's 10-second window,
                        // and waits for show(). Otherwise the ad is shown at once with the
                        // activity captured at load, bypassing isReady. The loading dialog stays
                        // open until show or fail dismisses it.
                        if (option.isLoadOnly) {
                            isLoaded = true
                            loadTime = System.currentTimeMillis()
                            listener?.onReady(this@TakuFullInterstitialAd)
                        } else {
                            listener?.onReady(this@TakuFullInterstitialAd)
                            showNow(currentActivity)
                        }
                    }

                    override fun onInterstitialAdReward(info: ATAdInfo?) {
                        EasyAds.logger.debug("${logTag} onInterstitialAdReward")
                    }

                    override fun onInterstitialAdShow(info: ATAdInfo?) {
                        EasyAds.logger.debug("${logTag} onInterstitialAdShow，${describeAdSource(info)}，eCPM：${formatPrice(info?.ecpm, info?.currency)}")
                        option.loadingDialog?.let { it.dismiss() }
                        listener?.onShow(this@TakuFullInterstitialAd)
                        // Records the display time under the orientation-specific type.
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

                // The dialog covers the wait only when the ad will be shown immediately; load-only
                // requests load without it.
                if (!option.isLoadOnly) {
                    option.loadingDialog?.show()
                }
                interstitialAd?.load()
            }
            ?: fail("没有可用广告位")
    }

    /**
     * Ignored without notifying the listener when isReady fails or the activity is gone.
     */
    override fun show() {
        if (isReady()) {
            activity?.let {
                showNow(it)
            }
        }
    }

    /**
     * Does nothing after a failure. If the SDK reports the ad not ready, it fails the instance,
     * which reports onLoadFail and blocks later shows.
     */
    private fun showNow(activity: ComponentActivity) {
        if (isWaitingToShow) return
        if (interstitialAd?.isAdReady != true) return fail("广告未就绪")
        interstitialAd?.show(activity)
        isLoaded = false
    }

    /**
     * Runs the base lifecycle handling first, then detaches the listeners.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        destroy()
    }
}
