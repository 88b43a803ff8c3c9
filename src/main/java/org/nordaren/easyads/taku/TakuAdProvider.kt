/*
 * Connects the ad layer to the Taku SDK (ATSDK). It turns server data into a TakuMedia that holds
 * the Taku app keys, the other network sources and the placement codes. It then sets each
 * network's privacy controller, starts ATSDK and reports readiness through an AdnInitCallback.
 * initialize must run first: it stores config, data and callback, then hands off to the
 * companion's initSdkAsync on a background thread, then to initTakuSdk on the main thread, and
 * initWhenAdnsReady settles the outcome. Each show method must pass checkShowPermission, which
 * combines init state, a delay since first SDK init, a global gap and per-type caps read from
 * AdTimeRecorder, before a type-specific ad class takes over.
 */
package org.nordaren.easyads.taku

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import ad.config.AdCallbackConfig
import ad.config.AdSlotConfig
import ad.config.FullInterstitialOption
import ad.config.InterstitialOption
import ad.config.RewardOption
import ad.config.AdConfig
import ad.config.WatermarkConfig
import com.anythink.core.api.ATNetworkConfig
import com.anythink.core.api.ATSDK
import com.anythink.core.api.ATSDKGlobalSetting
import com.anythink.core.api.ATUserDeviceInfo
import com.anythink.network.baidu.BaiduATCustomController
import com.anythink.network.baidu.BaiduATInitManager
import com.anythink.network.beizi.BzATInitManager
import com.anythink.network.gdt.GDTATCustomController
import com.anythink.network.gdt.GDTATInitManager
import com.anythink.network.ks.KSATCustomController
import com.anythink.network.ks.KSATInitManager
import com.anythink.network.mimo.MimoATInitManager
import com.anythink.network.oppo.OppoATInitManager
import com.anythink.network.toutiao.TTATInitManager
import com.anythink.network.vivo.VivoATInitManager
import com.baidu.mobads.sdk.api.AdSettings
import com.baidu.mobads.sdk.api.BDAdConfig
import com.dalrilor.ad.model.DalriLorLocation
import com.dalrilor.fusion.DalriLorCustomController
import com.dalrilor.fusion.BeiZis
import com.bytedance.sdk.openadsdk.TTCustomController
import com.heytap.msp.mobad.api.MobAdManager
import com.heytap.msp.mobad.api.MobCustomController
import com.huawei.hms.ads.HwAds
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsCustomController
import com.miui.zeus.mimo.sdk.MimoCustomController
import com.miui.zeus.mimo.sdk.MimoLocation
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.setting.GlobalSetting
import com.qq.e.comm.managers.status.SDKStatus
import com.vivo.mobilead.model.VCustomController
import com.vivo.mobilead.model.VLocation
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import org.nordaren.easyads.AdTimeRecorder
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.EasyAdsConfig
import org.nordaren.easyads.AdnInitCallback
import org.nordaren.easyads.TaskExecutor
import org.nordaren.easyads.base.ActionCallback
import org.nordaren.easyads.base.BaseAdProvider
import org.nordaren.easyads.bean.AdMediaItem
import org.nordaren.easyads.bean.AdSource
import org.nordaren.easyads.bean.EasyAdsData

class TakuAdProvider : BaseAdProvider() {

    /**
     * Assigned only by applyAdnConfig, and only when the data has a "taku" entry with a non-blank
     * appId. Reading it unset throws, so other code either guards with ::media.isInitialized or
     * runs only after initialize has passed that check.
     */
    internal lateinit var media: TakuMedia
    /**
     * Both are set in initialize before any background work. The controllers below read config at
     * call time instead of copying values, except the oaid captured in initDalrilor.
     */
    lateinit var application: Application
    lateinit var config: EasyAdsConfig

    /**
     * Server data used by the show rules: showCtrl per ad type, and interAdTimeSpan in seconds.
     */
    private lateinit var adData: EasyAdsData

    /**
     * The single name this provider answers to; the same string also keys its show history in
     * AdTimeRecorder.
     */
    override fun getSupportedRequestTypes(): List<String> {
        return listOf("Taku")
    }


    // 初始化完成回调
    private var initCallback: AdnInitCallback? = null


