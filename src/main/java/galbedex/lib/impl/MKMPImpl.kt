/*
 * Acts as the platform's central facade: ads, device-identifier and permission questions go first
 * to the EasyAdsProvider taken from the InitDataProvider, and fall back to local app config,
 * permission checks or SysInfoUtil when that provider is absent or returns null. initialize must
 * run before nearly everything else, because app and initDataProvider are lateinit. It records the
 * first-run time, validates app metadata, subscribes to EventBus and, once the API client is
 * ready, requests app info. submitPolicyAgreed opens the privacy-gated getters and starts EasyAds
 * and IP location. IP geolocation results are cached per IP in innerMMKV and uploaded once, after
 * a delay.
 */
package galbedex.lib.impl

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.os.Build
import android.telephony.TelephonyManager
import cn.wandersnail.commons.base.CommonsBase
import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.ProcessUtil
import com.talberix.ipgeo.GeoInfo
import com.talberix.ipgeo.GeoLocator
import com.talberix.ipgeo.IPGeo
import com.tencent.mmkv.MMKV
import java.util.concurrent.Executors
import galbedex.lib.MKMP
import galbedex.lib.entity.AppInfo
import galbedex.lib.entity.InitResult
import galbedex.lib.entity.IpGeoInfo
import galbedex.lib.entity.LocationOption
import galbedex.lib.entity.Theme
import galbedex.lib.helper.MarketVersionChecker
import galbedex.lib.iter.InitDataProvider
import galbedex.lib.iter.OrderCache
import galbedex.lib.net.Api
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.impl.MkmpApiImpl
import galbedex.lib.ui.AppForegroundTracker
import galbedex.lib.utils.AdUtil
import galbedex.lib.utils.AppUtils
import galbedex.lib.utils.PermissionUtil
import galbedex.lib.utils.SysInfoUtil
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.EasyAdsConfig
import org.nordaren.easyads.EasyAdsProvider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

class MKMPImpl: MKMP, EasyAdsConfig {
    /**
     * 平台支持的支付方式
     */
    fun getPayMethods() = initDataProvider.supportPayMethods()

    /**
     * Set from provider.adConfig() during initialize. While it is null, each delegating method
     * below takes its local fallback.
     */
    private var easyAds: EasyAdsProvider? = null
    private lateinit var app: Application
    /**
     * A null cache means not looked up yet. An empty string means the lookup failed, and getOaid
     * then retries the storage copy on every call.
     */
    private var oaid: String? = null
    private var clientId: String? = null
    private lateinit var initDataProvider: InitDataProvider
    private var debugMode = false
    private var logEnabled = false
    /**
     * Stays null until a SIM check completes. A null TelephonyManager or an exception leaves it
     * null, so hasSimCard retries later.
     */
    private var simCardCache: Boolean? = null
    internal var initResult: InitResult? = null
    /**
     * Stays null until setUseCacheIpGeoOnly is called or initialize defaults it to the debug flag.
     * When true, locateByIp skips the network if a city is already known.
     */
    private var ipGeoCacheOnly: Boolean? = null
    /**
     * Keeps overlapping GeoLocator requests from starting. The listener clears it on both success
     * and failure.
     */
    private var locatingByIp = false
    private var policyAgreed = false
    private var initAllProcesses = false

    /**
     * 平台内部使用的MMKV
     */
    @get:JvmName("innerMMKV")
    private val innerMMKV by lazy { MMKV.mmkvWithID("mkmp-inner", MMKV.MULTI_PROCESS_MODE) }

    /**
     * Built lazily on top of innerMMKV, so its first use also depends on MMKV being initialized.
     */
    internal val apiClient by lazy { MkmpApiImpl(innerMMKV) }
    private var theme = Theme()
    private val locationOption = LocationOption()
    private val ipGeoHelper = GeoLocator()
    /**
     * Cached pool: idle threads are reused and new ones are created on demand without a fixed
     * upper bound.
     */
    private val ioExecutor = Executors.newCachedThreadPool()

    fun getInnerMMKV() = innerMMKV

    /**
     * Per-currency rates against one shared base. getExchangeRate divides them to convert between
     * two currencies.
     */
    internal val exchangeRates = HashMap<String, Double>()

