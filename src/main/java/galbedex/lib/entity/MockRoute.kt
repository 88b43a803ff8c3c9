package galbedex.lib.entity

/**
 * 模拟定位地图上的轨迹
 */
class MockRoute {
    var id: Int? = null

    var mapId: Int? = null

    var name: String? = null

    var description: String? = null

    var points: String? = null
}
