package galbedex.lib.entity

/**
 * 推荐应用的配置
 */
class RecommendAppConfig {
    var apps: List<RecommendApp>? = null

    /**
     * 图片宽高比，如"H,2:1"
     */
    var dimensionRatio: String? = null

    /**
     * 轮播间隔，毫秒
     */
    var loopTime: Long? = null

    /**
     * 点击是否跳转应用市场
     */
    var clickable: Boolean? = null

    /**
     * 是否显示关闭按钮
     */
    var closeable: Boolean? = null
}
