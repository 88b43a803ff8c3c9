package cn.melmemex.imgmatting

import android.app.Application
import android.content.pm.PackageInfo
import com.brivania.cartoonportrait.handler.ImageHandler
import com.brivania.cartoonportrait.handler.MattingImageHandler
import com.tencent.mmkv.MMKV
import galbedex.lib.MKMP
import galbedex.lib.entity.InitResult
import galbedex.lib.helper.AdHelper
import galbedex.lib.iter.InitDataProvider
import org.nordaren.easyads.EasyAdsProvider
import org.nordaren.easyads.bean.EasyAdsData
import org.nordaren.easyads.bean.GeoInfo
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

open class MyApplication : Application() {
    private val executor: ExecutorService = Executors.newCachedThreadPool()
    @Volatile
    private var initResult: InitResult? = null
    private var splashAdShown = false

    /** 当前登录的微信openId */
    var wxOpenId: String? = null

    override fun onCreate() {
        super.onCreate()
        app = this
        MMKV.initialize(this)
        MKMP.getInstance().initialize(this, API_KEY, object : InitDataProvider {
            override fun mmkv(): MMKV = MyApplication.mmkv()

            // 0：支付宝，1：微信
            override fun supportPayMethods(): List<Int> = listOf(0, 1)

            override fun getAppInfoFiltering(): List<String> = emptyList()

            override fun getSupportedAdRequestTypes(): List<String> = listOf("Taku")

            override fun adConfig(): EasyAdsProvider = AdConfig()

            override fun onInitComplete(result: InitResult) {
                initResult = result
            }
        })
        if (isPolicyAgreed()) {
            MKMP.getInstance().submitPolicyAgreed(false)
        }
        // 模型加载耗时，启动时就在后台加载，首页等待加载完成
        executor.execute {
            ImageHandler.getInstance().loadModels(this)
            MattingImageHandler.getInstance().loadModels(this)
        }
    }

    fun getExecutor(): ExecutorService = executor

    fun isPolicyAgreed(): Boolean = mmkv().decodeBool(AppKeys.POLICY_SHOWN, false)

    fun agreePolicy() {
        mmkv().encode(AppKeys.POLICY_SHOWN, true)
        MKMP.getInstance().submitPolicyAgreed(false)
    }

    fun getInitResult(): InitResult? = initResult

    fun setSplashAdShown(shown: Boolean) {
        splashAdShown = shown
    }

    fun isAdDisabled(): Boolean = !MKMP.getInstance().canShowAd()

    fun isRewardAdEnabled(): Boolean = AdHelper.hasReward()

    /**
     * 应用自己的广告配置：只回答个性化广告开关（隐私设置），其余交给平台决定
     */
    private class AdConfig : EasyAdsProvider {
        override fun isPersonalizedAdDisabled(): Boolean = !mmkv().decodeBool(AppKeys.PERSONAL_ADS_ENABLED, true)
        override fun canShowAd(): Boolean? = null
        override fun canShowSplashAd(): Boolean? = null
        override fun canShakeAd(): Boolean? = null
        override fun canUseDeviceInfo(): Boolean? = null
        override fun canUsePhoneState(): Boolean? = null
        override fun canUseNetworkState(): Boolean? = null
        override fun canUseStorage(): Boolean? = null
        override fun canUseLocation(): Boolean? = null
        override fun canUseSensor(): Boolean? = null
        override fun canInstallPackages(): Boolean? = null
        override fun getOaid(): String? = null
        override fun getAndroidId(): String? = null
        override fun getUserId(): String? = null
        override fun getWxAppId(): String? = null
        override fun isWxInstalled(): Boolean? = null
        override fun getLocation(): GeoInfo? = null
        override fun getInstalledPackages(): List<PackageInfo>? = null
        override fun getOpenSdkVersion(): String? = null
        override fun getExchangeRate(from: String, to: String): Double? = null
        override fun getSdkAppKey(appId: String, sdkVersion: String): String? = null
        override fun getAdData(): EasyAdsData? = null
    }

    companion object {
        private const val API_KEY = "0ecc04279d29821dca398d5d55e09eeea34d5e6c43687f19b58ab8d5b9f76dca"
        private lateinit var app: MyApplication

        fun getInstance(): MyApplication = app

        fun mmkv(): MMKV = MMKV.defaultMMKV()

        /**
         * 按键设置过期时间的MMKV
         */
        fun getAutoKeyMmkv(): MMKV = MMKV.mmkvWithID("auto_key_expire", MMKV.MULTI_PROCESS_MODE)
    }
}