    /**
     * 将禁止投放的广告渠道下发给 TakuSDK
     */
    private fun blockForbiddenAdNetworks() {
        // A set keeps each id once even if several sources share it. Example: a disabled source
        // named "ks" with id "28" is blocked. An enabled "dalrilor" source with id "123456" is
        // blocked because its id has six characters. A disabled source with an empty id is
        // skipped.
        val targetList = mutableSetOf<String>()

        media.adSources.forEach { item ->
            if ((item.name == "dalrilor" && item.id.length >= 6)
                || (!item.isEnabled && !TextUtils.isEmpty(item.id) && item.name != "taku")
            ) {
                targetList.add(item.id)
                EasyAds.logger.error("Taku SDK已屏蔽${item.name}广告")
            }
        }

        // Runs once during init and again before most show calls, so the SDK gets a list derived
        // from the current media.adSources.
        ATSDK.setForbidNetworkFirmIdList(targetList.toList())
    }

    /**
     * Gate for every show method: it returns true only when all checks pass, and on each refusal
     * calls listener.onLoadFail(null) itself so callers just return. Checks run in order: init
     * success, then config.canShowAd (skippable with isSkipRequestCheck), then three time rules
     * that isForceShow bypasses.
     */
    private fun checkShowPermission(type: String, param: AdConfig<*>): Boolean {
        if (!isInitSuccess) {
            EasyAds.logger.error("未初始化或初始化失败，无法请求广告")
            param.listener?.onLoadFail(null)
            return false
        }
        if (!config.canShowAd() && !param.isSkipRequestCheck) {
            EasyAds.logger.error("[${type}]广告未请求，不支持显示")
            param.listener?.onLoadFail(null)
            return false
        }

        // Example: a showCtrl delay of 30 gives 30000 ms, so a show 20 s after the stored
        // sdk_first_init_time is refused. A type without showCtrl gets 0 and skips this rule.
        val delay = getDelayMillis(type)
        if (param.isForceShow.not() && delay > 0) {
            val firstInitTime = EasyAds.mmkv.decodeLong("sdk_first_init_time")
            val timeDiff = System.currentTimeMillis() - firstInitTime
            if (timeDiff < delay) {
                if (EasyAds.logger.isEnabled) {
                    EasyAds.logger.debug("[${type}]未达显示要求。展示需延迟：${delay / 1000}秒，SDK初始化时间：${firstInitTime}")
                }
                param.listener?.onLoadFail(null)
                return false
            }
        }

        // Gap across all ad types. It applies only when interAdTimeSpan is positive and a previous
        // show is recorded; a last time of 0 skips it. Example: a 10 s span with the last show 4 s
        // ago gives 4000 < 10000, so the show is refused.
        val globalLastShowTime = AdTimeRecorder.getLastShowTime()
        if (param.isForceShow.not() &&
            adData.interAdTimeSpan > 0 && globalLastShowTime > 0
        ) {
            val timeDiff = System.currentTimeMillis() - globalLastShowTime
            if (timeDiff < adData.interAdTimeSpan * 1000L) {
                if (EasyAds.logger.isEnabled) {
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                    val formattedTime = sdf.format(globalLastShowTime)
                    EasyAds.logger.debug(
                        "[${type}]未达显示要求。上次展示：${formattedTime}，最小间隔：${adData.interAdTimeSpan}秒"
                    )
                }
                param.listener?.onLoadFail(null)
                return false
            }
        }

        // Per-type counters stored under provider "Taku" and this type string; saveDisplayTime
        // writes the same keys.
        val lastShowTime = AdTimeRecorder.getHistoryTime("Taku", type)
        val todayShowCount = AdTimeRecorder.getDailyShowTimes("Taku", type)

        val dailyMax = getDailyMaxShows(type)
        val interval = getIntervalMillis(type)
        // dailyMax in 0..todayShowCount means a non-negative cap that is already reached. With a
        // cap of 3, three shows today refuse and two pass; the default -1 never matches. A
        // negative interval refuses outright. With the default 60 s, a show 59 s after the last
        // one is also refused.
        if (param.isForceShow.not() &&
            ((dailyMax in 0..todayShowCount) ||
                    (System.currentTimeMillis() - lastShowTime < interval) || interval < 0)
        ) {
            if (EasyAds.logger.isEnabled) {
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                val formattedTime = sdf.format(lastShowTime)
                EasyAds.logger.debug(
                    "[${type}]未达显示要求。今日已展示：${todayShowCount}，最大展示：${dailyMax}，上次展示：${formattedTime}，最小间隔：${interval / 1000}秒"
                )
            }
            param.listener?.onLoadFail(null)
            return false
        } else {
            // This branch only logs the current counters before granting the show.
            if (EasyAds.logger.isEnabled) {
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                val formattedTime = sdf.format(lastShowTime)
                EasyAds.logger.debug(
                    "[${type}]今日已展示：${todayShowCount}，最大展示：${dailyMax}，上次展示：${formattedTime}，最小间隔：${interval / 1000}秒"
                )
            }
            return true
        }
    }

