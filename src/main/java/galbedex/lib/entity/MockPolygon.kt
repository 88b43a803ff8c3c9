package galbedex.lib.entity

/**
 * 模拟定位地图上的区域
 */
class MockPolygon {
    var id: Int? = null

    var mapId: Int? = null

    var title: String? = null

    var description: String? = null

    var points: String? = null
}
