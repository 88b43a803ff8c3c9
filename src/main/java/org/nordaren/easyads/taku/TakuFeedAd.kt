/*
 * Loads a native feed ad through ATNative and shows it in a container inflated into the caller's
 * ViewGroup, with optional watermark lines above and below. loadAd picks a matching "feed" code,
 * sets size extras, starts the base timeout and sends the request. onNativeAdLoaded replaces any
 * earlier NativeAd, wires event and dislike listeners, and then either renders at once or waits
 * for show() in load-only mode. Failures go through failLoad, which clears the listener and sets
 * isWaitingToShow, so renderAd does nothing afterwards. Pause and resume are forwarded to the
 * NativeAd, and destroy releases it and detaches the loader's listeners.
 */
package org.nordaren.easyads.taku

import ad.config.WatermarkConfig
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import cn.wandersnail.commons.util.DensityUtils
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventExListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.anythink.nativead.api.ATNativeView
import com.anythink.nativead.api.NativeAd
import org.nordaren.easyads.bean.AdMediaItem
import org.nordaren.easyads.EasyAds

class TakuFeedAd(activity : ComponentActivity, container : ViewGroup, provider: TakuAdProvider, private val option : WatermarkConfig)
    : BaseTakuAd(activity, provider, option.listener) {
    /**
     * A new loader is created on each loadAd call.
     */
    private var nativeLoader : ATNative? = null
    private val containerView : View
    private val nativeAdView: ATNativeView
    private val selfRenderView: View // 自渲染
    /**
     * Holds the most recently loaded ad. The earlier one is destroyed when a new ad arrives and
     * again in destroy.
     */
    private var nativeAd : NativeAd? = null
    init {
        // The view is inflated without attaching, then added explicitly below with MATCH_PARENT
        // width (-1) and WRAP_CONTENT height (-2).
        containerView = activity.layoutInflater.inflate(R.layout.easyads_taku_nativead_container, container, false)
        nativeAdView = containerView.findViewById(R.id.nativeAdView)
        selfRenderView = containerView.findViewById(R.id.selfRenderView)
        container.addView(containerView, -1, -2)

        val top = containerView.findViewById<TextView>(R.id.top)
        val bottom = containerView.findViewById<TextView>(R.id.bottom)
        // The watermark lines appear only for non-blank text; otherwise both are hidden and the ad
        // sits alone.
        if (option.text.isNotBlank()) {
            top.text = "↓↓↓↓↓↓↓↓  ${option.text}  ↓↓↓↓↓↓↓↓"
            bottom.text = "↑↑↑↑↑↑↑↑  ${option.text}  ↑↑↑↑↑↑↑↑"
            top.setTextColor(option.color)
            bottom.setTextColor(option.color)
        } else {
            top.visibility = View.GONE
            bottom.visibility = View.GONE
        }

        // The container stays hidden until renderAd makes it visible, so an unloaded ad takes no
        // space.
        containerView.visibility = View.GONE
    }

    private fun renderAd() {
        // Nothing is drawn after a failure or timeout, or once the activity is gone.
        if (isWaitingToShow) return
        val activity = activity ?: return
        containerView.visibility = View.VISIBLE
        // The ad view is cleared first so that a re-render does not stack the old ad's views under
        // the new one.
        nativeAdView.removeAllViews()
        nativeAd?.run {
            var exInfo : ATNativePrepareExInfo? = null
            try {
                exInfo = ATNativePrepareExInfo()
                // Express ads draw their own view. Self-rendered ads need their material bound
                // into selfRenderView before it is handed over as the render view.
                if (isNativeExpress) {
                    renderAdContainer(nativeAdView, null)
                } else {
                    SelfRenderHelper.bindMaterial(activity, adMaterial, selfRenderView, exInfo)
                    renderAdContainer(nativeAdView, selfRenderView)
                }
            } catch (e : Exception) {
                EasyAds.logger.error("$logTag 展示异常：${e.message}")
            }
            // prepare runs even if rendering threw, so the SDK still receives the view and the
            // exInfo filled so far.
            prepare(nativeAdView, exInfo)
        }
        // Clearing isLoaded makes isReady false, so show() cannot render the same ad twice.
        isLoaded = false
    }

    override fun loadAd() {
        val activity = activity
        if (activity == null) {
            failLoad(null)
            return
        }
        var item : AdMediaItem? = null
        for (media in provider.media.codes) {
            // A null adIndex counts as 0, and a blank placementId accepts any code. For example,
            // with no index and no placement, the first enabled feed code with adIndex 0 is
            // chosen.
            if (media.enabled && media.type == "feed" && (option.adIndex ?: 0) == media.adIndex
                && (option.placementId.isNullOrBlank() || media.placementId == option.placementId)) {
                item = media
                break
            }
        }
        // A matching code with a blank placementId also counts as having no usable slot.
        if (item == null || item.placementId.isBlank()) {
            failLoad("没有可用广告位")
            return
        }
        nativeLoader = ATNative(activity, item.placementId, object : ATNativeNetworkListener {
            override fun onNativeAdLoaded() {
                // If the loader has no ad, the method returns without cancelling the timer, so the
                // load then ends through onLoadTimeout.
                val ad = nativeLoader?.nativeAd ?: return
                cancelTimeout()
                EasyAds.logger.debug("$logTag onNativeAdLoaded，是否模版广告：${ad.isNativeExpress}，${describeAdSource(ad.adInfo)}")
                // The self-render view is shown only for non-express ads, matching the branch that
                // renderAd will take.
                selfRenderView.visibility = if (ad.isNativeExpress) View.GONE else View.VISIBLE
                listener?.onLoad(this@TakuFeedAd)
                // destory is the SDK's own method name. It releases the earlier ad before the new
                // one replaces it.
                nativeAd?.destory()
                nativeAd = ad
                ad.setNativeEventListener(object : ATNativeEventExListener {
                    override fun onAdVideoProgress(view: ATNativeAdView?, progress: Int) {
                        EasyAds.logger.debug("$logTag onAdVideoProgress，progress = $progress")
                    }

                    override fun onDeeplinkCallback(view: ATNativeAdView?, info: ATAdInfo?, status: Boolean) {
                        EasyAds.logger.debug("$logTag onDeeplinkCallback，isSuccess = $status")
                    }
                    override fun onAdImpressed(view: ATNativeAdView?, info: ATAdInfo?) {
                        EasyAds.logger.debug("$logTag onAdImpressed，${describeAdSource(info)}，eCPM：${formatPrice(info?.ecpm, info?.currency)}")
                        // An impression uses up the ad, so it is no longer ready, and the display
                        // time is recorded under "feed".
                        isLoaded = false
                        listener?.onShow(this@TakuFeedAd)
                        provider.saveDisplayTime("feed")
                    }
                    override fun onAdClicked(view: ATNativeAdView?, info: ATAdInfo?) {
                        EasyAds.logger.debug("$logTag onAdClicked")
                        listener?.onClick(this@TakuFeedAd)
                    }
                    override fun onAdVideoStart(view: ATNativeAdView?) {
                        EasyAds.logger.debug("$logTag onAdVideoStart")
                    }
                    override fun onAdVideoEnd(view: ATNativeAdView?) {
                        EasyAds.logger.debug("$logTag onAdVideoEnd")
                    }
                    override fun onAdRewardEvent(info: ATAdInfo?, reward: Any?, event: Map<*, *>?) {
                        EasyAds.logger.debug("$logTag onAdRewardEvent")
                    }
                    override fun onAdActReward(info: ATAdInfo?, type: Int) {
                        EasyAds.logger.debug("$logTag onAdActReward")
                    }
                    override fun onAdActRewardSuccess(info: ATAdInfo?) {
                        EasyAds.logger.debug("$logTag onAdActRewardSuccess")
                    }
                })
                nativeAd?.setDislikeCallbackListener(object : ATNativeDislikeListener() {
                    override fun onAdCloseButtonClick(view: ATNativeAdView?, info: ATAdInfo?) {
                        EasyAds.logger.debug("$logTag onDislikeCallback")
                        listener?.onClose(this@TakuFeedAd)
                    }
                })
                // In load-only mode the ad is kept and timestamped for a later show(); otherwise
                // it is rendered as soon as onReady has been sent.
                if (option.isLoadOnly) {
                    isLoaded = true
                    loadTime = System.currentTimeMillis()
                    listener?.onReady(this@TakuFeedAd)
                } else {
                    listener?.onReady(this@TakuFeedAd)
                    renderAd()
                }
            }

            override fun onNativeAdLoadFail(e : AdError?) {
                failLoad("onNativeAdLoadFail: $e")
            }
        }).apply {
            // Per-source status events go to a TakuSourceListener bound to this ad.
            this.setAdSourceStatusListener(TakuSourceListener(this@TakuFeedAd))
        }
        val width = if (option.width > 0) {
            option.width
        } else {
            DensityUtils.getScreenWidth()
        }
        // 要求高宽比为4：3
        val height = width * 3 / 4
        nativeLoader?.setLocalExtra(mutableMapOf<String, Any>().apply {
            put("key_width", width)
            put("key_height", height)
            // The gdt height extra is added only when that SDK is present in the app.
            put("tt_image_height", 0)
            if (EasyAds.isAdnSdkExists("gdt")) {
                put("gdtad_height", ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            // 将当前实例传递给ad source
            put("inst_${this@TakuFeedAd::class.java.name}", this@TakuFeedAd)
        })
        // The timer starts before the request, so a result delivered during makeAdRequest can
        // still cancel it.
        startLoadTimer()
        nativeLoader?.makeAdRequest()
        EasyAds.logger.debug("$logTag 发起广告请求，width = $width，height = $height")
    }

    /**
     * A null message skips the log line; this is the path taken when the activity is already gone.
     */
    private fun failLoad(message : String?) {
        message?.let { EasyAds.logger.error("$logTag $it") }
        cancelTimeout()
        listener?.onLoadFail(this)
        // Dropping the listener ensures onLoadFail is reported only once, even if the timeout
        // fires later.
        listener = null
        isWaitingToShow = true
    }

    override fun isReady(): Boolean {
        // The ad must be loaded and not failed, and either the SDK reports it ready or less than
        // 10 seconds have passed since loadTime. For example, an ad loaded 9 s ago passes without
        // the SDK check, while one loaded 11 s ago needs the SDK to report ready.
        return isLoaded && (nativeLoader?.checkAdStatus()?.isReady == true || System.currentTimeMillis() - loadTime < 10_000) && !isWaitingToShow
    }

    /**
     * When the ad is not ready this does nothing and sends no callback.
     */
    override fun show() {
        if (isReady()) {
            renderAd()
        }
    }

    /**
     * Only direct children of nativeAdView count as the ad, and a match reports onClick once.
     */
    fun notifyChildClicked(view : View?) {
        for (i in 0 until nativeAdView.childCount) {
            if (nativeAdView.getChildAt(i) == view) {
                listener?.onClick(this)
                break
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        nativeAd?.onPause()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        nativeAd?.onResume()
    }

    /**
     * The loader's listeners are detached, so no later SDK callback reaches this object. The
     * container itself stays in its parent, now empty.
     */
    override fun destroy() {
        EasyAds.logger.debug("$logTag destroy")
        nativeAd?.destory()
        nativeAd = null
        nativeLoader?.apply {
            setAdListener(null)
            setAdSourceStatusListener(null)
            setAdMultipleLoadedListener(null)
        }
        listener = null
        isLoaded = false
        nativeAdView.removeAllViews()
    }
}
