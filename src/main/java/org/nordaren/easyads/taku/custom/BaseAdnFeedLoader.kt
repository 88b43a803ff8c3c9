/*
 * Serves as the base for custom native-ad adapters that load feed ads for the mediation SDK's
 * CustomNativeAdapter. loadCustomNetworkAd checks the slot id, the provider, the network's init
 * state and the TakuFeedAd passed in localExtra, throttles repeat requests per network and slot,
 * then hands off to the subclass's load. startBiddingRequest stores a bidding listener first,
 * which changes where callSuperLoadFail and callSuperLoadSuccess report: to the bidding listener
 * or to mLoadListener. hasCallLoadResult limits each load to one report. A main-thread handler
 * runs an optional timeout that reports failure.
 */
package org.nordaren.easyads.taku.custom

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.CallSuper
import com.anythink.core.api.ATBiddingListener
import com.anythink.core.api.ATBiddingResult
import com.anythink.core.api.BaseAd
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter
import java.util.UUID
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.base.AdnAdLoader
import org.nordaren.easyads.base.BaseAdProvider
import org.nordaren.easyads.taku.TakuAdProvider
import org.nordaren.easyads.taku.TakuFeedAd

internal abstract class BaseAdnFeedLoader : CustomNativeAdapter(), AdnAdLoader,
    TaKuCustomAdLoader {

    /** 是否加载失败过 */
    protected var loadFailed = false

    /** 广告位 id */
    protected var adnSlotId: String? = null

    /** 承接的平台 provider */
    protected var adProvider: TakuAdProvider? = null

    /** 打平台的广告实例包装类 */
    protected var takuFeedAd: TakuFeedAd? = null
    /**
     * Holds the context of the latest load; it is set only after the slot id and provider checks
     * pass.
     */
    protected var context: Context? = null

    /**
     * Non-null only after startBiddingRequest; while set, failures go to
     * onC2SBiddingResultWithCache instead of mLoadListener.
     */
    private var biddingListener: ATBiddingListener? = null

    /**
     * Set by startBiddingRequest and never reset here, so a reused instance stays in bidding mode.
     */
    protected var clientBidding = false
        private set

    /** 是否通知过 ATBiddingListener.onC2SBiddingResultWithCache、AdLoadListener 的广告加载结果 */
    private var hasCallLoadResult = false

    /** 竞价结果是否回调过 */
    protected var biddingResultNotified = false

    /**
     * Bound to the main looper, so the timeout runnable runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /** 超时时间，默认6000 */
    open fun getTimeoutMillis(): Long = 6000

    /**
     * Once the delay passes, the runnable reports failure; if a result was already reported, only
     * loadFailed changes.
     */
    protected fun startLoadTimeoutRunnable() {
        logD("startLoadTimeoutRunnable")
        // 设置超时时间，如果到点还未触发加载结果的回调，那么认为是加载失败了
        handler.postDelayed(loadTimeoutRunnable, getTimeoutMillis())
    }

    /**
     * Removes the pending timeout so a finished load is not later marked as failed.
     */
    protected fun cancelLoadTimeoutRunnable() {
        logD("cancelLoadTimeoutRunnable")
        handler.removeCallbacks(loadTimeoutRunnable)
    }

    /**
     * Reports code -1 through callSuperLoadFail.
     */
    private val loadTimeoutRunnable = Runnable {
        logE("加载超时")
        callSuperLoadFail(-1, "广告加载超时")
    }

    @CallSuper
    override fun destory() {
        // Clears every pending callback, including the timeout, so none fires after destruction;
        // overriders must call super.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Notifies the bidding listener, or mLoadListener for a non-bidding load. loadFailed is set
     * even when a result was already reported.
     */
    protected fun callSuperLoadFail(errorCode: Int, errorMsg: String) {
        if (!hasCallLoadResult) {
            hasCallLoadResult = true
            // 竞价广告且未回调过 onC2SBiddingResultWithCache
            if (biddingListener == null) {
                // Without a bidding listener the code is sent as a string; for example, 9995
                // becomes "9995".
                mLoadListener?.onAdLoadError(errorCode.toString(), errorMsg)
            }
            // In bidding mode the failure text joins code and message, as in "-1 | 广告加载超时", and is
            // sent with a null ad.
            val notice = biddingNotice()
            biddingListener?.onC2SBiddingResultWithCache(
                ATBiddingResult.fail(
                    "$errorCode | $errorMsg",
                    notice,
                    notice.noticePriceCurrency
                ), null
            )
        }
        loadFailed = true
    }


    /**
     * Bidding path: the price and a random UUID go to the listener with the ad. Without a listener
     * nothing is sent, yet the call still uses up this load's single report.
     */
    protected fun callSuperLoadSuccess(ad: BaseAd, price: Double) {
        if (!hasCallLoadResult) {
            hasCallLoadResult = true

            // 竞价广告且未回调过 onC2SBiddingResultWithCache
            val notice = biddingNotice()
            biddingListener?.onC2SBiddingResultWithCache(
                ATBiddingResult.success(
                    price, UUID.randomUUID().toString(), notice, notice.noticePriceCurrency
                ), ad
            )
        }
    }

    /**
     * Non-bidding success path: notifies onAdCacheLoaded once and blocks any later report for this
     * load.
     */
    protected fun callSuperLoadSuccess() {
        if (!hasCallLoadResult) {
            hasCallLoadResult = true
            mLoadListener?.onAdCacheLoaded()
        }

    }

    override fun toString(): String {
        // A null getAdn() renders as "null【null】".
        return "${getAdn()?.name}【${getAdn()?.id}】"
    }

    override fun getNetworkName(): String? {
        return getAdn()?.name
    }

    /**
     * This returns the slot id from serverExtra; it stays null until a load gets past the slot
     * check.
     */
    override fun getNetworkPlacementId(): String? {
        return adnSlotId
    }

    override fun getCodeId(): String? {
        return adnSlotId
    }

    override fun logD(msg: String) {
        super<AdnAdLoader>.logD(msg)
    }

    override fun logE(msg: String) {
        super<AdnAdLoader>.logE(msg)
    }


    /**
     * serverExtra 包含广告位ID
     */
    override fun loadCustomNetworkAd(
        context: Context, serverExtra: Map<String, Any>, localExtra: Map<String, Any>
    ) {
        // Re-arms reporting before the checks, so each failure below can still be reported for
        // this attempt.
        hasCallLoadResult = false
        // Failure codes count down from 9999 in the order of the checks, showing which check
        // stopped the load.
        if (!serverExtra.containsKey("slot_id")) {
            callSuperLoadFail(9999, "appId或广告位ID为空")
            return
        }
        // slot_id must hold a String; the cast throws otherwise.
        adnSlotId = serverExtra["slot_id"] as String
        val provider = EasyAds.provider as? TakuAdProvider

        if (provider == null) {
            callSuperLoadFail(9998, "TakuAdProvider实例为null")
            return
        }
        this.context = context
        adProvider = provider
        // A null network name is looked up below as an empty string.
        val adnName = getAdn()?.name
        // 是否初始化了
        if (provider.getInitState(adnName ?: "") != BaseAdProvider.INIT_STATE_SUCCESS) {
            logE("ADN【${adnName}】SDK未初始化")
            callSuperLoadFail(9997, "ADN【${adnName}】SDK未初始化")
            return
        }
        // The key is "inst_" plus the fully qualified TakuFeedAd class name.
        val feedAd = localExtra["inst_${TakuFeedAd::class.java.name}"]
        if (feedAd is TakuFeedAd) {
            // Per-load state is reset only once a valid feed ad has arrived.
            loadFailed = false
            takuFeedAd = feedAd
            biddingResultNotified = false
            hasCallLoadResult = false
        } else {
            callSuperLoadFail(9996, "未传入TakuFeedAd实例")
            return
        }

        // 同一 ADN 广告位 10 秒内只允许请求一次

        if (!adnName.isNullOrBlank() && !adnSlotId.isNullOrBlank()) {
            val mmkv = EasyAds.mmkv
            // The key joins network name and slot id with no separator; for example, gdt and 123
            // give "gdt123".
            val key = "$adnName$adnSlotId"
            val last = mmkv.decodeLong(key, 0L)
            val delta = System.currentTimeMillis() - last
            // A missing key reads 0, so the first request always passes. A last request 4000 ms
            // ago fails with 9995, while 10000 ms or more passes.
            if (delta < 10 * 1000) {
                callSuperLoadFail(9995, "广告请求太频繁")
                return
            }
            // The time is stored before load runs, so a request that later fails still blocks the
            // same slot for ten seconds.
            mmkv.encode(key, System.currentTimeMillis())
        }

        // Reached only when every check passed and the throttle allowed the request.
        load(localExtra)
    }

    /**
     * 子类实现加载广告
     */
    abstract fun load(localExtra: Map<String, Any>)


    /**
     * 客户端竞价请求，记录竞价监听后按普通流程加载
     */
    override fun startBiddingRequest(
        context: Context,
        serverExtra: Map<String, Any>,
        localExtra: Map<String, Any>,
        biddingResultListener: ATBiddingListener?
    ): Boolean {
        clientBidding = true
        // The listener is stored before loading, so every result, even an early check failure,
        // goes to onC2SBiddingResultWithCache.
        this.biddingListener = biddingResultListener
        loadCustomNetworkAd(context, serverExtra, localExtra)
        // Returns true whatever the load's outcome; the outcome arrives only through the listener.
        return true
    }
}