    /**
     * Settles overall init once no entry in initStates is still undone. It is synchronized because
     * it can be reached from more than one path, such as the main-thread timeout in initTakuSdk.
     * Overall success depends only on the "taku" entry; other entries only need to be settled.
     */
    @Synchronized
    internal fun initWhenAdnsReady() {
        if (isInitialized) return
        var allSettled = true
        var takuSuccess = false
        for ((adnName, state) in initStates) {
            when (state) {
                // One undone entry keeps the outcome open until a later call. This includes
                // "taku", which initSdkAsync resets to undone.
                INIT_STATE_UNDONE -> allSettled = false

                INIT_STATE_SUCCESS -> {
                    if (adnName == "taku") {
                        takuSuccess = true
                    }
                }
            }
        }
        if (allSettled) {
            // initState changes at once; only the callback waits 500 ms on the main looper.
            initState = if (takuSuccess) INIT_STATE_SUCCESS else INIT_STATE_FAILED
            Handler(Looper.getMainLooper()).postDelayed({
                initCallback?.onResult(takuSuccess)
            }, 500)
        }
    }

    /**
     * Sets a builder and a permission controller on BaiduATInitManager before Taku init. If the
     * SDK is absent it only logs and returns, which leaves the other networks unaffected. Device
     * ID reading is always answered false, whatever config says.
     */
    private fun initBaidu() {
        if (!isADNSdkExists("baidu")) {
            EasyAds.logger.error("百度SDK未接入，隐私配置中断")
            return
        }
        EasyAds.logger.info("百度SDK版本：${getADNSdkVersion("baidu")}")
        val builder = BDAdConfig.Builder()
        builder.putExtraParam("pk_change_rc", "false")
        builder.putExtraParam("mi_market_rc", "false")

        // Inverted flag: when shake ads are allowed, close-shake is false.
        builder.setCloseShake(!config.canShakeAd())
        builder.setWXAppid(config.wxAppId)
        BaiduATInitManager.getInstance().setBDAdConfigBuilder(builder)
        BaiduATInitManager.getInstance()
            .setBaiduATCustomController(object : BaiduATCustomController() {
                override fun getPermissionAppList(): Boolean {
                    return config.canReadAppList()
                }

                override fun getPermissionAppUpdate(): Boolean {
                    return config.canInstallPackages()
                }

                override fun getPermissionLocation(): Boolean {
                    return config.canUseLocation()
                }

                override fun getPermissionStorage(): Boolean {
                    return config.canUseStorage()
                }

                override fun getPermissionReadDeviceID(): Boolean {
                    return false
                }
            })
    }

    /**
     * Unlike the other controllers, oaid is read once here, after initSdkAsync's wait, and later
     * queries return that captured value. OAID use and phone-state use are always reported as
     * denied, while getDevOaid still hands over the value.
     */
    private fun initDalrilor() {
        if (!isADNSdkExists("dalrilor")) {
            EasyAds.logger.error("倍孜SDK未接入，判定为初始化失败")
            return
        }
        EasyAds.logger.info("倍孜SDK版本：${BeiZis.getSdkVersion()}")

        val oaid = config.oaid
        BzATInitManager.getInstance().setDalriLorCustomController(object : DalriLorCustomController() {
            override fun getAndroidId(): String? {
                return config.androidId
            }

            override fun getDevOaid(): String? {
                return oaid
            }

            override fun isCanUseAndroidId(): Boolean {
                return config.canUseDeviceInfo()
            }

            override fun isCanUseAppList(): Boolean {
                return config.canReadAppList()
            }

            override fun isCanUseLocation(): Boolean {
                return config.canUseLocation()
            }

            override fun isCanUseOaid(): Boolean {
                return false
            }

            override fun isCanUsePhoneState(): Boolean {
                return false
            }

            override fun getLocation(): DalriLorLocation? {
                // Without a location this returns null. Otherwise coordinates become strings and
                // the time goes from seconds to milliseconds, e.g. secondsTimestamp 12 becomes
                // 12000, with the type fixed to "gps".
                val location = config.location ?: return null
                val dalriLorLocation = DalriLorLocation()
                dalriLorLocation.latitude = location.latitude.toString()
                dalriLorLocation.longitude = location.longitude.toString()
                dalriLorLocation.time = location.secondsTimestamp * 1000L
                dalriLorLocation.type = "gps"
                return dalriLorLocation
            }
        })
    }

