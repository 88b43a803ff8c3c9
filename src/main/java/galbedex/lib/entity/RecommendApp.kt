package galbedex.lib.entity

/**
 * 推荐的应用
 */
class RecommendApp {
    var packageName: String? = null

    var detailUrl: String? = null

    var defaultDetailUrl: String? = null

    var imageUrl: String? = null
}
