/*
 * Base for splash adapters in the com.anythink mediation SDK. It runs the same load gate as the
 * interstitial base: slot_id, TakuAdProvider, init state, then a 10-second throttle per network
 * and slot stored in EasyAds.mmkv. After that gate it reads the ad size from localExtra and calls
 * the subclass's load. Results flow through callSuperLoadFail and the callSuperLoadSuccess
 * overloads, guarded by hasCallLoadResult so only the first outcome of a load is reported. A
 * main-thread Handler gives subclasses a 6-second timeout that ends as a failure with code -1, and
 * destory clears it.
 */
package org.nordaren.easyads.taku.custom

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.CallSuper
import cn.wandersnail.commons.util.DensityUtils
import com.anythink.core.api.ATBiddingListener
import com.anythink.core.api.ATBiddingResult
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.base.BaseAdProvider
import org.nordaren.easyads.taku.TakuAdProvider
import java.util.UUID

abstract class BaseAdnSplashLoader : CustomSplashAdapter(), TaKuCustomAdLoader {

    protected var context: Context? = null

    /**
     * ADN广告位ID
     */
    protected var adnSlotId: String? = null

    /**
     * 广告高度
     */
    protected var height = 0

    /**
     * 广告宽度
     */
    protected var width = 0

    protected var adProvider: TakuAdProvider? = null

    /**
     * load是否失败
     */
    protected var loadFailed = false

    /**
     * 客户端竞价
     */
    protected var clientBidding = false
        private set

    /**
     * 竞价结果是否已通知
     */
    protected var biddingResultNotified = false

    /**
     * 是否已经回调过加载结果，避免一次拉起多次回调
     */
    private var hasCallLoadResult = false

    private var biddingListener: ATBiddingListener? = null

    /**
     * Bound to the main looper, so the timeout runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Goes through callSuperLoadFail, so if a result was already reported this only sets
     * loadFailed.
     */
    private val timeoutRunnable = Runnable {
        logE("加载超时")
        callSuperLoadFail(-1, "广告加载超时")
    }

    /**
     * 加载广告
     * @param localExtra 本地额外参数
     */
    abstract fun load(localExtra: Map<String, Any>)

    override fun loadCustomNetworkAd(
        context: Context,
        serverExtra: Map<String, Any>,
        localExtra: Map<String, Any>
    ) {
        // Cleared first so that validation failures in this call are reported.
        hasCallLoadResult = false
        if (!serverExtra.containsKey("slot_id")) {
            callSuperLoadFail(9999, "appId或广告位ID为空")
            return
        }
        // The cast throws if the value is null or not a String.
        adnSlotId = serverExtra["slot_id"] as String
        this.context = context
        val adProvider = (EasyAds.provider as? TakuAdProvider) ?: run {
            callSuperLoadFail(9998, "TakuAdProvider实例为null")
            return
        }
        this.adProvider = adProvider
        val adnName = getAdn()?.name
        if (adProvider.getInitState(adnName ?: "") != BaseAdProvider.INIT_STATE_SUCCESS) {
            logE("ADN【${adnName}】SDK未初始化")
            callSuperLoadFail(9997, "ADN【${adnName}】SDK未初始化")
            return
        }
        // A missing key (the !! throws) or text that is not an integer falls back to the screen
        // height. Example: 720 gives 720, but 720.5 becomes "720.5", toInt throws, and the screen
        // height is used.
        height = try {
            localExtra["key_height"]!!.toString().toInt()
        } catch (t: Throwable) {
            DensityUtils.getScreenHeight()
        }
        // Same fallback as height, using the screen width.
        width = try {
            localExtra["key_width"]!!.toString().toInt()
        } catch (t: Throwable) {
            DensityUtils.getScreenWidth()
        }
        loadFailed = false
        biddingResultNotified = false
        hasCallLoadResult = false

        // 判断间隔是否小于10秒，如果是则不加载广告
        if (!adnName.isNullOrBlank() && !adnSlotId.isNullOrBlank()) {
            // Keyed by network name plus slot id, with 0 for the first load. A load 8000 ms after
            // the last one fails with 9995, and the stored time is left unchanged.
            val lastLoadTime = EasyAds.mmkv.decodeLong(adnName + adnSlotId!!, 0L)
            if (System.currentTimeMillis() - lastLoadTime < 10 * 1000) {
                callSuperLoadFail(9995, "广告请求太频繁")
                return
            }
            EasyAds.mmkv.encode(adnName + adnSlotId!!, System.currentTimeMillis())
        }

        load(localExtra)
    }