    /**
     * Sets GDT global settings and a controller before Taku init. App-install collection follows
     * canReadAppList, MAC-address use follows canUseNetworkState, and device ID use is always
     * denied.
     */
    private fun initGdt() {
        // 优量汇SDK所需的隐私信息
        if (!isADNSdkExists("gdt")) {
            EasyAds.logger.error("优量汇SDK未接入，隐私配置中断")
            return
        }
        EasyAds.logger.info("优量汇SDK版本：${getADNSdkVersion("gdt")}")

        val convOptimizeInfo = HashMap<String, Boolean>()
        convOptimizeInfo["hieib"] = true
        GlobalSetting.setConvOptimizeInfo(convOptimizeInfo)
        TakuUtils.applyExtraUserData(config)
        // 应用列表启用状态
        GlobalSetting.setEnableCollectAppInstallStatus(config.canReadAppList())
        GDTATInitManager.getInstance().setGDTATCustomController(object : GDTATCustomController() {
            override fun isCanUseMacAddress(): Boolean {
                return config.canUseNetworkState()
            }

            override fun isCanUseDeviceId(): Boolean {
                return false
            }

            override fun isCanUseAndroidId(): Boolean {
                return config.canUseDeviceInfo()
            }
        })
        // Maps config.channel to the integer codes shown; any other value, null included, falls
        // back to 999.
        when (config.channel) {
            "huawei" -> GlobalSetting.setChannel(8)
            "oppo" -> GlobalSetting.setChannel(6)
            "vivo" -> GlobalSetting.setChannel(7)
            "meizu" -> GlobalSetting.setChannel(13)
            "xiaomi" -> GlobalSetting.setChannel(10)
            "tencent" -> GlobalSetting.setChannel(9)
            "baidu" -> GlobalSetting.setChannel(12)
            else -> GlobalSetting.setChannel(999)
        }
    }

    /**
     * The KS controller answers MAC reading from canUseNetworkState and hands out a
     * KsCustomControllerImpl built with this provider.
     */
    private fun initKs() {
        // 快手广告SDK 隐私配置
        if (!isADNSdkExists("ks")) {
            EasyAds.logger.error("快手SDK未接入，隐私配置中断")
            return
        }
        EasyAds.logger.info("快手SDK版本：${getADNSdkVersion("ks")}")
        KSATInitManager.getInstance().setKSATCustomController(object : KSATCustomController() {
            override fun getCanReadMacAddress(): Boolean {
                return config.canUseNetworkState()
            }

            override fun getKsCustomeController(): KsCustomController {
                return KsCustomControllerImpl(this@TakuAdProvider)
            }
        })
        // Programmatic recommendation is turned on exactly when personalized ads are not disabled.
        KsAdSDK.setProgrammaticRecommend(!config.isPersonalizedAdDisabled())
    }

    /**
     * Every override answers from config. With no location, b() returns null; otherwise it builds
     * a MimoLocation from latitude, then longitude.
     */
    private fun initMimo() {
        if (!isADNSdkExists("mimo")) {
            EasyAds.logger.error("米盟SDK未接入，隐私配置中断")
            return
        }
        EasyAds.logger.info("米盟SDK版本：${getADNSdkVersion("mimo")}")
        MimoATInitManager.getInstance()
            .setMimoCustomController(object : MimoCustomController() {
                override fun a(): Boolean {
                    return config.canReadAppList()
                }

                override fun c(): Boolean {
                    return config.canUseLocation()
                }

                override fun b(): MimoLocation? {
                    val location = config.location ?: return null
                    return MimoLocation(location.latitude, location.longitude)
                }
            })
    }

    /**
     * Each override reads config at call time. g() is always false, and c() wraps the location in
     * MobLocationProvider only when one exists.
     */
    private fun initOppo() {
        if (!isADNSdkExists("oppo")) {
            EasyAds.logger.error("OPPO SDK未接入，隐私配置中断")
            return
        }
        EasyAds.logger.info("OPPO SDK版本：${getADNSdkVersion("oppo")}")

        OppoATInitManager.getInstance().setCustomController(object : MobCustomController() {
            override fun a(): Boolean {
                return config.canReadAppList()
            }

            override fun c(): MobCustomController.LocationProvider? {
                val location = config.location ?: return null
                return MobLocationProvider(location)
            }

            override fun g(): Boolean {
                return false
            }

            override fun h(): Boolean {
                return config.canUseStorage()
            }

            override fun e(): Boolean {
                return config.canUseDeviceInfo()
            }

            override fun b(): String? {
                return config.androidId
            }

            override fun f(): Boolean {
                return config.canUseLocation()
            }

            override fun d(): String? {
                return config.macAddress
            }

        })
    }

