/*
 * Holds an app's ad settings: per-type show intervals, daily show caps, a dispatch mode, and
 * account and ratio strings. Intervals and caps are looked up by the type keys that ad codes use:
 * "banner", "inst", "native", "splash" and "reward_video". An unset interval falls back to
 * DefaultShowInterval, while an unset cap yields -1.
 */
package com.github.fendarel.ad

class AdConfig : ShowInterval {

    var appId: String? = null
    var adPlatformRatio: String? = null
    var availableAccounts: String? = null
    var bannerInterval: Int? = null
    var nativeInterval: Int? = null
    var splashInterval: Int? = null
    var instlInterval: Int? = null
    var rewardInterval: Int? = null

    var bannerDayMaxTimes: Int? = null
    var nativeDayMaxTimes: Int? = null
    var splashDayMaxTimes: Int? = null
    var instlDayMaxTimes: Int? = null
    var rewardDayMaxTimes: Int? = null

    var dispatchMode: String? = "waterfalls"

    /**
     * Supplies the fallback for each interval field left null.
     */
    private val defaultShowInterval = DefaultShowInterval()

    /**
     * A null cap or an unknown type gives -1; for example, getDayMaxTimes("inst") with
     * instlDayMaxTimes unset returns -1.
     */
    fun getDayMaxTimes(type: String): Int {
        return when (type) {
            "banner" -> bannerDayMaxTimes ?: -1
            "inst" -> instlDayMaxTimes ?: -1
            "native" -> nativeDayMaxTimes ?: -1
            "splash" -> splashDayMaxTimes ?: -1
            "reward_video" -> rewardDayMaxTimes ?: -1
            else -> -1
        }
    }

    /**
     * An unknown type gets 0 instead of a default interval, while each known type goes through its
     * override below.
     */
    override fun getInterval(type: String): Int {
        return when (type) {
            "banner" -> banner()
            "inst" -> instl()
            "native" -> native_()
            "splash" -> splash()
            "reward_video" -> rewardVideo()
            else -> 0
        }
    }

    override fun banner(): Int {
        return bannerInterval ?: defaultShowInterval.banner()
    }

    override fun instl(): Int {
        return instlInterval ?: defaultShowInterval.instl()
    }

    override fun native_(): Int {
        return nativeInterval ?: defaultShowInterval.native_()
    }

    override fun rewardVideo(): Int {
        return rewardInterval ?: defaultShowInterval.rewardVideo()
    }

    override fun splash(): Int {
        return splashInterval ?: defaultShowInterval.splash()
    }
}
