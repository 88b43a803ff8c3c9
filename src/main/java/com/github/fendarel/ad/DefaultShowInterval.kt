/*
 * Supplies fixed minimum display intervals in milliseconds, one for each ad type string.
 */
package com.github.fendarel.ad

class DefaultShowInterval : ShowInterval {
    override fun getInterval(type: String): Int {
        // Keys match the type strings the ad classes write to ShowHistory, and an unknown type
        // gives 0. For example, "splash" gives 3 * 60 * 1000 = 180000.
        return when (type) {
            "native" -> native_()
            "banner" -> banner()
            "splash" -> splash()
            "inst" -> instl()
            "reward_video" -> rewardVideo()

            else -> 0
        }
    }

    override fun native_(): Int {
        return 1 * 60 * 1000
    }

    override fun banner(): Int {
        return 3 * 60 * 1000
    }

    override fun splash(): Int {
        return 3 * 60 * 1000
    }

    override fun instl(): Int {
        return 5 * 60 * 1000
    }

    override fun rewardVideo(): Int {
        return 3 * 60 * 1000
    }
}
