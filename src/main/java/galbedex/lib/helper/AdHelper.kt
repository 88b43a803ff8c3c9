package galbedex.lib.helper

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.annotation.Keep
import ad.config.b_2
import ad.config.c_2
import ad.config.d_2
import ad.config.f_2
import ad.config.h_2
import galbedex.lib.MKMP
import galbedex.lib.entity.AdCtrl
import galbedex.lib.utils.AppUtils
import org.nordaren.easyads.e_2

@Keep
object AdHelper {
    fun hasBanner(): Boolean {
        return isNoAdTimePassed("banner", AppUtils.appConfig?.adCtrl) && e_2.p("banner")
    }

    fun hasFeed(): Boolean {
        return isNoAdTimePassed("feed", AppUtils.appConfig?.adCtrl) && e_2.p("feed")
    }

    fun hasFullVideo(): Boolean {
        val adCtrl = AppUtils.appConfig?.adCtrl
        return isNoAdTimePassed("full_video_vertical", adCtrl) && (e_2.p("full_video_vertical") || e_2.p("full_video_landscape"))
    }

    fun hasInterstitial(): Boolean {
        val adCtrl = AppUtils.appConfig?.adCtrl
        return isNoAdTimePassed("interstitial_vertical", adCtrl) && (e_2.p("interstitial_vertical") || e_2.p("interstitial_landscape"))
    }

    fun hasReward(): Boolean {
        val adCtrl = AppUtils.appConfig?.adCtrl
        return isNoAdTimePassed("reward_vertical", adCtrl) && (e_2.p("reward_vertical") || e_2.p("reward_landscape"))
    }

    fun hasSplash(): Boolean {
        return isNoAdTimePassed("splash", AppUtils.appConfig?.adCtrl) && e_2.p("splash")
    }

    fun isNoAdTimePassed(type: String, ctrl: AdCtrl?): Boolean {
        val firstRunTimestamp = MKMP.getInstance().appFirstRunTimestamp()
        // 如果首次运行的时间戳<=0，正常查询广告
        if (firstRunTimestamp > 0 && ctrl != null) {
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
            val elapsed = System.currentTimeMillis() - firstRunTimestamp
            // 未过免广时长，不显示
            if (duration !in 0..elapsed) {
                if (duration < 0) {
                    e_2.h().c("广告不支持显示：已被禁用（免显时长为负数）")
                } else {
                    e_2.h().c("广告不支持显示：距离首次安装未过免显时长，时长 = ${duration}毫秒，剩余 = ${duration - elapsed}毫秒")
                }
                // 当前是调试模式则继续显示
                if (MKMP.getInstance().isDebugMode()) {
                    e_2.h().a("当前为调试模式，绕过限制")
                } else {
                    return false
                }

            }
        }

        return true
    }

    fun showBanner(activity: ComponentActivity, container: ViewGroup, option: b_2) {
        if (!isNoAdTimePassed("banner", AppUtils.appConfig?.adCtrl)) {
            option.d()?.i(null)
        } else {
            if (!e_2.r()) {
                option.d()?.i(null)
                MKMP.getInstance().initEasyAds()
                e_2.h().c("横幅不支持显示，EasyAds未初始化")
            } else {
                e_2.t(activity, container, option)
            }
        }
    }

    fun showFeed(activity: ComponentActivity, container: ViewGroup, option: c_2) {
        if (!isNoAdTimePassed("feed", AppUtils.appConfig?.adCtrl)) {
            option.d()?.i(null)
        } else {
            if (!e_2.r()) {
                option.d()?.i(null)
                MKMP.getInstance().initEasyAds()
                e_2.h().c("信息流不支持显示，EasyAds未初始化")
            } else {
                e_2.u(activity, container, option)
            }
        }
    }

    fun showFullVideo(activity: ComponentActivity, option: d_2) {
        if (!isNoAdTimePassed("full_video_vertical", AppUtils.appConfig?.adCtrl)) {
            option.d()?.i(null)
        } else {
            if (!e_2.r()) {
                option.d()?.i(null)
                MKMP.getInstance().initEasyAds()
                e_2.h().c("插屏不支持显示，EasyAds未初始化")
            } else {
                e_2.v(activity, option)
            }
        }
    }

    fun showInterstitial(activity: ComponentActivity, option: c2.e_2) {
        if (!isNoAdTimePassed("interstitial_vertical", AppUtils.appConfig?.adCtrl)) {
            option.d()?.i(null)
        } else {
            if (!e_2.r()) {
                option.d()?.i(null)
                MKMP.getInstance().initEasyAds()
                e_2.h().c("插屏不支持显示，EasyAds未初始化")
            } else {
                e_2.w(activity, option)
            }
        }
    }

    fun showReward(activity: ComponentActivity, option: f_2) {
        if (!isNoAdTimePassed("reward_vertical", AppUtils.appConfig?.adCtrl)) {
            option.d()?.i(null)
        } else {
            if (!e_2.r()) {
                option.d()?.i(null)
                MKMP.getInstance().initEasyAds()
                e_2.h().c("激励视频不支持显示，EasyAds未初始化")
            } else {
                e_2.y(activity, option)
            }
        }
    }

    fun showSplash(activity: ComponentActivity, container: ViewGroup, option: h_2) {
        if (!isNoAdTimePassed("splash", AppUtils.appConfig?.adCtrl)) {
            option.o().invoke(false)
        } else {
            if (!e_2.r()) {
                option.o().invoke(false)
                MKMP.getInstance().initEasyAds()
                e_2.h().c("开屏不支持显示，EasyAds未初始化")
            } else {
                e_2.z(activity, container, option)
            }
        }
    }
}
