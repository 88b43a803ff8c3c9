/*
 * Describes one ad account on a platform and finds its ad unit codes by ad type and render type.
 * The per-type getters are thin wrappers over one generic search. It also reports its weight
 * through IWeight, treating a null weight as 1.
 */
package com.github.fendarel.ad

class AdAccount : IWeight {

    var id: Int? = null
    var platform: String? = null
    var codes: List<AdCode>? = null
    var unionAppId: String? = null
    var unionAppName: String? = null
    var weight: Int? = 1

    fun getBannerCodeId(renderType: Int): String? {
        return getCodeId("banner", renderType)
    }

    /**
     * Returns the codeId of the first code whose type and renderType both match, for example
     * ("splash", 0). The result is null when codes is null, when nothing matches, or when the
     * match has no codeId.
     */
    fun getCodeId(type: String, renderType: Int): String? {
        return codes?.firstOrNull { it.type == type && it.renderType == renderType }?.let { return it.codeId }
    }

    fun getInstlCodeId(renderType: Int): String? {
        return getCodeId("inst", renderType)
    }

    fun getNativeCodeId(renderType: Int): String? {
        return getCodeId("native", renderType)
    }

    fun getRewardVideoCodeId(renderType: Int): String? {
        return getCodeId("reward_video", renderType)
    }

    fun getSplashCodeId(renderType: Int): String? {
        return getCodeId("splash", renderType)
    }

    /**
     * Only type is checked, so a code with any renderType counts.
     */
    fun isCodeIdExists(type: String): Boolean {
        return codes?.firstOrNull { it.type == type } != null
    }

    override fun weightValue(): Int {
        return weight ?: 1
    }
}