    internal val marketVersionChecker = MarketVersionChecker()

    internal val orderCache by lazy { OrderCacheImpl(innerMMKV) }

    /**
     * Runs at construction, before initialize. A cached address for the fetched IP is applied
     * right away. locateByIp returns early until the policy is agreed, and submitPolicyAgreed
     * calls it again later.
     */
    init {
        IPGeo().fetchIp { ip ->
            if (ip != null) {
                AppUtils.setCurrentIp(ip)
                val cache = loadIpGeoCache(ip)
                if (cache != null) {
                    AppUtils.setCurrentIpCity(cache.address ?: "")
                    Logger.d("MKMP", "从缓存加载IP定位：${cache.address}")
                }
                locateByIp()
            }
        }
    }

    /**
     * Falls back to the general canShowAd rules when there is no provider or the provider answers
     * null.
     */
    override fun canShowSplashAd(): Boolean {
        val easyAds = easyAds
        val easyAdsResult = easyAds?.canShowSplashAd()
        return if (easyAdsResult != null) {
            easyAdsResult
        } else {
            this.canShowAd()
        }
    }

    override fun canUseDeviceInfo(): Boolean {
        val easyAds = easyAds
        return easyAds?.canUseDeviceInfo() ?: true
    }

    override fun api(): Api = apiClient

