/*
 * Wraps the mock-map endpoints (maps, their members, markers, polygons and routes) as one method
 * each. Each method builds a payload and hands it to postFormWithEncryptedData from BaseApiImpl,
 * along with a path, a failure hint and a callback. Write calls pass the caller's
 * SimpleRespCallback through unchanged. Read calls wrap the caller's RespDataCallback in a private
 * JsonRespCallback subclass, whose parseJson turns the reply JSON into entities with the Gson
 * returned by impl.gson(). This class adds no fields of its own, and each method issues exactly
 * one request.
 */
package galbedex.lib.net.impl

import com.google.gson.reflect.TypeToken
import galbedex.lib.entity.MockMap
import galbedex.lib.entity.MockMapMember
import galbedex.lib.entity.MockMarker
import galbedex.lib.entity.MockPolygon
import galbedex.lib.entity.MockRoute
import galbedex.lib.net.MockMapApi
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback
import callback.JsonRespCallback

internal class MockMapApiImpl(
    api: MkmpApiImpl
) :
    BaseApiImpl(api),
    MockMapApi {

    /**
     *  模拟定位-给圈子添加成员
     */
    override fun addMockMapMember(
        mapId: Int,
        username: String,
        callback: SimpleRespCallback
    ) {
        // The request carries two keys, mapId and username, so the member is named by username
        // here, whereas deleteMockMapMember identifies a member by userId.
        val map = HashMap<String, Any>()
        map["mapId"] = mapId
        map["username"] = username
        postFormWithEncryptedData(
            "/api/mockmap/member/add",
            map,
            errorHint = "团体成员添加失败",
            callback = callback
        )
    }

    /**
     *  模拟定位-邀请成员加入圈子
     */
    override fun addMockMapMemberRequest(
        mapId: Int,
        username: String,
        callback: SimpleRespCallback
    ) {
        // Builds the same two keys as addMockMapMember but posts to a different path, since this
        // one sends an invitation that replyMockMapMemberRequest answers.
        val map = HashMap<String, Any>()
        map["mapId"] = mapId
        map["username"] = username
        postFormWithEncryptedData(
            "/api/mockmap/member/addrequest",
            map,
            errorHint = "团体成员邀请失败",
            callback = callback
        )
    }

    override fun addMockMarker(
        marker: MockMarker,
        callback: SimpleRespCallback
    ) {
        // The whole MockMarker is handed over as the payload, unlike updateMockPolygon and
        // updateMockRoute, which copy selected fields into a map first.
        postFormWithEncryptedData(
            "/api/mockmap/marker/add",
            marker,
            errorHint = "标记点保存失败",
            callback = callback
        )
    }

    override fun createMockMap(
        name: String,
        callback: RespDataCallback<MockMap>
    ) {
        // The payload is the bare name string rather than a keyed map, and the reply is decoded
        // into the created MockMap by CreateMockMapCallback.
        postFormWithEncryptedData(
            "/api/mockmap/create",
            name,
            errorHint = "模拟定位地图创建失败",
            callback = CreateMockMapCallback(callback, this)
        )
    }

    override fun createMockPolygon(
        polygon: MockPolygon,
        callback: SimpleRespCallback
    ) {
        postFormWithEncryptedData(
            "/api/mockmap/polygon/add",
            polygon,
            errorHint = "标记区域保存失败",
            callback = callback
        )
    }

    override fun createMockRoute(
        route: MockRoute,
        callback: SimpleRespCallback
    ) {
        postFormWithEncryptedData(
            "/api/mockmap/route/add",
            route,
            errorHint = "轨迹保存失败",
            callback = callback
        )
    }

    override fun deleteMockMap(
        mapId: Int,
        callback: SimpleRespCallback
    ) {
        // The id goes out as a bare Int payload with no key, and the marker, polygon and route
        // deletes below follow the same pattern.
        postFormWithEncryptedData(
            "/api/mockmap/delete",
            mapId,
            errorHint = "模拟定位地图删除失败",
            callback = callback
        )
    }

    /**
     *  模拟定位-给圈子移除成员
     */
    override fun deleteMockMapMember(
        mapId: Int,
        userId: String,
        callback: SimpleRespCallback
    ) {
        // Members are removed by userId, not by the username used when adding them, so a caller
        // needs both identifiers over a member's lifetime.
        val map = HashMap<String, Any>()
        map["mapId"] = mapId
        map["userId"] = userId
        postFormWithEncryptedData(
            "/api/mockmap/member/delete",
            map,
            errorHint = "删除成员失败",
            callback = callback
        )
    }

    override fun deleteMockMarker(
        markerId: Int,
        callback: SimpleRespCallback
    ) {
        postFormWithEncryptedData(
            "/api/mockmap/marker/delete",
            markerId,
            errorHint = "标记点删除失败",
            callback = callback
        )
    }

    override fun deleteMockPolygon(
        polygonId: Int,
        callback: SimpleRespCallback
    ) {
        postFormWithEncryptedData(
            "/api/mockmap/polygon/delete",
            polygonId,
            errorHint = "标记区域删除失败",
            callback = callback
        )
    }

    override fun deleteMockRoute(
        routeId: Int,
        callback: SimpleRespCallback
    ) {
        postFormWithEncryptedData(
            "/api/mockmap/route/delete",
            routeId,
            errorHint = "轨迹删除失败",
            callback = callback
        )
    }

    override fun getMockMap(
        mapId: Int,
        callback: RespDataCallback<MockMap>
    ) {
        // Decodes the reply the same way as createMockMap, a single MockMap object, but through
        // its own GetMockMapCallback.
        postFormWithEncryptedData(
            "/api/mockmap/one/all",
            mapId,
            errorHint = "获取模拟地图失败",
            callback = GetMockMapCallback(callback, this)
        )
    }

    override fun getMockMapList(callback: RespDataCallback<List<MockMap>>) {
        // The list needs no parameters, so the payload argument is null.
        postFormWithEncryptedData(
            "/api/mockmap/list",
            null,
            errorHint = "获取模拟地图列表失败",
            callback = MockMapListCallback(callback, this)
        )
    }

    /**
     *  模拟定位-给圈子获取成员列表
     */
    override fun getMockMapMemberList(
        mapId: Int,
        callback: RespDataCallback<List<MockMapMember>>
    ) {
        // The reply JSON is expected to be an array, which MockMapMemberListCallback decodes as
        // List<MockMapMember>.
        postFormWithEncryptedData(
            "/api/mockmap/member/list",
            mapId,
            errorHint = "获取团体成员失败",
            callback = MockMapMemberListCallback(callback, this)
        )
    }

    override fun getMockMarkerList(
        mapId: Int,
        callback: RespDataCallback<List<MockMarker>>
    ) {
        postFormWithEncryptedData(
            "/api/mockmap/marker/list",
            mapId,
            errorHint = "获取标记点失败",
            callback = MockMarkerListCallback(callback, this)
        )
    }

    override fun getMockPolygonList(
        mapId: Int,
        callback: RespDataCallback<List<MockPolygon>>
    ) {
        postFormWithEncryptedData(
            "/api/mockmap/polygon/list",
            mapId,
            errorHint = "获取标记区域失败",
            callback = MockPolygonListCallback(callback, this)
        )
    }

    override fun getMockRouteList(
        mapId: Int,
        callback: RespDataCallback<List<MockRoute>>
    ) {
        postFormWithEncryptedData(
            "/api/mockmap/route/list",
            mapId,
            errorHint = "获取轨迹列表失败",
            callback = MockRouteListCallback(callback, this)
        )
    }

    /**
     *  模拟定位-回复圈子成员邀请
     */
    override fun replyMockMapMemberRequest(
        inviterId: String,
        agree: Boolean,
        mapId: Int,
        callback: SimpleRespCallback
    ) {
        // agree goes into the map as a Boolean, and inviterId together with mapId tie the reply to
        // one invitation.
        val map = HashMap<String, Any>()
        map["inviterId"] = inviterId
        map["mapId"] = mapId
        map["agree"] = agree
        postFormWithEncryptedData(
            "/api/mockmap/member/addreply",
            map,
            errorHint = "团体成员邀请回复失败",
            callback = callback
        )
    }

    override fun updateMockMap(
        mapId: Int,
        name: String,
        callback: SimpleRespCallback
    ) {
        // Both keys are always present because name and mapId are non-null parameters.
        val map = HashMap<String, Any>()
        map["name"] = name
        map["mapId"] = mapId
        postFormWithEncryptedData(
            "/api/mockmap/update",
            map,
            errorHint = "模拟定位地图保存失败",
            callback = callback
        )
    }

    override fun updateMockMarker(
        marker: MockMarker,
        callback: SimpleRespCallback
    ) {
        postFormWithEncryptedData(
            "/api/mockmap/marker/update",
            marker,
            errorHint = "标记点保存失败",
            callback = callback
        )
    }

    override fun updateMockPolygon(
        polygon: MockPolygon,
        callback: SimpleRespCallback
    ) {
        // Only non-null fields are copied, so a null field is left out instead of being sent as
        // null. For example, a polygon with id 7, mapId 2 and title null yields polygonId=7 and
        // mapId=2 with no title key. The entity's id is sent under polygonId, not id.
        val map = HashMap<String, Any>()
        polygon.mapId?.let { map["mapId"] = it }
        polygon.points?.let { map["points"] = it }
        polygon.description?.let { map["description"] = it }
        polygon.title?.let { map["title"] = it }
        polygon.id?.let { map["polygonId"] = it }
        postFormWithEncryptedData(
            "/api/mockmap/polygon/update",
            map,
            errorHint = "标记区域保存失败",
            callback = callback
        )
    }

    override fun updateMockRoute(
        route: MockRoute,
        callback: SimpleRespCallback
    ) {
        // Uses the same selective copy as updateMockPolygon, where null fields are omitted and id
        // is renamed. A route with only id 3 and name set produces just routeId=3 and name.
        val map = HashMap<String, Any>()
        route.mapId?.let { map["mapId"] = it }
        route.points?.let { map["points"] = it }
        route.name?.let { map["name"] = it }
        route.id?.let { map["routeId"] = it }
        route.description?.let { map["description"] = it }
        postFormWithEncryptedData(
            "/api/mockmap/route/update",
            map,
            errorHint = "轨迹保存失败",
            callback = callback
        )
    }


    /**
     * Decodes the create reply straight into MockMap with its class object, which suffices because
     * MockMap is not generic. impl is kept only to reach the shared Gson through gson().
     */
    private class CreateMockMapCallback(
        callback: RespDataCallback<MockMap>,
        private val impl: MockMapApiImpl
    ) :
        JsonRespCallback<MockMap>(callback) {
        override fun parseJson(json: String): MockMap {
            return impl.gson().fromJson(json, MockMap::class.java)
        }
    }

    /**
     * Decodes exactly as CreateMockMapCallback does, kept as a separate class for the getMockMap
     * request.
     */
    private class GetMockMapCallback(
        callback: RespDataCallback<MockMap>,
        private val impl: MockMapApiImpl
    ) :
        JsonRespCallback<MockMap>(callback) {
        override fun parseJson(json: String): MockMap {
            return impl.gson().fromJson(json, MockMap::class.java)
        }
    }

    /**
     * A List<MockMap> cannot be named by a class object because of type erasure, so the TypeToken
     * subclass below carries the full generic type to Gson.
     */
    private class MockMapListCallback(
        callback: RespDataCallback<List<MockMap>>,
        private val impl: MockMapApiImpl
    ) :
        JsonRespCallback<List<MockMap>>(callback) {
        override fun parseJson(json: String): List<MockMap> {
            return impl.gson().fromJson(json, MockMapListTypeToken().type)
        }

        /**
         * Subclassing TypeToken records List<MockMap> in the generic superclass, which is where
         * Gson reads the element type. A new instance is built on every parse.
         */
        private class MockMapListTypeToken : TypeToken<List<MockMap>>()
    }

    /**
     *  模拟定位-给圈子获取成员列表
     */
    private class MockMapMemberListCallback(
        callback: RespDataCallback<List<MockMapMember>>,
        private val impl: MockMapApiImpl
    ) :
        JsonRespCallback<List<MockMapMember>>(callback) {
        /**
         * Decodes the member array into List<MockMapMember> using the TypeToken subclass below.
         */
        override fun parseJson(json: String): List<MockMapMember> {
            return impl.gson().fromJson(json, MockMapMemberListTypeToken().type)
        }

        private class MockMapMemberListTypeToken : TypeToken<List<MockMapMember>>()
    }

    private class MockMarkerListCallback(
        callback: RespDataCallback<List<MockMarker>>,
        private val impl: MockMapApiImpl
    ) :
        JsonRespCallback<List<MockMarker>>(callback) {
        override fun parseJson(json: String): List<MockMarker> {
            // Decodes into List<MockMarker>. Without the TypeToken, Gson would not know the
            // element type and would not build MockMarker objects.
            return impl.gson().fromJson(json, MockMarkerListTypeToken().type)
        }

        private class MockMarkerListTypeToken : TypeToken<List<MockMarker>>()
    }

    private class MockPolygonListCallback(
        callback: RespDataCallback<List<MockPolygon>>,
        private val impl: MockMapApiImpl
    ) :
        JsonRespCallback<List<MockPolygon>>(callback) {
        override fun parseJson(json: String): List<MockPolygon> {
            // Follows the same TypeToken pattern for List<MockPolygon>.
            return impl.gson().fromJson(json, MockPolygonListTypeToken().type)
        }

        private class MockPolygonListTypeToken : TypeToken<List<MockPolygon>>()
    }

    private class MockRouteListCallback(
        callback: RespDataCallback<List<MockRoute>>,
        private val impl: MockMapApiImpl
    ) :
        JsonRespCallback<List<MockRoute>>(callback) {
        override fun parseJson(json: String): List<MockRoute> {
            // Follows the same TypeToken pattern for List<MockRoute>, the last of the list
            // callbacks.
            return impl.gson().fromJson(json, MockRouteListTypeToken().type)
        }

        private class MockRouteListTypeToken : TypeToken<List<MockRoute>>()
    }

}
