package galbedex.lib.entity

/**
 * 应用全量信息
 */
class AppInfo {
    /**
     * 隐私政策弹窗的内容
     */
    var policyDialogContent: String? = null

    var agreementUrl: String? = null

    var policyUrl: String? = null

    /**
     * 第三方共享清单
     */
    var sdkListUrl: String? = null

    /**
     * 个人信息收集清单
     */
    var personalInfoCollectionListUrl: String? = null

    /**
     * ICP备案号
     */
    var icpApp: String? = null

    var contact: CustomerServiceContact? = null

    /**
     * 第三方登录平台的应用参数
     */
    var openPlatformApps: List<OpenPlatformApp>? = null

    var adData: AdData? = null

    /**
     * 请求的IP的位置信息
     */
    var ipGeoInfo: IpGeoInfo? = null

    var latestVerInfo: UpdateInfo? = null

    var latestPgyerVerInfo: UpdateInfo? = null

    /**
     * 应用市场上的版本
     */
    var verOnMarket: VersionOnMarket? = null

    /**
     * 是否需要查询应用市场上的版本，见[galbedex.lib.helper.MarketVersionChecker]
     */
    var versionOnMarketQueryRequired: Boolean? = null

    /**
     * 自定义开屏
     */
    var customSplashAd: CustomSplashAd? = null

    class OpenPlatformApp {
        /**
         * QQ、WeiXin、DouYin
         */
        var platform: String? = null

        var appKey: String? = null
    }

    class CustomSplashAd {
        /**
         * 图片或视频地址
         */
        var url: String? = null

        var isVideo: Boolean? = null

        var pkgName: String? = null

        var detailUrl: String? = null

        var defaultDetailUrl: String? = null
    }
}