    /**
     * Prefers the SharedPreferences value written by recordFirstRun and uses the innerMMKV copy
     * when that is 0. Returns 0 only if neither store has a time.
     */
    override fun appFirstRunTimestamp(): Long {
        val sp: SharedPreferences =
            app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)
        val time = sp.getLong("_first_run_time", 0)
        return if (time == 0L) {
            innerMMKV.decodeLong("_first_run_time", 0)
        } else {
            time
        }
    }

    /**
     * Before policy agreement this returns false whatever the provider would say; the other gated
     * methods follow the same pattern.
     */
    override fun canUsePhoneState(): Boolean {
        if (!policyAgreed) return false

        val easyAds = easyAds
        return easyAds?.canUsePhoneState() ?: true
    }

    /**
     * Fallback rules: VIP users never get ads; otherwise ads show only when the app config exists
     * and its showAd is true.
     */
    override fun canShowAd(): Boolean {
        val easyAds = easyAds
        val easyAdsResult = easyAds?.canShowAd()
        return if (easyAdsResult != null) {
            easyAdsResult
        } else {
            val isVip = AppUtils.isVip()
            if (isVip) {
                return false
            }
            val appConfig = AppUtils.getAppConfig()
            return appConfig?.showAd == true
        }
    }

    override fun context(): Context {
        return app
    }

    override fun canUseNetworkState(): Boolean {
        val easyAds = easyAds
        return easyAds?.canUseNetworkState() ?: true
    }

    /**
     * A blank or missing provider value falls back to the version known to AppUtils.
     */
    override fun getOpenSdkVersion(): String {
        val v = easyAds?.getOpenSdkVersion() ?: ""
        return if (v.isBlank()) {
            AppUtils.getOpenSdkVersion()
        } else {
            v
        }
    }

    /**
     * Fallback example: fromRate 2.0 and toRate 5.0 give 5.0 / 2.0 = 2.5 units of "to" per unit of
     * "from". If either currency is missing, the result is null.
     */
    override fun getExchangeRate(from: String, to: String): Double? {
        val easyAds = easyAds
        val easyAdsResult = easyAds?.getExchangeRate(from, to)
        return if (easyAdsResult != null) {
            easyAdsResult
        } else {
            val fromRate = exchangeRates.get(from)
            val toRate = exchangeRates.get(to)
            if (fromRate != null && toRate != null) {
                toRate / fromRate
            } else {
                null
            }
        }
    }

    /**
     * With no provider, the answer comes from the actual storage permission held by the app.
     */
    override fun canUseStorage(): Boolean {
        if (!policyAgreed) return false

        val easyAds = easyAds
        return easyAds?.canUseStorage() ?: PermissionUtil.hasStoragePermission(app)
    }

    override fun getAndroidId(): String? {
        if (!policyAgreed) return null

        val easyAds = easyAds
        return if (easyAds != null) {
            easyAds.getAndroidId()
        } else {
            null
        }
    }

    override fun getAppInfoProvider(): InitDataProvider {
        return initDataProvider
    }

    /**
     * The first call caches the SysInfoUtil value, or "" if it returned null. While the cache is
     * "", each call tries the stored copy, so "" is returned only when both sources fail.
     */
    override fun getClientId(): String? {
        if (!policyAgreed) return null

        if (clientId == null) {
            clientId = SysInfoUtil.getClientId(app) ?: ""
        }
        if (clientId == "") {
            val clientIdFromStorage = SysInfoUtil.getClientIdFromStorage()
            if (clientIdFromStorage != null) {
                clientId = clientIdFromStorage;
            }
        }
        return clientId
    }

    /**
     * Parses an asset holding a flat JSON object of string values and drops blank entries. Returns
     * an empty map before initialize or on any read or parse error. The asset is re-read on every
     * call.
     */
    override fun getCurrencyCnNames(): Map<String, String> {
        if (!::app.isInitialized) return emptyMap()
        return try {
            app.assets.open("currency_name_cn.json").use { ins ->
                val json = ins.readBytes().toString(Charsets.UTF_8)
                val obj = JSONObject(json)
                val map = HashMap<String, String>()
                val it = obj.keys()
                while (it.hasNext()) {
                    val k = it.next()
                    val v = obj.optString(k)
                    if (v.isNotBlank()) map[k] = v
                }
                map
            }
        } catch (e: Exception) {
            Logger.e("MKMP", "读取货币符号中文对照失败：${e.message}")
            emptyMap()
        }
    }

    override fun getLocation(): org.nordaren.easyads.bean.GeoInfo? {
        if (!policyAgreed) return null

        val easyAds = easyAds
        return if (easyAds != null) {
            easyAds.getLocation()
        } else {
            null
        }
    }

    override fun getLocationOption(): LocationOption {
        return locationOption
    }

    /**
     * This is the host app's MMKV from the provider, separate from innerMMKV; it also holds the IP
     * upload flags and is handed to EasyAds.
     */
    override fun getMMKV(): MMKV {
        return initDataProvider.mmkv()
    }

    override fun getMarketVersionChecker(): MarketVersionChecker {
        return marketVersionChecker
    }

    /**
     * A non-blank provider OAID wins. Otherwise the same cache-then-storage flow as getClientId
     * applies.
     */
    override fun getOaid(): String? {
        if (!policyAgreed) return null

        var easyOaid = easyAds?.getOaid()
        if (!easyOaid.isNullOrBlank()) {
            //如外部传进来，以外部为准
            return easyAds?.getOaid()
        }

        if (oaid == null) {
            oaid = SysInfoUtil.getOaid(app) ?: ""
        }
        if (oaid == "") {
            val oaidFromStorage = SysInfoUtil.getOaidFromStorage()
            if (oaidFromStorage != null) {
                oaid = oaidFromStorage;
            }
        }
        Logger.d("MKMP", "oaid = $oaid")
        return oaid
    }

    override fun getOrderCache(): OrderCache {
        return orderCache
    }

    override fun getTheme(): Theme {
        return theme
    }

    /**
     * The provider's value takes precedence, then wxAppId from the app config; null if neither has
     * one.
     */
    override fun getWxAppId(): String? {
        val easyAds = easyAds
        val wxAppId = easyAds?.getWxAppId()
        return wxAppId ?: AppUtils.getAppConfig()?.wxAppId
    }

    override fun isAdDisabled(): Boolean {
        return false
    }

    /**
     * On O and later, every slot is checked (activeModemCount from R, phoneCount before), and any
     * READY slot makes the result true. Older versions check the single simState.
     */
    override fun hasSimCard(): Boolean? {
        //避免重复检测
        if (simCardCache == null) {
            val manager = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            if (manager != null) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val indies = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            0 until manager.activeModemCount
                        } else {
                            0 until manager.phoneCount
                        }
                        for (i in indies) {
                            val state = manager.getSimState(i)
                            Logger.d("MKMP", "SIM卡${i + 1}状态：$state")
                            if (state == TelephonyManager.SIM_STATE_READY) {
                                simCardCache = true
                            }
                        }
                        if (simCardCache == null) {
                            simCardCache = false
                        }
                    } else {
                        simCardCache = manager.simState == TelephonyManager.SIM_STATE_READY
                        Logger.d("MKMP", "SIM卡状态：${manager.simState}")
                    }
                } catch (e: Exception) {
                    // 忽略读取SIM卡信息时的异常
                }
            }
        }
        return simCardCache
    }

    override fun getUserId(): String? {
        val easyAds = easyAds
        return if (easyAds != null) {
            easyAds.getUserId()
        } else {
            null
        }
    }

    /**
     * Uses whatever app info AppUtils currently holds; initEasyAdsSdk does the policy and data
     * checks.
     */
    override fun initEasyAds() {
        val info = AppUtils.getAppInfo()
        initEasyAdsSdk(info, app)
    }

    /**
     * Runs recordFirstRun even on repeat calls; it never overwrites an existing time. A repeat
     * call only replays the stored initResult to the new provider. If the first initialization has
     * not finished yet, the new provider receives nothing.
     */
    override fun initialize(application: Application, key: String, provider: InitDataProvider) {
        recordFirstRun(application)
        if (::app.isInitialized) {
            initResult?.let {
                provider.onInitComplete(it)
            }
            return
        }
        app = application
        application.registerActivityLifecycleCallbacks(AppForegroundTracker(this))
        initDataProvider = provider

        // Cache-only IP lookup defaults to the debug flag unless setUseCacheIpGeoOnly was called
        // before initialize.
        if (ipGeoCacheOnly == null) ipGeoCacheOnly = isDebugMode()
        // Throws IllegalArgumentException on missing app metadata, which stops initialization
        // before the provider, CommonsBase and EventBus are set up.
        checkAppInfo()
        easyAds = provider.adConfig()

        CommonsBase.init(application)

        // EventBus throws when the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Works on a copy, so the provider's list is not changed. "ipGeoInfo" is dropped when no
        // geo cache exists for the current IP, and an unknown IP looks up the key for "".
        apiClient.initialize(application, key) { result ->
            val filtering = ArrayList<String>(provider.getAppInfoFiltering())
            val currIp = AppUtils.getCurrentIp() ?: ""
            if (loadIpGeoCache(currIp) == null) {
                filtering.remove("ipGeoInfo")
            }
            apiClient.getAppInfo(3, filtering, ArrayList(provider.getSupportedAdRequestTypes()), AppInfoCallback(this, provider))
        }
    }

    /**
     * Checks the items in a fixed order and throws on the first one that is blank; the version
     * code must be positive.
     */
    private fun checkAppInfo() {
        if (AppUtils.getPackageName().isBlank()) {
            throw java.lang.IllegalArgumentException("未获取到包名")
        }
        Logger.i("MKMP", "包名：" + AppUtils.getPackageName())
        if (AppUtils.getAppName().isBlank()) {
            throw java.lang.IllegalArgumentException("未获取到应用名称")
        }
        Logger.i("MKMP", "应用名称：" + AppUtils.getAppName())
        if (AppUtils.getVersionName().isBlank()) {
            throw java.lang.IllegalArgumentException("未获取到版本名")
        }
        Logger.i("MKMP", "版本名：" + AppUtils.getVersionName())
        if (AppUtils.getVersionCode() <= 0) {
            throw java.lang.IllegalArgumentException("未获取到版本号")
        }
        Logger.i("MKMP", "版本号：" + AppUtils.getVersionCode())
        if (AppUtils.getBuildVersion().isBlank()) {
            throw java.lang.IllegalArgumentException("未获取到构建版本号")
        }
        Logger.i("MKMP", "构建版本号：" + AppUtils.getBuildVersion())
        if (AppUtils.getChannel().isBlank()) {
            throw java.lang.IllegalArgumentException("未获取到渠道")
        }
        Logger.i("MKMP", "渠道：" + AppUtils.getChannel())
        if (AppUtils.getChannelCode().isBlank()) {
            throw java.lang.IllegalArgumentException("未获取到渠道号")
        }
        Logger.i("MKMP", "渠道号：" + AppUtils.getChannelCode())
    }

    override fun isDebugMode() = debugMode


    override fun isPolicyAgreed(): Boolean {
        return policyAgreed
    }

    override fun isWxInstalled(): Boolean? {
        if (!policyAgreed) return null

        val easyAds = easyAds
        return if (easyAds != null) {
            easyAds.isWxInstalled()
        } else {
            return null
        }
    }

    override fun isPersonalizedAdDisabled(): Boolean {
        return easyAds?.isPersonalizedAdDisabled() ?: false
    }

    override fun canUseLocation(): Boolean {
        if (!policyAgreed) return false

        val easyAds = easyAds
        return easyAds?.canUseLocation() ?: PermissionUtil.hasLocationPermission(app)
    }

    override fun getInstalledPackages(): List<PackageInfo>? {
        if (!policyAgreed) return null

        val easyAds = easyAds
        return if (easyAds != null) {
            easyAds.getInstalledPackages()
        } else {
            return null
        }
    }

    /**
     * Needs a known IP, policy agreement and no lookup already in flight. In cache-only mode, an
     * existing city also ends it early.
     */
    override fun locateByIp() {
        val ip = AppUtils.getCurrentIp() ?: ""
        if (ip.isBlank() || !policyAgreed) return

        if (locatingByIp) return

        if (ipGeoCacheOnly == true) {
            val ipLocation = AppUtils.getCurrentIpCity()
            if (!ipLocation.isNullOrBlank()) return
        }

        locatingByIp = true
        ipGeoHelper.locate(app, ip, true, object : GeoLocator.Listener {
            // May arrive before onResult, so the current city can be shown before the full result
            // is cached.
            override fun onAddress(address: String) {
                AppUtils.setCurrentIpCity(address)
            }

            override fun onResult(geo: GeoInfo) {
                locatingByIp = false
                scheduleIpGeoUpload(geo)
                saveIpGeoCache(IpGeoCache().also {
                    it.ip = ip
                    it.province = geo.province
                    it.city = geo.city
                    // The stored address is the plain concatenation of province, city and
                    // district, with no separators.
                    it.address = geo.province + geo.city + geo.district
                    it.time = System.currentTimeMillis()
                })
                Logger.d("MKMP", "IP定位：${AppUtils.getCurrentIpCity()}")
            }

            override fun onFail() {
                locatingByIp = false
            }
        })
    }

    override fun canInstallPackages(): Boolean {
        if (!policyAgreed) return false

        val easyAds = easyAds
        return easyAds?.canInstallPackages() ?: PermissionUtil.hasInstallPackagePermission(app)
    }

    override fun getSdkAppKey(appId: String, sdkVersion: String): String? {
        val easyAds = easyAds
        return if (easyAds != null) {
            easyAds.getSdkAppKey(appId, sdkVersion)
        } else {
            null
        }
    }

    override fun canUseSensor(): Boolean {
        if (!policyAgreed) return false

        val easyAds = easyAds
        return easyAds?.canUseSensor() ?: true
    }

    /**
     * EventBus delivers plain String actions here. Either update action re-runs EasyAds setup with
     * the latest app info, and a null info is ignored.
     */
    @Subscribe
    fun onEvent(action: String) {
        if (action == "galbedex.lib.ACTION_ON_APP_CONFIG_UPDATED" || action == "galbedex.lib.ACTION_ON_APP_INFO_UPDATED") {
            val info = AppUtils.getAppInfo()
            if (info != null) {
                initEasyAdsSdk(info, app)
            }
        }
    }

    /**
     * Fallback example: shakeShutDuration 30 gives 1,800,000 ms. An install 600,000 ms ago is
     * still inside the window, so the result is false unless debug mode is on. A null duration
     * counts as 0, and a missing first-run time or adCtrl allows shaking.
     */
    override fun canShakeAd(): Boolean {
        val easyAds = easyAds
        val easyAdsResult = easyAds?.canShakeAd()
        return if (easyAdsResult != null) {
            easyAdsResult
        } else {
            val time = appFirstRunTimestamp()
            val adControl = AppUtils.getAppConfig()?.adCtrl
            if (time > 0 && adControl != null) {
                val shutTimeMills = (adControl.shakeShutDuration ?: 0) * 60000L
                val currTimeMills = System.currentTimeMillis()
                val offset = currTimeMills - time
                if (offset < shutTimeMills) {
                    EasyAds.logger.warn("广告不支持摇一摇：距离首次安装未过关闭时长，时长 = ${shutTimeMills}毫秒，剩余 = ${shutTimeMills - offset}毫秒")
                    if (!isDebugMode()) {
                        return false
                    }
                    EasyAds.logger.info("当前为调试模式，绕过限制")
                }
            }
            return true
        }
    }

    override fun isLogEnabled() = logEnabled

    override fun getChannel(): String {
        return AppUtils.getChannel()
    }

    override fun runOnIoThread(runnable: Runnable) {
        ioExecutor.execute(runnable)
    }

    override fun setDebugMode(debug: Boolean) {
        debugMode = debug
    }

    /**
     * Turns logging on or off for IPGeo as well and switches the Logger level between the two
     * fixed values.
     */
    override fun setLogEnabled(enabled: Boolean) {
        logEnabled = enabled
        IPGeo.setLogEnabled(enabled)
        if (enabled) {
            Logger.setLevel(62)
        } else {
            Logger.setLevel(1)
        }
    }

    override fun setTheme(theme: Theme) {
        this.theme = theme
    }

    override fun setUseCacheIpGeoOnly(enabled: Boolean) {
        this.ipGeoCacheOnly = enabled
    }

    /**
     * Uses app, so it needs initialize first. In a secondary process without sequencingInit, only
     * the flags change. The SysInfoUtil calls warm up the values; their results are not stored in
     * the fields here.
     */
    override fun submitPolicyAgreed(sequencingInit: Boolean) {
        policyAgreed = true
        initAllProcesses = sequencingInit

        val processName = ProcessUtil.getProcessName(app)
        Logger.d("MKMP", "初始化，当前进程：$processName")
        //非主进程且不提前初始化时，不再继续
        if (!sequencingInit && processName != app.packageName) {
            return
        }

        //提前获取oaid等值
        SysInfoUtil.getOaid(app)
        SysInfoUtil.getClientId(app)
        initEasyAds()
        //仅在主进程中进行IP定位
        if (processName == app.packageName) {
            locateByIp()
        }
    }

    override fun getMacAddress(): String? {
        return null
    }

    override fun getWxOpenId(): String? {
        return null
    }

    override fun canReadAppList(): Boolean {
        return false
    }

    override fun isInitAllProcesses() = initAllProcesses

    /**
     * Skips when province or city is blank or when the host MMKV already has the "ipgeoup" flag
     * for this IP. Otherwise the upload is posted to the API client's main handler and runs 10
     * seconds later.
     */
    internal fun scheduleIpGeoUpload(geo: GeoInfo) {
        val uploadRegistered = getMMKV().decodeBool("ipgeoup" + geo.ip, false)
        if (geo.province.isBlank() || geo.city.isBlank() || uploadRegistered) {
            return
        }
        apiClient.mainHandler.postDelayed({
            apiClient.uploadIpGeo(IpGeoInfo().also {
                it.ip = geo.ip
                it.province = geo.province
                it.city = geo.city
                it.district = geo.district
            }, IpGeoReportCallback(this, geo))
        }, 10000L)
    }

    /**
     * Example: a cached address "浙江省杭州市" with city "宁波市" gives cityName "宁波". That is not
     * contained, so the address becomes "浙江省杭州市宁波". The replacements strip every occurrence of
     * those characters, not just a suffix. A new entry gets no time.
     */
    internal fun cacheIpGeoFor(ip: String, province: String, city: String, district: String = "") {
        val currentCity = AppUtils.getCurrentIpCity()
        if (currentCity.isNullOrBlank()) {
            AppUtils.setCurrentIpCity(province + city)
        }
        var cache = loadIpGeoCache(ip)
        if (cache == null) {
            cache = IpGeoCache().also {
                it.ip = ip
                it.province = province
                it.city = city
                it.address = province + city + district
            }
            saveIpGeoCache(cache)
        } else {
            var address = cache.address
            if (address != null) {
                val cityName = city.replace("市", "").replace("区", "")
                    .replace("县", "").replace("州", "")
                if (!address.contains(cityName)) {
                    cache.address = address + cityName
                    //有变化才要更新
                    saveIpGeoCache(cache)
                }
            }
        }
    }

    /**
     * Stored as Gson JSON under "ipgeoinfo_" plus the IP; a later save for the same IP replaces
     * the earlier one.
     */
    private fun saveIpGeoCache(cache: IpGeoCache) {
        innerMMKV.encode("ipgeoinfo_" + cache.ip, apiClient.gson().toJson(cache))
        Logger.d("MKMP", "缓存定位IP定位信息")
    }

    /**
     * Returns null for a missing or blank entry and for JSON that Gson cannot parse.
     */
    private fun loadIpGeoCache(ip: String): IpGeoCache? {
        val json = innerMMKV.decodeString("ipgeoinfo_$ip")
        return if (json.isNullOrBlank()) {
            null
        } else {
            try {
                apiClient.gson().fromJson(json, IpGeoCache::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Ad data supplied by the provider wins; otherwise the adData from the app info is converted.
     * Initialization still needs a non-null app config, and a missing one only logs a warning.
     */
    private fun initEasyAdsSdk(info: AppInfo?, app: Application) {
        if (!policyAgreed) return

        var easyAdsData = easyAds?.getAdData()
        var dataResult = info?.adData
        if (easyAdsData == null && dataResult != null) {
            easyAdsData = AdUtil.toEasyAdsData(dataResult);
        }
        if (easyAdsData == null || AppUtils.getAppConfig() == null) {
            Logger.w("MKMP", "广告数据或配置为空，未能初始化EasyAds")
        } else {
            EasyAds.initialize(app, getMMKV(), this, easyAdsData)
        }
    }

    /**
     * commit writes synchronously, so the time is persisted before initialize goes on. Neither
     * store is overwritten once it holds a time, so both keep the earliest run.
     */
    private fun recordFirstRun(app: Application) {
        val currTime = System.currentTimeMillis()
        val sp: SharedPreferences =
            app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE)
        if (sp.getLong("_first_run_time", 0) == 0L) {
            val editor = sp.edit()
            editor.putLong("_first_run_time", currTime)
            //同步提交
            editor.commit()
        }
        try {
            // Reads MMKV's static rootDir by reflection to detect an uninitialized MMKV. That
            // matters because innerMMKV and apiClient are lazy and need it.
            val f = MMKV::class.java.getDeclaredField("rootDir")
            f.setAccessible(true)
            val root = f.get(null) as String?
            if (root == null) {
                Logger.i("MKMP", "MMKV未初始化，已自动初始化")
                MMKV.initialize(app)
            } else {
                Logger.i("MKMP", "MMKV根目录：$root")
            }

            if (innerMMKV.decodeLong("_first_run_time", 0) == 0L) {
                innerMMKV.encode("_first_run_time", currTime)
            }
            Logger.i("MKMP", "首次运行时间(MMKV)：${innerMMKV.decodeLong("_first_run_time", 0)}")
        } catch (_: Throwable) {

        }
        Logger.i("MKMP", "首次运行时间(SharedPreferences)：${sp.getLong("_first_run_time", 0)}")
    }

    /**
     * Checks only the first paying order per call. It is removed once its status is anything other
     * than "unpaid" or "unknown" (case-insensitive), and user info is then refreshed. Failed
     * queries keep the id for the next call.
     */
    internal fun refreshOrderStatus() {
        val id = orderCache.payingOrderIds.firstOrNull()
        if (id != null) {
            apiClient.queryOrderStatus(id, object : RespDataCallback<String?> {
                override fun onResponse(success: Boolean, code: Int, msg: String, data: String?) {
                    if (success && data != null && !data.equals("unpaid", true) && !data.equals("unknown", true)) {
                        //只要成功查询到订单状态为非待支付，就不再查询了
                        orderCache.deletePayingOrderId(id)
                        apiClient.getUserInfo(false, null)
                    }
                }
            })
        }
    }

    /**
     * Serialized with Gson into innerMMKV. time is filled only on the locateByIp path;
     * cacheIpGeoFor leaves it null.
     */
    private class IpGeoCache {
        var time: Long? = null
        var ip: String? = null
        var province: String? = null
        var city: String? = null
        var address: String? = null
    }
}