    override fun logE(msg: String) {
        super<TaKuCustomAdLoader>.logE(msg)
    }

    override fun logD(msg: String) {
        super<TaKuCustomAdLoader>.logD(msg)
    }

    /**
     * 加载失败回调
     */
    protected fun callSuperLoadFail(errorCode: Int, errorMsg: String) {
        if (!hasCallLoadResult) {
            hasCallLoadResult = true
            // Routing depends on whether a bidding listener was stored, not on clientBidding.
            // Without one, the error goes to mLoadListener; with one, it goes only to the bidding
            // listener.
            if (biddingListener == null) {
                mLoadListener?.onAdLoadError(errorCode.toString(), errorMsg)
                loadFailed = true
                return
            }
            val biddingNotice = biddingNotice()
            biddingListener?.onC2SBiddingResultWithCache(
                ATBiddingResult.fail(
                    "$errorCode | $errorMsg",
                    biddingNotice,
                    biddingNotice.noticePriceCurrency
                ), null
            )
        }
        // Set even when an earlier result was already reported.
        loadFailed = true
    }

    /**
     * 加载成功回调
     */
    protected fun callSuperLoadSuccess() {
        if (!hasCallLoadResult) {
            hasCallLoadResult = true
            // Reports only to mLoadListener.
            mLoadListener?.onAdCacheLoaded()
        }
    }

    /**
     * 加载成功回调，带价格。兼容客户端竞价
     */
    protected fun callSuperLoadSuccess(price: Double) {
        if (!hasCallLoadResult) {
            // Reports only to the bidding listener, with a new random UUID token, and skips
            // mLoadListener.
            hasCallLoadResult = true
            val biddingNotice = biddingNotice()
            biddingListener?.onC2SBiddingResultWithCache(
                ATBiddingResult.success(
                    price,
                    UUID.randomUUID().toString(), biddingNotice, biddingNotice.noticePriceCurrency
                ), null
            )
        }
    }

    override fun getNetworkPlacementId(): String? {
        return adnSlotId
    }

    override fun getCodeId(): String? {
        return adnSlotId
    }

    override fun getNetworkName(): String? {
        return getAdn()?.name
    }

    override fun startBiddingRequest(
        context: Context,
        serverExtra: Map<String, Any>,
        localExtra: Map<String, Any>,
        biddingListener: ATBiddingListener?
    ): Boolean {
        clientBidding = true
        this.biddingListener = biddingListener
        // The bidding listener is stored before loading so that failures during validation already
        // go to it.
        loadCustomNetworkAd(context, serverExtra, localExtra)
        return true
    }

    protected fun cancelTimeoutRunnable() {
        logD("cancelLoadTimeoutRunnable")
        // removeCallbacks drops every pending post of this runnable, so repeated starts are
        // cleared by one cancel.
        handler.removeCallbacks(timeoutRunnable)
    }

    protected fun startTimeoutRunnable() {
        logD("startLoadTimeoutRunnable")
        // Each call posts the runnable again. Without a cancel, the failure fires 6000 ms after
        // each post, but only the first outcome is reported.
        handler.postDelayed(timeoutRunnable, 6000)
    }

    @CallSuper
    override fun destory() {
        // Removes every pending callback, including the timeout, so no timeout failure arrives
        // after destruction. Overrides must call this because of @CallSuper.
        handler.removeCallbacksAndMessages(null)
    }

    override fun toString(): String {
        // Shows the network name and id, both read through getAdn.
        return "${getAdn()?.name}【${getAdn()?.id}】"
    }
}