    /**
     * Phone-state use is always denied. Every other flag and identifier comes straight from
     * config, including app-list access through alist().
     */
    private fun initPangle() {
        if (!isADNSdkExists("pangle")) {
            EasyAds.logger.error("穿山甲SDK未接入，隐私配置中断")
            return
        }

        EasyAds.logger.info("穿山甲SDK版本：${getADNSdkVersion("pangle")}")
        TTATInitManager.getInstance().setTtCustomController(object : TTCustomController() {
            override fun isCanUseWifiState(): Boolean {
                return config.canUseNetworkState()
            }

            override fun getMacAddress(): String? {
                return config.macAddress
            }

            override fun isCanUsePhoneState(): Boolean {
                return false
            }

            override fun getDevOaid(): String? {
                return config.oaid
            }

            override fun isCanUseWriteExternal(): Boolean {
                return config.canUseStorage()
            }

            override fun getAndroidId(): String? {
                return config.androidId
            }

            override fun getTTLocation(): com.bytedance.sdk.openadsdk.LocationProvider? {
                val location = config.location ?: return null
                return BytedanceLocationProvider(location)
            }

            override fun isCanUseAndroidId(): Boolean {
                return config.canUseDeviceInfo()
            }

            override fun isCanUseLocation(): Boolean {
                return config.canUseLocation()
            }

            override fun alist(): Boolean {
                return config.canReadAppList()
            }

        })
    }

    /**
     * The Vivo controller mirrors config. c() is the inverse of isPersonalizedAdDisabled, and g()
     * is always false.
     */
    private fun initVivo() {
        if (!isADNSdkExists("vivo")) {
            EasyAds.logger.error("vivo SDK未接入，隐私配置中断")
            return
        }
        EasyAds.logger.info("vivo SDK版本：${getADNSdkVersion("vivo")}")
        VivoATInitManager.getInstance().setCustomController(object : VCustomController() {
            override fun d(): Boolean {
                return config.canUseDeviceInfo()
            }

            override fun c(): Boolean {
                return !config.isPersonalizedAdDisabled()
            }

            override fun b(): String? {
                return config.oaid
            }

            override fun a(): VLocation? {
                val location = config.location ?: return null
                // The constructor gets longitude before latitude, and a timestamp converted from
                // seconds to milliseconds.
                return VLocation(
                    location.longitude,
                    location.latitude,
                    location.secondsTimestamp * 1000L
                )
            }

            override fun g(): Boolean {
                return false
            }

            override fun e(): Boolean {
                return config.canReadAppList()
            }

            override fun h(): Boolean {
                return config.canUseStorage()
            }

            override fun f(): Boolean {
                return config.canUseLocation()
            }
        })
    }

    /**
     * Records a show under provider "Taku", so the daily count and last-time checks in
     * checkShowPermission see it; the time defaults to now.
     */
    fun saveDisplayTime(adType: String, time: Long = System.currentTimeMillis()) {
        AdTimeRecorder.recordShow("Taku", adType, time)
    }

    /**
     * A missing showCtrl for the type gives -1, which checkShowPermission treats as no daily cap.
     */
    private fun getDailyMaxShows(type: String): Int {
        val showCtrl = adData.showCtrl[type]
        return showCtrl?.run {
            dailyMax
        } ?: -1
    }

    /**
     * Converts seconds to milliseconds, and gives 0 when the type has no showCtrl.
     */
    private fun getDelayMillis(type: String): Long {
        val showCtrl = adData.showCtrl[type]
        return ((showCtrl?.run {
            delay
        } ?: 0) * 1000L)
    }

    /**
     * Defaults to 60 s (60000 ms) for a type without showCtrl. A configured negative value makes
     * every non-forced show of that type fail.
     */
    private fun getIntervalMillis(type: String): Long {
        val showCtrl = adData.showCtrl[type]
        return ((showCtrl?.run {
            interval
        } ?: 60) * 1000L)
    }

