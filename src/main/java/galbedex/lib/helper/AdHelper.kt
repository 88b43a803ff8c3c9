/*
 * Decides whether each kind of ad may be shown, and shows it through EasyAds. The decision has two
 * parts: a per-type "no-ad" period counted in minutes from the app's first run, read from the
 * remote `adCtrl` config, and, for the `has*` checks, whether EasyAds has a code id for that slot.
 * The `show*` methods first apply the no-ad check. Then they check that EasyAds is initialized,
 * and only then hand off to the matching EasyAds call. When a show is refused, the caller is told
 * at once through the option's listener or callback, so nothing is left waiting.
 */
package galbedex.lib.helper

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.annotation.Keep
import ad.config.AdCallbackConfig
import ad.config.AdSlotConfig
import ad.config.FullInterstitialOption
import ad.config.InterstitialOption
import ad.config.RewardOption
import ad.config.WatermarkConfig
import galbedex.lib.MKMP
import galbedex.lib.entity.AdCtrl
import galbedex.lib.utils.AppUtils
import org.nordaren.easyads.EasyAds

@Keep
object AdHelper {
    fun hasBanner(): Boolean {
        return isNoAdTimePassed("banner", AppUtils.appConfig?.adCtrl) && EasyAds.isCodeIdExists("banner")
    }

    fun hasFeed(): Boolean {
        return isNoAdTimePassed("feed", AppUtils.appConfig?.adCtrl) && EasyAds.isCodeIdExists("feed")
    }

    fun hasFullVideo(): Boolean {
        val adCtrl = AppUtils.appConfig?.adCtrl
        // Either orientation counts as available. The gate uses the vertical key, which maps to
        // the same duration as the landscape key.
        return isNoAdTimePassed("full_video_vertical", adCtrl) && (EasyAds.isCodeIdExists("full_video_vertical") || EasyAds.isCodeIdExists("full_video_landscape"))
    }

    fun hasInterstitial(): Boolean {
        val adCtrl = AppUtils.appConfig?.adCtrl
        return isNoAdTimePassed("interstitial_vertical", adCtrl) && (EasyAds.isCodeIdExists("interstitial_vertical") || EasyAds.isCodeIdExists("interstitial_landscape"))
    }

    fun hasReward(): Boolean {
        val adCtrl = AppUtils.appConfig?.adCtrl
        return isNoAdTimePassed("reward_vertical", adCtrl) && (EasyAds.isCodeIdExists("reward_vertical") || EasyAds.isCodeIdExists("reward_landscape"))
    }

    fun hasSplash(): Boolean {
        return isNoAdTimePassed("splash", AppUtils.appConfig?.adCtrl) && EasyAds.isCodeIdExists("splash")
    }

    /**
     * Returns true when ads of `type` may be shown. With no recorded first-run time (0 or less) or
     * no config, nothing is restricted.
     */
    fun isNoAdTimePassed(type: String, ctrl: AdCtrl?): Boolean {
        val firstRunTimestamp = MKMP.getInstance().appFirstRunTimestamp()
        // 如果首次运行的时间戳<=0，正常查询广告
        if (firstRunTimestamp > 0 && ctrl != null) {
            // Any type not listed maps to 0, and so does a null duration, so those types pass as
            // soon as any time has elapsed.
            val dis = when (type) {
                "splash" -> ctrl.splashShutDuration
                "banner" -> ctrl.bannerShutDuration
                "feed" -> ctrl.nativeShutDuration
                "interstitial_landscape", "interstitial_vertical" -> ctrl.instlShutDuration
                "full_video_landscape", "full_video_vertical" -> ctrl.instlShutDuration
                "reward_landscape", "reward_vertical" -> ctrl.rewardShutDuration
                else -> 0
            } ?: 0
            // 免广告时长为负数，代表不显示（完全免广）
            val duration = dis * 60_000L
            // If the clock reads earlier than the first-run stamp, `elapsed` is negative and the
            // range below is empty. In that case even a zero duration blocks.
            val elapsed = System.currentTimeMillis() - firstRunTimestamp
            // 未过免广时长，不显示
            if (duration !in 0..elapsed) {
                if (duration < 0) {
                    EasyAds.logger.warn("广告不支持显示：已被禁用（免显时长为负数）")
                } else {
                    EasyAds.logger.warn("广告不支持显示：距离首次安装未过免显时长，时长 = ${duration}毫秒，剩余 = ${duration - elapsed}毫秒")
                }
                // 当前是调试模式则继续显示
                if (MKMP.getInstance().isDebugMode()) {
                    EasyAds.logger.info("当前为调试模式，绕过限制")
                } else {
                    // In debug mode the block is only logged and the method falls through to true.
                    return false
                }

            }
        }

        return true
    }

