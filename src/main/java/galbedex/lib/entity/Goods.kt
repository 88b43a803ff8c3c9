/*
 * Holds one product's fields. The prices are private strings, so they can only be set through the
 * Float setters and read through the String getters.
 */
package galbedex.lib.entity

import b.c.a.e.e0

class Goods {
    var id: Int? = null

    var name: String? = null

    private var nowPrice: String? = null

    private var originPrice: String? = null

    /**
     * A null or empty stored price returns "0" without calling e0.c.
     */
    fun getNowPrice(): String = if (nowPrice.isNullOrEmpty()) "0"  else e0.c(nowPrice!!)
    fun getOriginPrice(): String = if (originPrice.isNullOrEmpty()) "0"  else e0.c(originPrice!!)

    /**
     * Truncates toward zero, so 9.99f stores "9". A null price stores "0".
     */
    fun setNowPrice(price: Float?) {
        nowPrice = price?.toInt()?.toString() ?: "0"
    }

    fun setOriginPrice(price: Float?) {
        originPrice = price?.toInt()?.toString() ?: "0"
    }

    var type: Int? = null

    var recommend: Boolean = false

    var effectiveDays: Int? = null

    var appId: String? = null

    var sortNo: Int? = null

    var checked: Boolean = false
}
