package galbedex.lib.entity

/**
 * 广告控制，时长单位为分钟，从首次运行起算，负数表示不显示
 */
class AdCtrl {
    var splashShutDuration: Int? = null

    var bannerShutDuration: Int? = null

    var nativeShutDuration: Int? = null

    var instlShutDuration: Int? = null

    var rewardShutDuration: Int? = null

    var shakeShutDuration: Int? = null

    /**
     * 首次（未登录时）不显示开屏
     */
    var disableSplashFirstTime: Boolean? = null
}