    /**
     * The container and option are passed to EasyAds unchanged; only the gating happens here.
     */
    fun showBanner(activity: ComponentActivity, container: ViewGroup, option: AdSlotConfig) {
        if (!isNoAdTimePassed("banner", AppUtils.appConfig?.adCtrl)) {
            option.listener?.onLoadFail(null)
        } else {
            if (!EasyAds.isInitialized) {
                // The failure is reported before initialization is started. This call does not
                // retry, so the caller has to ask again once EasyAds is ready.
                option.listener?.onLoadFail(null)
                MKMP.getInstance().initEasyAds()
                EasyAds.logger.warn("横幅不支持显示，EasyAds未初始化")
            } else {
                EasyAds.showBanner(activity, container, option)
            }
        }
    }

    fun showFeed(activity: ComponentActivity, container: ViewGroup, option: WatermarkConfig) {
        if (!isNoAdTimePassed("feed", AppUtils.appConfig?.adCtrl)) {
            option.listener?.onLoadFail(null)
        } else {
            if (!EasyAds.isInitialized) {
                option.listener?.onLoadFail(null)
                MKMP.getInstance().initEasyAds()
                EasyAds.logger.warn("信息流不支持显示，EasyAds未初始化")
            } else {
                EasyAds.showFeed(activity, container, option)
            }
        }
    }

    fun showFullVideo(activity: ComponentActivity, option: FullInterstitialOption) {
        // Uses the vertical key for both orientations, because both map to the same duration.
        if (!isNoAdTimePassed("full_video_vertical", AppUtils.appConfig?.adCtrl)) {
            option.listener?.onLoadFail(null)
        } else {
            if (!EasyAds.isInitialized) {
                option.listener?.onLoadFail(null)
                MKMP.getInstance().initEasyAds()
                EasyAds.logger.warn("插屏不支持显示，EasyAds未初始化")
            } else {
                EasyAds.showFullVideo(activity, option)
            }
        }
    }

    fun showInterstitial(activity: ComponentActivity, option: InterstitialOption) {
        if (!isNoAdTimePassed("interstitial_vertical", AppUtils.appConfig?.adCtrl)) {
            option.listener?.onLoadFail(null)
        } else {
            if (!EasyAds.isInitialized) {
                option.listener?.onLoadFail(null)
                MKMP.getInstance().initEasyAds()
                EasyAds.logger.warn("插屏不支持显示，EasyAds未初始化")
            } else {
                EasyAds.showInterstitial(activity, option)
            }
        }
    }

    fun showReward(activity: ComponentActivity, option: RewardOption) {
        if (!isNoAdTimePassed("reward_vertical", AppUtils.appConfig?.adCtrl)) {
            option.listener?.onLoadFail(null)
        } else {
            if (!EasyAds.isInitialized) {
                option.listener?.onLoadFail(null)
                MKMP.getInstance().initEasyAds()
                EasyAds.logger.warn("激励视频不支持显示，EasyAds未初始化")
            } else {
                EasyAds.showReward(activity, option)
            }
        }
    }

    /**
     * Splash reports refusal through `callback(false)` rather than a listener `onLoadFail`, so the
     * caller can continue past the splash.
     */
    fun showSplash(activity: ComponentActivity, container: ViewGroup, option: AdCallbackConfig) {
        if (!isNoAdTimePassed("splash", AppUtils.appConfig?.adCtrl)) {
            option.callback.invoke(false)
        } else {
            if (!EasyAds.isInitialized) {
                option.callback.invoke(false)
                MKMP.getInstance().initEasyAds()
                EasyAds.logger.warn("开屏不支持显示，EasyAds未初始化")
            } else {
                EasyAds.showSplash(activity, container, option)
            }
        }
    }
}
