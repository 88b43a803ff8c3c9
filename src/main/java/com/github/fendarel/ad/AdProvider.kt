/*
 * Chooses an ad platform for each ad request and creates the ad on a worker thread. At
 * construction it reads per-platform weights and account ids from adData, loads each platform's
 * provider through ARouter and initializes it, and keeps the providers in ads as the candidate
 * pool. Each request copies that pool, and dispatchPlatformAd narrows the copy until one platform
 * passes or none remain. It checks controller permission, then weight (highest, or weighted
 * random), ad type support, init state, code id, display interval and daily cap, removing each
 * reject. The create helpers poll the chosen platform's init state for up to 1200 ms, then post
 * the ad, or null, to the main thread.
 */
package com.github.fendarel.ad

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import com.alibaba.android.arouter.launcher.ARouter
import java.util.Random
import java.util.concurrent.Executors

/**
 * channel and debug are used only during construction: channel is passed to each platform's
 * initialize, and debug switches the logger on or off.
 */
class AdProvider(
    application: Application,
    private val controller: AdController,
    private val adData: AdData,
    channel: String,
    debug: Boolean
) {

    /**
     * CREATE_AD_TIMEOUT_MILLIS bounds each create loop, measured from when the loop starts on the
     * worker thread; a platform still initializing after that long produces a null result.
     */
    companion object {
        /**
         * 生成广告的超时时间
         */
        private const val CREATE_AD_TIMEOUT_MILLIS = 1200
    }

    /**
     * 广告实例集合
     */
    private val ads = ArrayList<PlatformAdProvider>()

    /**
     * 默认的广告显示配置
     */
    private val defaultShowInterval = DefaultShowInterval()

    /**
     * Enabled from debug in init and handed to every platform provider through initialize, so the
     * platforms log under the same switch.
     */
    val logger = AdLogger()

    /**
     * Runs the create loops, which block in 10 ms sleeps while a platform initializes; a cached
     * pool reuses idle threads and starts new ones, so concurrent requests do not wait behind each
     * other.
     */
    private val executor = Executors.newCachedThreadPool()

    /**
     * Every create loop posts its result through this handler, so createCallback always runs on
     * the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Fills ads once, in the fixed order bytedance, tencent, kuaishou, baidu; a platform is
     * skipped when it has no available account or its route does not resolve to a
     * PlatformAdProvider.
     */
    init {
        logger.enabled = debug
        val currentProcess = getCurrentProcessName(application)
        // 非主进程中为WebView设置独立的数据目录
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                && currentProcess != null
                && application.packageName != currentProcess) {
            // Must run before any WebView is created in this process; it gives each secondary
            // process its own WebView data directory, named by the process name.
            WebView.setDataDirectorySuffix(currentProcess)
        }
        val adWeights = ArrayList<Int>()
        val weights = adData.config?.adPlatformRatio ?: ""
        // Only digits separated by single colons are accepted, such as "3:1:2". Anything else,
        // including the empty default, leaves adWeights empty, so every platform gets weight 1.
        if ("[\\d:]+".toRegex().matches(weights)
                && !weights.startsWith(":")
                && !weights.endsWith(":")
                && weights.indexOf("::") == -1) {
            val parts = weights.split(":")
            parts.forEach { part ->
                adWeights.add(part.toInt())
            }
        }
        // 接入穿山甲广告
        getAccount("bytedance")?.let { account ->
            (ARouter.getInstance().build("/bytedancead/provider").navigation(application) as? PlatformAdProvider)?.let {
                // Each platform has a fixed position in adPlatformRatio: 0 here, 1 for tencent, 2
                // for kuaishou, 3 for baidu. With "3:1" this platform gets 3, tencent gets 1, and
                // the other two fall back to 1.
                val weight = if (adWeights.size > 0) adWeights[0] else 1
                it.initialize(application, controller, account, weight, channel, logger)
                ads.add(it)
            } ?: logger.e("穿山甲SDK未接入")
        }
        // 优量汇广告
        getAccount("tencent")?.let { account ->
            (ARouter.getInstance().build("/tencentad/provider").navigation(application) as? PlatformAdProvider)?.let {
                val weight = if (adWeights.size > 1) adWeights[1] else 1
                it.initialize(application, controller, account, weight, channel, logger)
                ads.add(it)
            } ?: logger.e("优量汇SDK未接入")
        }
        // 快手联盟广告
        getAccount("kuaishou")?.let { account ->
            (ARouter.getInstance().build("/kuaishouad/provider").navigation(application) as? PlatformAdProvider)?.let {
                val weight = if (adWeights.size > 2) adWeights[2] else 1
                it.initialize(application, controller, account, weight, channel, logger)
                ads.add(it)
            } ?: logger.e("快手联盟SDK未接入")
        }
        // 百度广告
        getAccount("baidu")?.let { account ->
            (ARouter.getInstance().build("/baidu/provider").navigation(application) as? PlatformAdProvider)?.let {
                val weight = if (adWeights.size > 3) adWeights[3] else 1
                it.initialize(application, controller, account, weight, channel, logger)
                ads.add(it)
            } ?: logger.e("百度SDK未接入")
        }
    }

    /**
     * 设备是否能显示此广告
     *
     * @param type      广告类型
     * @param force     是否是强制显示（开发者可以忽略用户的显示配置强制显示广告）
     *
     * @return  是否能显示
     */
    fun canShow(type: String, force: Boolean = false): Boolean {
        // Dispatches against a copy because dispatchPlatformAd removes rejected platforms from the
        // list it receives; ads itself must keep every loaded platform.
        return dispatchPlatformAd(ArrayList(ads), type, force) != null
    }

    fun isCodeIdExists(type: String): Boolean {
        // True when any loaded platform's account has a code id for type; unlike canShow it
        // ignores the controller, weights, init state, intervals and daily caps.
        return ads.firstOrNull { it.account().isCodeIdExists(type) } != null
    }

    /**
     * 加载并显示开屏广告
     */
    fun loadAndShowSplashAd(
        activity: Activity,
        container: ViewGroup,
        height: Int,
        force: Boolean,
        loadTimeout: Int,
        onAdLoad: (AdBean<SplashAd>?) -> Unit,
        onFinish: () -> Unit
    ) {
        // Each public loader passes the internal overload a fresh copy of ads and the request's
        // start time.
        loadAndShowSplashAd(ArrayList(ads), activity, container, height,
                force, loadTimeout, System.currentTimeMillis(), onAdLoad, onFinish)
    }

    /**
     * 加载并显示Banner广告
     */
    fun loadAndShowBannerAd(
        activity: Activity,
        container: ViewGroup,
        force: Boolean,
        loadTimeout: Int,
        onAdLoad: (AdBean<BannerAd>?) -> Unit,
        listener: AdStateListener? = null
    ) {
        loadAndShowBannerAd(ArrayList(ads), System.currentTimeMillis(), activity, container,
                force, loadTimeout, onAdLoad, listener)
    }

    /**
     * 创建Banner广告
     */
    fun createBannerAd(
        activity: Activity,
        container: ViewGroup,
        force: Boolean
    ): AdBean<BannerAd> {
        // Dispatches synchronously on the caller's thread and does not wait on initState. When no
        // platform qualifies, both fields of the returned AdBean are null.
        val platformAd = dispatchPlatformAd(ArrayList(ads), "banner", force)
        val ad = platformAd?.createBannerAd(activity, container)
        return AdBean(platformAd, ad)
    }

    /**
     * 加载并显示插屏广告
     */
    fun loadAndShowInstlAd(
        activity: Activity,
        fullScreen: Boolean,
        vertical: Boolean,
        force: Boolean,
        loadTimeout: Int,
        onAdLoad: (AdBean<InstlAd>?) -> Unit,
        callback: AdStateListener? = null
    ) {
        loadAndShowInstlAd(ArrayList(ads), System.currentTimeMillis(), activity,
                fullScreen, vertical, force, loadTimeout, onAdLoad, callback)
    }

    /**
     * 创建插屏广告
     */
    fun createInstlAd(
        activity: Activity,
        force: Boolean
    ): AdBean<InstlAd> {
        val platformAd = dispatchPlatformAd(ArrayList(ads), "inst", force)
        val ad = platformAd?.createInstlAd(activity)
        return AdBean(platformAd, ad)
    }

    fun loadAndShowRewardVideoAd(
        activity: Activity,
        loadDialog: ILoadingDialog,
        vertical: Boolean,
        force: Boolean,
        loadTimeout: Int,
        callback: RewardVideoAd.Callback?
    ) {
        loadAndShowRewardVideoAd(ArrayList(ads), System.currentTimeMillis(),
                activity, loadDialog, vertical, force, loadTimeout, callback)
    }

    /**
     * 创建激励视频广告
     */
    fun createRewardVideoAd(
        activity: Activity,
        loadDialog: ILoadingDialog,
        force: Boolean,
        callback: RewardVideoAd.Callback
    ): AdBean<RewardVideoAd> {
        val platformAd = dispatchPlatformAd(ArrayList(ads), "reward_video", force)
        val ad = platformAd?.createRewardVideoAd(activity, loadDialog)
        // The callback is attached only when an ad was created; with no qualifying platform it is
        // never invoked.
        ad?.callback = callback
        return AdBean(platformAd, ad)
    }

    fun loadAndShowNativeAd(
        activity: Activity,
        width: Int,
        force: Boolean,
        count: Int,
        loadTimeout: Int,
        onAdLoad: (AdBean<NativeAd>?) -> Unit,
        listener: NativeAd.Listener? = null
    ) {
        loadAndShowNativeAd(ArrayList(ads), System.currentTimeMillis(),
                activity, width, force, count, loadTimeout, onAdLoad, listener)
    }

    /**
     * 创建信息流广告
     */
    fun createNativeAd(
        activity: Activity,
        width: Int,
        force: Boolean
    ): AdBean<NativeAd> {
        val platformAd = dispatchPlatformAd(ArrayList(ads), "native", force)
        val ad = platformAd?.createNativeAd(activity, width)
        return AdBean(platformAd, ad)
    }

    internal fun loadAndShowRewardVideoAd(
        list: MutableList<PlatformAdProvider>,
        startTime: Long,
        activity: Activity,
        loadDialog: ILoadingDialog,
        vertical: Boolean,
        force: Boolean,
        loadTimeout: Int,
        callback: RewardVideoAd.Callback?
    ) {
        // The closure receives this same mutable list, the start time and this provider along with
        // the request arguments. createRewardVideoAd calls it on the main thread with the created
        // AdBean or null.
        createRewardVideoAd(list, activity, loadDialog, force,
                AdProviderLoadAndShowRewardVideoAdClosure(callback, loadTimeout, vertical, list, startTime,
                        this, activity, loadDialog, force))
    }

    internal fun loadAndShowNativeAd(
        list: MutableList<PlatformAdProvider>,
        startTime: Long,
        activity: Activity,
        width: Int,
        force: Boolean,
        count: Int,
        loadTimeout: Int,
        onAdLoad: (AdBean<NativeAd>) -> Unit,
        listener: NativeAd.Listener?
    ) {
        createNativeAd(list, activity, width, force,
                AdProviderLoadAndShowNativeAdClosure(loadTimeout, count, listener, this, onAdLoad, list,
                        startTime, activity, width, force))
    }

    internal fun loadAndShowInstlAd(
        list: MutableList<PlatformAdProvider>,
        startTime: Long,
        activity: Activity,
        fullScreen: Boolean,
        vertical: Boolean,
        force: Boolean,
        loadTimeout: Int,
        onAdLoad: (AdBean<InstlAd>) -> Unit,
        callback: AdStateListener?
    ) {
        createInstlAd(list, activity, force,
                AdProviderLoadAndShowInstlAdClosure(loadTimeout, fullScreen, vertical, callback, this, onAdLoad,
                        list, startTime, activity, force))
    }

    internal fun loadAndShowBannerAd(
        list: MutableList<PlatformAdProvider>,
        startTime: Long,
        activity: Activity,
        container: ViewGroup,
        force: Boolean,
        loadTimeout: Int,
        onAdLoad: (AdBean<BannerAd>) -> Unit,
        listener: AdStateListener?
    ) {
        createBannerAd(list, activity, container, force,
                AdProviderLoadAndShowBannerAdClosure(loadTimeout, listener, this, onAdLoad, list, startTime,
                        activity, container, force))
    }

    internal fun loadAndShowSplashAd(
        list: MutableList<PlatformAdProvider>,
        activity: Activity,
        container: ViewGroup,
        height: Int,
        force: Boolean,
        loadTimeout: Int,
        startTime: Long,
        onAdLoad: (AdBean<SplashAd>) -> Unit,
        onFinish: () -> Unit
    ) {
        // This overload takes startTime after loadTimeout, whereas the other internal overloads
        // take it second; keep that order in mind when calling it.
        createSplashAd(list, activity, container, height, force,
                AdProviderLoadAndShowSplashAdClosure(onFinish, onAdLoad, container, list, startTime, loadTimeout,
                        this, activity, height, force))
    }

    private fun createSplashAd(
        list: MutableList<PlatformAdProvider>,
        activity: Activity,
        container: ViewGroup,
        height: Int,
        force: Boolean,
        createCallback: (AdBean<SplashAd>?) -> Unit
    ) {
        // The loop runs off the main thread because it may sleep repeatedly until the platform
        // finishes initializing or the deadline passes.
        executor.execute {
            val startTime = System.currentTimeMillis()
            var platform = dispatchPlatformAd(list, "splash", force)
            var ad: SplashAd? = null
            var isLooping = true
            while (platform != null && isLooping
                    && (System.currentTimeMillis() - startTime) < CREATE_AD_TIMEOUT_MILLIS) {
                // 0：平台不可用，换下一个平台；1：已初始化，创建广告；其他：等待初始化
                when (platform.initState) {
                    // dispatchPlatformAd already rejects initState 0, so this branch handles a
                    // platform that drops to 0 while the loop waits. Removing it lets the next
                    // dispatch pick another platform from the shrinking list.
                    0 -> {
                        list.remove(platform)
                        platform = dispatchPlatformAd(list, "splash", force)
                    }
                    1 -> {
                        // A null return here still ends the loop, so the result is null rather
                        // than a retry on another platform.
                        ad = platform.createSplashAd(activity, container, height)
                        isLooping = false
                    }
                    else -> Thread.sleep(10)
                }
            }
            mainHandler.post {
                // ad and platform are copied into vals because captured vars cannot be smart-cast.
                // The callback gets null when no platform qualified, the 1200 ms passed while
                // waiting, or creation returned null.
                val createdAd = ad
                val provider = platform
                createCallback(if (createdAd != null && provider != null) AdBean(provider, createdAd) else null)
            }
        }
    }

    private fun createBannerAd(
        list: MutableList<PlatformAdProvider>,
        activity: Activity,
        container: ViewGroup,
        force: Boolean,
        createCallback: (AdBean<BannerAd>?) -> Unit
    ) {
        // Same polling loop as createSplashAd, dispatching and creating for type "banner".
        executor.execute {
            val startTime = System.currentTimeMillis()
            var platform = dispatchPlatformAd(list, "banner", force)
            var ad: BannerAd? = null
            var isLooping = true
            while (platform != null && isLooping
                    && (System.currentTimeMillis() - startTime) < CREATE_AD_TIMEOUT_MILLIS) {
                // 0：平台不可用，换下一个平台；1：已初始化，创建广告；其他：等待初始化
                when (platform.initState) {
                    0 -> {
                        list.remove(platform)
                        platform = dispatchPlatformAd(list, "banner", force)
                    }
                    1 -> {
                        ad = platform.createBannerAd(activity, container)
                        isLooping = false
                    }
                    else -> Thread.sleep(10)
                }
            }
            mainHandler.post {
                val createdAd = ad
                val provider = platform
                createCallback(if (createdAd != null && provider != null) AdBean(provider, createdAd) else null)
            }
        }
    }

    private fun createInstlAd(
        list: MutableList<PlatformAdProvider>,
        activity: Activity,
        force: Boolean,
        createCallback: (AdBean<InstlAd>?) -> Unit
    ) {
        // Same polling loop as createSplashAd, dispatching and creating for type "inst".
        executor.execute {
            val startTime = System.currentTimeMillis()
            var platform = dispatchPlatformAd(list, "inst", force)
            var ad: InstlAd? = null
            var isLooping = true
            while (platform != null && isLooping
                    && (System.currentTimeMillis() - startTime) < CREATE_AD_TIMEOUT_MILLIS) {
                // 0：平台不可用，换下一个平台；1：已初始化，创建广告；其他：等待初始化
                when (platform.initState) {
                    0 -> {
                        list.remove(platform)
                        platform = dispatchPlatformAd(list, "inst", force)
                    }
                    1 -> {
                        ad = platform.createInstlAd(activity)
                        isLooping = false
                    }
                    else -> Thread.sleep(10)
                }
            }
            mainHandler.post {
                val createdAd = ad
                val provider = platform
                createCallback(if (createdAd != null && provider != null) AdBean(provider, createdAd) else null)
            }
        }
    }

    private fun createRewardVideoAd(
        list: MutableList<PlatformAdProvider>,
        activity: Activity,
        loadDialog: ILoadingDialog,
        force: Boolean,
        createCallback: (AdBean<RewardVideoAd>?) -> Unit
    ) {
        // Same polling loop as createSplashAd, for type "reward_video"; the caller's loadDialog
        // goes to the platform.
        executor.execute {
            val startTime = System.currentTimeMillis()
            var platform = dispatchPlatformAd(list, "reward_video", force)
            var ad: RewardVideoAd? = null
            var isLooping = true
            while (platform != null && isLooping
                    && (System.currentTimeMillis() - startTime) < CREATE_AD_TIMEOUT_MILLIS) {
                // 0：平台不可用，换下一个平台；1：已初始化，创建广告；其他：等待初始化
                when (platform.initState) {
                    0 -> {
                        list.remove(platform)
                        platform = dispatchPlatformAd(list, "reward_video", force)
                    }
                    1 -> {
                        ad = platform.createRewardVideoAd(activity, loadDialog)
                        isLooping = false
                    }
                    else -> Thread.sleep(10)
                }
            }
            mainHandler.post {
                val createdAd = ad
                val provider = platform
                createCallback(if (createdAd != null && provider != null) AdBean(provider, createdAd) else null)
            }
        }
    }

    private fun createNativeAd(
        list: MutableList<PlatformAdProvider>,
        activity: Activity,
        width: Int,
        force: Boolean,
        createCallback: (AdBean<NativeAd>?) -> Unit
    ) {
        // Same polling loop as createSplashAd, for type "native" with the requested width.
        executor.execute {
            val startTime = System.currentTimeMillis()
            var platform = dispatchPlatformAd(list, "native", force)
            var ad: NativeAd? = null
            var isLooping = true
            while (platform != null && isLooping
                    && (System.currentTimeMillis() - startTime) < CREATE_AD_TIMEOUT_MILLIS) {
                // 0：平台不可用，换下一个平台；1：已初始化，创建广告；其他：等待初始化
                when (platform.initState) {
                    0 -> {
                        list.remove(platform)
                        platform = dispatchPlatformAd(list, "native", force)
                    }
                    1 -> {
                        ad = platform.createNativeAd(activity, width)
                        isLooping = false
                    }
                    else -> Thread.sleep(10)
                }
            }
            mainHandler.post {
                val createdAd = ad
                val provider = platform
                createCallback(if (createdAd != null && provider != null) AdBean(provider, createdAd) else null)
            }
        }
    }

    /**
     * 通过权重  & 显示次数确定当前使用哪个平台的广告
     * @return  返回可用的平台广告
     */
    private fun dispatchPlatformAd(
        list: MutableList<PlatformAdProvider>,
        type: String,
        force: Boolean
    ) : PlatformAdProvider? {
        // The controller's veto comes first and is not bypassed by force.
        if (!controller.canAdShow()) {
            logger.d("[${type}]广告分配失败：不支持显示")
            return null
        }
        // Any dispatchMode other than "random", including a null config, picks the highest weight.
        val platformAd = if (adData.config?.dispatchMode == "random") {
            // 随机分配
            randomByWeight(list)
        } else {
            // 优先展示权重高的
            getMaxWeight(list)
        }
        // Both selectors skip weight-0 platforms, so a non-empty list whose remaining platforms
        // all have weight 0 also ends here.
        if (platformAd == null) {
            logger.d("[${type}]广告分配失败：没有可用广告平台（不支持广告类型、" +
                    "没有广告位、未达显示要求）")
            return null
        }
        // 平台不可用、平台广告实例不支持此类型的广告、广告位不存在时不显示广告
        if (platformAd.isAdSupported(type)
                && platformAd.initState != 0
                && platformAd.account().isCodeIdExists(type)) {
            // 获取上次显示广告的时间
            val lastTime = ShowHistory.getDisplayTime(platformAd.account().id!!, type)
            // defaultShowInterval is used only when config is null. A negative interval blocks
            // this type unless force is set.
            val minIntervalTime = (adData.config ?: defaultShowInterval).getInterval(type)
            // 广告每天最多显示次数
            val dayMaxTimes = adData.config?.getDayMaxTimes(type) ?: -1
            // 广告当天已显示的次数
            val times = ShowHistory.getDayDisplayTimes(platformAd.account().id!!, type)
            // force skips only the interval and daily-cap checks, not type support, init state or
            // code id. For example, with dayMaxTimes 5 and 5 shows today, 5 > 5 fails. With a
            // 30000 ms interval and a show 10 s ago, the elapsed-time check fails.
            if (force || ((dayMaxTimes < 0 || dayMaxTimes > times)
                    && (System.currentTimeMillis() - lastTime) >= minIntervalTime
                    && minIntervalTime >= 0)) {
                logger.i("广告分配成功，平台：${platformAd.account().platform}，" +
                        "权重：${platformAd.weightValue()}，" +
                        "appId：${platformAd.account().unionAppId}，类型：$type")
                return platformAd
            }
        }
        // 广告不满足显示条件，移除当前广告平台
        list.remove(platformAd)
        // Recursion ends because each call removes one platform; once the list is empty, both
        // selectors return null.
        return dispatchPlatformAd(list, type, force)
    }

    /**
     * 按权重随机分配平台广告
     */
    private fun <T : IWeight> randomByWeight(list: List<T>) : T? {
        // Only positive weights take part; zero or negative weights can never be chosen.
        val copy = ArrayList<T>()
        list.forEach {
            if (it.weightValue() > 0) {
                copy.add(it)
            }
        }
        return when {
            copy.isEmpty() -> null
            copy.size == 1 -> copy[0]
            else -> {
                var weight = 0
                copy.forEach {
                    weight += it.weightValue() * 10000
                }
                // Weights are scaled by 10000 before drawing. With weights 3 and 1 the total is
                // 40000 and random falls in 0..39999. Values up to 30000 stop at the first item,
                // where tempWeight is 30000, and higher values reach the second.
                val random = Random().nextInt(weight)
                var tempWeight = 0
                var ret: T? = null
                for (t in copy) {
                    tempWeight += t.weightValue() * 10000
                    // An item is taken once random is at most the running total, so random equal
                    // to a boundary selects the earlier item.
                    if (random > tempWeight) {
                        continue
                    }
                    ret = t
                    break
                }
                ret
            }
        }
    }

    /**
     * 获取权重最大的对象（有可能存在多个）
     */
    private fun <T : IWeight> getMaxWeight(list: List<T>) : T? {
        var maxWeight = 0
        var iterator = list.iterator()
        if (!iterator.hasNext()) {
            return null
        }
        var bestCandidate = iterator.next()
        maxWeight = bestCandidate.weightValue()
        while (iterator.hasNext()) {
            val next = iterator.next()
            val weightValue = next.weightValue()
            // Strict comparison keeps the first item met at the maximum; ties are resolved below,
            // not here.
            if (maxWeight < weightValue) {
                bestCandidate = next
                maxWeight = weightValue
            }
        }
        val copy = ArrayList<T>()
        list.forEach {
            // Collects every item sharing the maximum weight. With weights 2, 5, 5 both 5s are
            // kept and randomByWeight picks between them with equal totals.
            if (it.weightValue() == bestCandidate.weightValue()) {
                copy.add(it)
            }
        }
        // If the maximum is 0, randomByWeight filters out every item and returns null.
        return randomByWeight(copy)
    }

    private fun getAccount(platform: String) : AdAccount? {
        try {
            // Picks one of the platform's available accounts by weight. An empty list gives null
            // and falls through to the warning below.
            return randomByWeight(getAvailableAccounts(platform))
        } catch (e: Throwable) {
            // After a thrown error, execution also reaches the warning and returns null.
            logger.e("获取广告账号失败：${e.message ?: e.javaClass.name}")
        }
        logger.w("未发现[${platform}]平台广告账号")
        return null
    }

    private fun getAvailableAccounts(platform: String) : List<AdAccount> {
        val ret = ArrayList<AdAccount>()
        // availableAccounts is a comma-separated id list. A null config or an empty string yields
        // no accounts, so no platform gets loaded.
        val ids = adData.config?.availableAccounts ?: ""
        val accounts = adData.accounts
        if (!accounts.isNullOrEmpty() && ids.isNotEmpty()) {
            val idArray = ids.split(",")
            accounts.forEach {
                val id = it.id
                if (it.platform == platform && id != null) {
                    // Matching compares exact strings, so "12,15" matches an account with id 15,
                    // but "12, 15" does not, because of the space.
                    if (idArray.contains(id.toString())) {
                        ret.add(it)
                    }
                }
            }
        }
        return ret
    }

    private fun getCurrentProcessName(context: Context): String? {
        // Returns the name of the running process entry whose pid matches this process, or null
        // when none matches.
        val pid = android.os.Process.myPid()
        var processName: String? = null
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (process in manager.runningAppProcesses) {
            if (process.pid == pid) {
                processName = process.processName
                break
            }
        }
        return processName
    }

}