    /**
     * Splits adnList into the Taku app entry and the other networks. Sources and codes are
     * collected first and attached at the end because the "taku" entry can sit anywhere in the
     * list. If no "taku" entry has a non-blank appId, media stays unset and every collected source
     * and code is dropped. A later "taku" entry replaces an earlier media.
     */
    private fun applyAdnConfig(adsData: EasyAdsData) {
        val adnList = adsData.adnList
        val sourceList = mutableListOf<AdSource>()
        val codeList = mutableListOf<AdMediaItem>()

        for (adn in adnList) {
            if (adn.name == "taku") {
                if (adn.appId.isNotBlank()) {
                    media = TakuMedia(adn.appId, adn.appKey, adn.isEnabled)
                }
                continue
            }
            sourceList.add(
                AdSource().apply {
                    this.id = adn.id
                    this.name = adn.name
                    this.appId = adn.appId
                    this.appKey = adn.appKey
                    this.isEnabled = adn.isEnabled
                }
            )
        }
        for (code in adsData.codeList) {
            codeList.add(
                AdMediaItem().apply {
                    this.enabled = code.isEnabled
                    this.type = code.type
                    this.placementId = code.codeId
                    this.renderType = code.renderType
                    this.aspectRatio = code.aspectRatio
                }
            )
        }
        if (::media.isInitialized) {
            media.adSources.addAll(sourceList)
            media.codes.addAll(codeList)
        }
    }

    /**
     * Returns "" for unknown names or when any lookup throws, which isADNSdkExists reads as
     * absent. Catching Throwable also covers class-loading errors when a library is not linked.
     */
    override fun getADNSdkVersion(adnName: String): String {
        try {
            return when (adnName) {
                "taku" -> {
                    ATSDK.getSDKVersionName()
                }

                "pangle" -> {
                    "7.8.1.5"
                }

                "vivo" -> {
                    // Reads the static VERSION_NAME by reflection; get(null) is valid because the
                    // field is static.
                    val versionNameField = Class.forName("com.vivo.mobad.BuildConfig")
                        .getDeclaredField("VERSION_NAME")
                    versionNameField.isAccessible = true
                    versionNameField.get(null)?.toString() ?: ""
                }

                "ks" -> {
                    KsAdSDK.getSDKVersion()
                }

                "gdt" -> {
                    SDKStatus.getIntegrationSDKVersion()
                }

                "oppo" -> {
                    MobAdManager.getInstance().sdkVerName ?: ""
                }

                "baidu" -> {
                    AdSettings.getSDKVersion()
                }

                "mimo" -> {
                    // Same reflective read as the vivo branch; a null field value becomes "".
                    val result = Class.forName("com.miui.zeus.mimo.sdk.BuildConfig")
                        .getDeclaredField("VERSION_NAME").let {
                            it.isAccessible = true
                            it.get(null)?.toString()
                        } ?: ""

                    result
                }

                "dalrilor" -> {
                    BeiZis.getSdkVersion()
                }

                "huawei" -> {
                    HwAds.getSDKVersion()
                }

                else -> {
                    ""
                }
            }
        } catch (e: Throwable) {
            return ""
        }
    }

    /**
     * Names never written to initStates report INIT_STATE_UNDONE.
     */
    fun getInitState(adnName: String): Int {
        return initStates[adnName] ?: INIT_STATE_UNDONE
    }

    override fun initialize(
        application: Application,
        config: EasyAdsConfig,
        data: EasyAdsData,
        callback: AdnInitCallback
    ) {
        // Data and media are set before the checks below, so even a failed init leaves codes for
        // isCodeIdExists when a Taku entry was present.
        adData = data
        applyAdnConfig(data)

        this.config = config
        this.application = application
        this.initCallback = callback

        // Each early exit sets INIT_STATE_FAILED and calls back with false synchronously on the
        // caller's thread. The success path answers later through initWhenAdnsReady.
        if (!isADNSdkExists("taku")) {
            EasyAds.logger.warn("初始化未完成，Taku SDK未接入")
            initState = INIT_STATE_FAILED
            callback.onResult(false)
            return
        }

        if (!::media.isInitialized) {
            EasyAds.logger.warn("初始化未完成，未设置Taku应用信息")
            initState = INIT_STATE_FAILED
            callback.onResult(false)
            return
        }
        if (!media.enabled) {
            EasyAds.logger.warn("初始化未完成，Taku应用未启用")
            initState = INIT_STATE_FAILED
            callback.onResult(false)
            return
        }
        EasyAds.logger.info("Taku SDK版本：${ATSDK.getSDKVersionName()}")
        EasyAds.logger.info("=========== 配置信息 ================")
        EasyAds.logger.info("读取地理位置：${config.canUseLocation()}")
        EasyAds.logger.info("读取应用列表：${config.canReadAppList()}")
        EasyAds.logger.info("读取AndroidID：${config.canUseDeviceInfo()}")
        EasyAds.logger.info("存储：${config.canUseStorage()}")
        EasyAds.logger.info("读取MAC地址：${config.canUseNetworkState()}")
        EasyAds.logger.info("个性化广告：${!config.isPersonalizedAdDisabled()}")
        EasyAds.logger.info("程序化化广告：${!config.isPersonalizedAdDisabled()}")
        EasyAds.logger.info("摇一摇：${config.canShakeAd()}")
        EasyAds.logger.info("调试模式：${config.isDebugMode}")
        EasyAds.logger.info("=========== 配置信息 ================")

        // Setup continues off the main thread, including up to a second of waiting for OAID.
        TaskExecutor.executeBackground {
            initSdkAsync(config, this, application)
        }
    }

