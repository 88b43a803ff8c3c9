/*
 * Supplies integer intervals per ad format, by type string or accessor.
 */
package com.github.fendarel.ad

interface ShowInterval {

    fun getInterval(type: String): Int

    fun rewardVideo(): Int

    fun banner(): Int

    fun splash(): Int

    fun instl(): Int

    fun native_(): Int

}
