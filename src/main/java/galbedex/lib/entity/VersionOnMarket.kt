package galbedex.lib.entity

class VersionOnMarket {
    var version: Int? = null

    /**
     * 是否提示更新
     */
    var prompt: Boolean? = null

    var forceUpdate: Boolean? = null
}
