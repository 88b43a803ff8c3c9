package galbedex.lib.entity

/**
 * 最新位置
 */
class LatestLocation {
    var lat: Double? = null

    var lng: Double? = null

    val address: String? = null
}