    /**
     * A network counts as present when getADNSdkVersion returns a non-blank string.
     */
    override fun isADNSdkExists(adnName: String): Boolean {
        return getADNSdkVersion(adnName).isNotBlank()
    }

    /**
     * True when media holds at least one enabled code of the given type; false before media
     * exists.
     */
    override fun isCodeIdExists(type: String): Boolean {
        if (!::media.isInitialized) {
            return false
        }
        return media.codes.indexOfFirst {
            it.type == type && it.enabled
        } != -1
    }

    override fun showBanner(
        activity: ComponentActivity,
        container: ViewGroup,
        option: AdSlotConfig
    ) {
        if (!checkShowPermission("banner", option)) return
        blockForbiddenAdNetworks()
        option.listener?.onLoadFail(null)
    }

    override fun showFeed(
        activity: ComponentActivity,
        container: ViewGroup,
        option: WatermarkConfig
    ) {
        // Uses the type key "feed". Once the checks pass, the block list is refreshed and
        // TakuFeedAd is started with this provider.
        if (!checkShowPermission("feed", option)) return
        blockForbiddenAdNetworks()
        // 执行展示
        TakuFeedAd(activity, container, this, option).start()
    }

    override fun showFullVideo(activity: ComponentActivity, option: FullInterstitialOption) {
        // Orientation picks the type key, so vertical and landscape keep separate caps, intervals
        // and show history.
        val type = if (option.isVertical) {
            "full_video_vertical"
        } else {
            "full_video_landscape"
        }
        if (!checkShowPermission(type, option)) return
        blockForbiddenAdNetworks()
        TakuFullInterstitialAd(activity, this, option).start()
    }

    override fun showInterstitial(activity: ComponentActivity, option: InterstitialOption) {
        val type = if (option.isVertical) {
            "interstitial_vertical"
        } else {
            "interstitial_landscape"
        }
        if (!checkShowPermission(type, option)) return
        blockForbiddenAdNetworks()
        TakuInterstitialAd(activity, this, option).start()
    }

    override fun showOpenOrInstallAppDialog(
        activity: ComponentActivity,
        callback: ActionCallback
    ) {
        // Without GDT, the callback gets false at once. With GDT, callFunc makes delivery
        // single-shot.
        if (isADNSdkExists("gdt")) {
            // 回调只通知一次，通知后清空
            var callFunc: ActionCallback? = callback
            fun notifyAndClear(value: Int) {
                callFunc?.onResult(value != 0)
                callFunc = null
            }
            // A 0 return reports false immediately and clears callFunc, so a later listener call
            // does nothing. For any other return, the listener's value decides, and non-zero means
            // true.
            if (GDTAdSdk.getGDTAdManger()
                    .showOpenOrInstallAppDialog { i -> notifyAndClear(i) } == 0
            ) {
                notifyAndClear(0)
            }
        } else {
            callback.onResult(false)
        }
    }

    override fun showReward(activity: ComponentActivity, option: RewardOption) {
        // Reward keys, like the other show types, must match the showCtrl keys in the server data
        // for caps and intervals to apply.
        val type = if (option.isVertical) {
            "reward_vertical"
        } else {
            "reward_landscape"
        }
        if (!checkShowPermission(type, option)) return
        blockForbiddenAdNetworks()
        TakuRewardAd(activity, this, option).start()
    }

    override fun showSplash(
        activity: ComponentActivity,
        container: ViewGroup,
        option: AdCallbackConfig
    ) {
        // On refusal, checkShowPermission has already called onLoadFail; option.callback is
        // additionally invoked with false.
        if (!checkShowPermission("splash", option)) {
            option.callback.invoke(false)
            return
        }
        TakuSplashAd(activity, container, this, option).start()
    }

