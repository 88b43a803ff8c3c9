/*
 * Singleton that picks one ad network adapter, starts it, and then sends every show request to it.
 * initialize chooses the GroMore or Taku adapter from data.requestType and builds it by
 * reflection, so a module that is not packaged gives null instead of a crash. The adapter reports
 * back through InitListener, which updates the initializing, initDone and initSuccess flags under
 * the same object lock as initialize. The show methods check only that an adapter exists, and with
 * none they report failure to the caller's listener at once.
 */
package org.nordaren.easyads

import android.app.Application
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import ad.config.AdCallbackConfig
import ad.config.AdSlotConfig
import ad.config.FullInterstitialOption
import ad.config.InterstitialOption
import ad.config.RewardOption
import ad.config.WatermarkConfig
import cn.wandersnail.commons.util.ProcessUtil
import com.tencent.mmkv.MMKV
import org.nordaren.easyads.base.ActionCallback
import org.nordaren.easyads.base.AdnAdapter
import org.nordaren.easyads.bean.EasyAdsData
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object EasyAds {
    private const val SDK_NAME = "EasyAdsV3"
    /**
     * initializing and initDone make initialize one-shot once it gets as far as starting an
     * adapter; initSuccess is volatile because isInitialized reads it without the lock.
     */
    private var initializing = false
    private var initDone = false
    @Volatile
    private var initSuccess = false
    val logger = EasyAdsLogger()
    private var debugMode = false

    /**
     * Uses the no-arg constructor; any Throwable, such as a missing class or a ClassCastException
     * from the cast, becomes null.
     */
    private fun createProvider(providerClassName: String): AdnAdapter? {
        return try {
            Class.forName(providerClassName).newInstance() as AdnAdapter
        } catch (e: Throwable){
            null
        }
    }

    private const val GROMORE_PROVIDER_CLASS = "org.nordaren.easyads.gm.GroMoreAdProvider"
    private const val TAKU_PROVIDER_CLASS = "org.nordaren.easyads.taku.TakuAdProvider"


    /**
     * Read reflectively on every access, so it is "" when BuildConfig has no SDK_VERSION field.
     */
    val sdkVersion: String get() = getBuildConfigString("SDK_VERSION")

    fun getBuildConfigString(fieldName: String): String {
        return try {
            // get(null) reads a static field; a missing field or a null value both give "".
            val value = BuildConfig::class.java.getField(fieldName).get(null)
            value?.toString() ?: ""
        } catch (ignore: Throwable) {
            ""
        }
    }
    /**
     * Builds throwaway adapter instances on each access just to ask their types: Taku's come
     * first, then GroMore's. A class that fails to load adds nothing, and duplicates are kept.
     */
    val supportedRequestTypes: List<String>
        get() {
            return mutableListOf<String>().apply {
                val takuProvider = createProvider(TAKU_PROVIDER_CLASS)
                takuProvider?.let {
                    addAll(it.getSupportedRequestTypes())
                }
                val gromoreProvider = createProvider(GROMORE_PROVIDER_CLASS)
                gromoreProvider?.let {
                    addAll(it.getSupportedRequestTypes())
                }
            }
        }

    /**
     * Set only by initialize; stays null when the request type is unknown or the adapter could not
     * be created.
     */
    var provider: AdnAdapter? = null
        private set

    private var mmkvInstance: MMKV? = null
    val executor: ExecutorService = Executors.newCachedThreadPool()

    val isDebugMode: Boolean
        get() = debugMode
    val isInitialized: Boolean
        get() = provider != null && initSuccess
    val sdkName: String
        get() = SDK_NAME
    /**
     * Until initialize stores an instance, each access falls back to the default multi-process
     * MMKV.
     */
    val mmkv: MMKV
        get() = mmkvInstance ?: MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null)

    fun initialize(application: Application, mmkv: MMKV, config: EasyAdsConfig, data: EasyAdsData) {
        synchronized(this) {
            // A second call returns while the first is still running or after it has finished; the
            // disabled and non-main-process paths set neither flag, so a later call can still try.
            if (initializing || initDone) return
            this.mmkvInstance = mmkv
            // decodeLong gives 0 for a missing key, so the time is written only on the first ever
            // initialization and persists across launches.
            if (this.mmkv.decodeLong("sdk_first_init_time") == 0L) this.mmkv.encode("sdk_first_init_time", System.currentTimeMillis())
            logger.isEnabled = config.isLogEnabled
            debugMode = config.isDebugMode
            if (!config.isAdDisabled) {
                val currentProcess = ProcessUtil.getProcessName(application)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // A null process name is skipped, and the main process keeps the default
                    // directory.
                    if (application.packageName != currentProcess && currentProcess != null) {
                        // 为这个进程的WebView指定一个单独的数据目录后缀
                        Handler(Looper.getMainLooper()).post { WebView.setDataDirectorySuffix(currentProcess) }
                    }
                }
                // Only the main process starts an adapter unless isInitAllProcesses is set.
                if (application.packageName == currentProcess || config.isInitAllProcesses) {
                    initializing = true
                    val requestType = data.requestType
                    // Matching is exact and case-sensitive, e.g. "gromore" falls to the else
                    // branch and gives null.
                    val provider  = when {
                        "GroMore" == requestType -> {
                            createProvider(GROMORE_PROVIDER_CLASS)
                        }
                        "Taku" == requestType -> {
                            createProvider(TAKU_PROVIDER_CLASS)
                        }
                        else -> {
                            null
                        }
                    }
                    if (provider != null) {
                        logger.info("EasyAds开始初始化，方式 = ${provider.javaClass.simpleName}")
                        // The lock is reentrant, so a synchronous InitListener callback on this
                        // thread works. A callback from another thread waits until initialize
                        // exits. provider is assigned only after this call returns.
                        provider.initialize(application, config, data, InitListener())
                    } else {
                        // Marked done, so this failure is final for the process.
                        initDone = true
                        initializing = false
                        initSuccess = false
                        logger.warn("EasyAds初始化失败，广告提供者实例化失败，请求方式：${data.requestType}")
                    }
                    this.provider = provider
                }
            } else {
                logger.error("EasyAds初始化失败，不支持初始化")
            }
        }
    }

    /**
     * False whenever no adapter exists.
     */
    fun isAdnSdkExists(adnName: String) = provider?.isADNSdkExists(adnName) == true

    fun isCodeIdExists(type: String): Boolean {
        return provider?.isCodeIdExists(type) == true
    }

    /**
     * Forwards even if the adapter reported a failed init; only a null provider triggers
     * onLoadFail(null).
     */
    fun showBanner(activity: ComponentActivity, container: ViewGroup, option: AdSlotConfig) {
        if (provider == null) {
            option.listener?.onLoadFail(null)
            logger.warn("无可用的广告提供者，provider = null")
            return
        }
        provider?.showBanner(activity, container, option)
    }

    fun showFeed(activity: ComponentActivity, container: ViewGroup, option: WatermarkConfig) {
        if (provider == null) {
            option.listener?.onLoadFail(null)
            logger.warn("无可用的广告提供者，provider = null")
            return
        }
        provider?.showFeed(activity, container, option)
    }

    fun showFullVideo(activity: ComponentActivity, option: FullInterstitialOption) {
        if (provider == null) {
            option.listener?.onLoadFail(null)
            logger.warn("无可用的广告提供者，provider = null")
            return
        }
        provider?.showFullVideo(activity, option)
    }

    fun showInterstitial(activity: ComponentActivity, option: InterstitialOption) {
        if (provider == null) {
            option.listener?.onLoadFail(null)
            logger.warn("无可用的广告提供者，provider = null")
            return
        }
        provider?.showInterstitial(activity, option)
    }

    fun showOpenOrInstallAppDialog(activity: ComponentActivity, callback: ActionCallback) {
        if (provider == null) {
            // This entry point has no listener, so absence is reported as false.
            callback.onResult(false)
            logger.warn("无可用的广告提供者，provider = null")
            return
        }
        provider?.showOpenOrInstallAppDialog(activity, callback)
    }

    fun showReward(activity: ComponentActivity, option: RewardOption) {
        if (provider == null) {
            option.listener?.onLoadFail(null)
            logger.warn("无可用的广告提供者，provider = null")
            return
        }
        provider?.showReward(activity, option)
    }

    fun showSplash(activity: ComponentActivity, container: ViewGroup, option: AdCallbackConfig) {
        if (provider == null) {
            // Splash reports absence twice: option.callback(false) and then onLoadFail.
            option.callback(false)
            option.listener?.onLoadFail(null)
            logger.warn("无可用的广告提供者，provider = null")
            return
        }
        provider?.showSplash(activity, container, option)
    }

    /**
     * The adapter receives an instance from initialize and calls onResult once it finishes
     * starting. The flags change under the EasyAds lock, but logging happens outside it.
     */
    class InitListener : AdnInitCallback {
        override fun onResult(result: Boolean) {
            synchronized(EasyAds) {
                initDone = true
                initializing = false
                initSuccess = result
            }
            if (result) {
                logger.info("EasyAds初始化成功")
            } else {
                logger.warn("EasyAds初始化失败")
            }
        }
    }
}
