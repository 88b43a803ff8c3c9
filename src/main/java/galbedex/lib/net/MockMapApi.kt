package galbedex.lib.net

import galbedex.lib.entity.MockMap
import galbedex.lib.entity.MockMapMember
import galbedex.lib.entity.MockMarker
import galbedex.lib.entity.MockPolygon
import galbedex.lib.entity.MockRoute
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback

/**
 * 模拟地图相关接口
 */
interface MockMapApi {
    fun addMockMapMember(mapId: Int, username: String, callback: SimpleRespCallback)

    fun addMockMapMemberRequest(mapId: Int, username: String, callback: SimpleRespCallback)

    fun addMockMarker(marker: MockMarker, callback: SimpleRespCallback)

    fun createMockMap(name: String, callback: RespDataCallback<MockMap>)

    fun createMockPolygon(polygon: MockPolygon, callback: SimpleRespCallback)

    fun createMockRoute(route: MockRoute, callback: SimpleRespCallback)

    fun deleteMockMap(mapId: Int, callback: SimpleRespCallback)

    fun deleteMockMapMember(mapId: Int, userId: String, callback: SimpleRespCallback)

    fun deleteMockMarker(markerId: Int, callback: SimpleRespCallback)

    fun deleteMockPolygon(polygonId: Int, callback: SimpleRespCallback)

    fun deleteMockRoute(routeId: Int, callback: SimpleRespCallback)

    fun getMockMap(mapId: Int, callback: RespDataCallback<MockMap>)

    fun getMockMapList(callback: RespDataCallback<List<MockMap>>)

    fun getMockMapMemberList(mapId: Int, callback: RespDataCallback<List<MockMapMember>>)

    fun getMockMarkerList(mapId: Int, callback: RespDataCallback<List<MockMarker>>)

    fun getMockPolygonList(mapId: Int, callback: RespDataCallback<List<MockPolygon>>)

    fun getMockRouteList(mapId: Int, callback: RespDataCallback<List<MockRoute>>)

    fun replyMockMapMemberRequest(inviterId: String, agree: Boolean, mapId: Int, callback: SimpleRespCallback)

    fun updateMockMap(mapId: Int, name: String, callback: SimpleRespCallback)

    fun updateMockMarker(marker: MockMarker, callback: SimpleRespCallback)

    fun updateMockPolygon(polygon: MockPolygon, callback: SimpleRespCallback)

    fun updateMockRoute(route: MockRoute, callback: SimpleRespCallback)
}
