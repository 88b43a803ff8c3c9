/*
 * Holds one bidding slot's code id, network name and eCPM; ordering uses eCPM alone, so an
 * ascending sort puts the lowest bid first.
 */
package org.nordaren.easyads.bean

/**
 * 竞价广告位的对象
 */
data class BiddingAdn(val codeId: String, val adnName: String, val ecpm: Double) : Comparable<BiddingAdn> {
    /**
     * 按ecpm升序比较
     */
    override fun compareTo(other: BiddingAdn): Int {
        return ecpm.compareTo(other.ecpm)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as BiddingAdn
        if (codeId != other.codeId) return false
        if (adnName != other.adnName) return false
        return ecpm == other.ecpm
    }

    override fun hashCode(): Int {
        var result = codeId.hashCode()
        // adnName is left out of the hash, so objects that equals accepts still hash alike, since
        // equals also checks codeId and ecpm.
        result = 31 * result + ecpm.hashCode()
        return result
    }

    override fun toString(): String {
        return "BiddingAdn【codeId = $codeId，adnName = $adnName，price = $ecpm】"
    }
}