    companion object {

        /**
         * Runs on a background thread and ends by posting initTakuSdk to the main thread. Order:
         * wait for OAID, mark "taku" undone, restrict device-info upload, configure each network
         * controller, then global settings and the block list, all before ATSDK.init.
         */
        private fun initSdkAsync(
            config: EasyAdsConfig,
            adProvider: TakuAdProvider,
            application: Application
        ) {
            // 等待OAID就绪：每隔50ms检查一次，超时时间1000ms
            val maxWaitTime = 1000L
            // Polls every 50 ms for up to 1000 ms, about 20 checks; init proceeds even if OAID
            // never arrives.
            val checkInterval = 50L
            val startTime = System.currentTimeMillis()
            while (System.currentTimeMillis() - startTime < maxWaitTime) {
                if (!config.oaid.isNullOrBlank()) break
                Thread.sleep(checkInterval)
            }

            // Marked undone first so initWhenAdnsReady cannot settle before the Taku result or the
            // timeout.
            adProvider.initStates["taku"] = INIT_STATE_UNDONE
            ATSDK.deniedUploadDeviceInfo(
                "mac",
                "imei",
                "imsi",
                "wifi_name",
                "t_store",
                "sensor_deny",
                "gyroscope_deny",
                "ail_deny",
                "device_minor_data_deny",
                "model",
                "brand",
                "gaid",
                "android_id",
                "mnc",
                "mcc"
            )

            // 依次配置各渠道，防止一个失败影响其他渠道
            try {
                // Each network has its own try, so an exception in one still lets the rest run;
                // absent SDKs return early inside their own method.
                adProvider.initDalrilor()
            } catch (_: Exception) {
            }
            try {
                adProvider.initPangle()
            } catch (_: Exception) {
            }
            try {
                adProvider.initGdt()
            } catch (_: Exception) {
            }
            try {
                adProvider.initKs()
            } catch (_: Exception) {
            }
            try {
                adProvider.initBaidu()
            } catch (_: Exception) {
            }
            try {
                adProvider.initVivo()
            } catch (_: Exception) {
            }
            try {
                adProvider.initOppo()
            } catch (_: Exception) {
            }
            try {
                adProvider.initMimo()
            } catch (_: Exception) {
            }


            // Passes 1 when personalized ads are allowed and 2 when they are disabled.
            ATSDK.setPersonalizedAdStatus(
                if (!config.isPersonalizedAdDisabled()) {
                    1
                } else {
                    2
                }
            )

            val info = ATUserDeviceInfo()
            // Passes whatever OAID is present after the wait, which may still be null.
            info.setDevOaid(config.oaid)
            ATSDK.setATUserDeviceInfo(info)

            ATSDK.setWXAppId(config.wxAppId)
            // Compares with true, so a null isWxInstalled counts as not installed.
            ATSDK.setWXStatus(config.isWxInstalled == true)

            // 初始化开始前配置
            if (config.isDebugMode) {
                // Integration checking is requested only in debug mode, before init.
                ATSDK.integrationChecking(application)
            }
            // 摇一摇开关
            ATSDKGlobalSetting.setShakeControl(
                if (config.canShakeAd()) {
                    ATSDKGlobalSetting.SHAKE_TYPE.ALLOW_ALL // 允许
                } else {
                    ATSDKGlobalSetting.SHAKE_TYPE.FORBID_ALL // 禁止
                }, null
            )

            // Applied here so the block list is in place when ATSDK.init runs in initTakuSdk.
            adProvider.blockForbiddenAdNetworks()
            TaskExecutor.runOnMain {
                initTakuSdk(application, adProvider)
            }
        }


        /**
         * Starts ATSDK on the main thread with the media keys. The shared flag starts false. The 5
         * s timeout records taku success and calls initWhenAdnsReady, unless something has already
         * set the flag to true. InitListener receives the same flag and provider.
         */
        private fun initTakuSdk(application: Application, adProvider: TakuAdProvider) {
            val callbackCompleted = AtomicReference<Boolean?>(false)

            // 创建超时任务：5秒内未收到初始化回调则按成功处理
            Handler(Looper.getMainLooper()).postDelayed({
                if (callbackCompleted.get() != true) {
                    callbackCompleted.set(true)
                    EasyAds.logger.error("Taku初始化回调超时（5秒），兜底按成功处理")
                    adProvider.initStates["taku"] = INIT_STATE_SUCCESS
                    adProvider.initWhenAdnsReady()
                }
            }, 5000)
            // 初始化Taku SDK
            ATSDK.init(
                application, adProvider.media.appId, adProvider.media.appKey,
                ATNetworkConfig(), InitListener(callbackCompleted, adProvider)
            )
            // Called right after init, on the same main-thread pass.
            ATSDK.start()
        }
    }
}
