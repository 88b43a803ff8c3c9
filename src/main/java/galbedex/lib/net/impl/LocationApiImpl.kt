/*
 * Implements LocationApi so that each call makes one postFormWithEncryptedData request with an
 * endpoint path, a body, a message string and a callback. Calls that return data wrap the caller's
 * callback in a parsing callback. That callback is given this instance so it can reach gson().
 * Calls with no data pass the SimpleRespCallback straight through. Bodies are a map of named
 * fields, a single entity or a bare string.
 */
package galbedex.lib.net.impl

import galbedex.lib.entity.LatestLocation
import galbedex.lib.entity.LocationAuthorized
import galbedex.lib.entity.LocationPoint
import galbedex.lib.entity.RealtimeLocation
import galbedex.lib.net.LocationApi
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.utils.AppUtils

/**
 * 定位相关接口实现
 */
internal class LocationApiImpl(api: MkmpApiImpl) : BaseApiImpl(api), LocationApi {
    override fun getLatestLocation(userId: String, callback: RespDataCallback<LatestLocation?>) {
        // The target goes as observedId, and LatestLocationCallback parses the reply.
        postFormWithEncryptedData<LatestLocation?>(
            "/api/location/latest",
            mapOf("observedId" to userId),
            "请求上传定位失败",
            LatestLocationCallback(callback, this)
        )
    }

    override fun getLocationAuthorizedList(callback: RespDataCallback<List<LocationAuthorized>?>) {
        // No body fields are sent; LocationAuthorizedListCallback parses the list.
        postFormWithEncryptedData<List<LocationAuthorized>?>(
            "/api/friend/share/authorized/list",
            null,
            "查询已授权定位用户列表失败",
            LocationAuthorizedListCallback(callback, this)
        )
    }

    override fun getLocationPath(
        userId: String,
        startTime: Long,
        endTime: Long,
        page: Int,
        size: Int,
        callback: RespDataCallback<MutableList<LocationPoint>?>
    ) {
        // Builds a five-entry form map; startTime and endTime are sent as the Long values given,
        // with no unit conversion.
        val map = HashMap<String?, Any?>()
        map["targetUserId"] = userId
        map["startTime"] = startTime
        map["endTime"] = endTime
        map["page"] = page
        map["size"] = size
        // The type argument is List while the callback expects MutableList; LocationPathCallback
        // bridges the two and returns only the page records.
        postFormWithEncryptedData<List<LocationPoint>?>(
            "/api/location/record/list",
            map,
            "查询历史轨迹失败",
            LocationPathCallback(callback, this)
        )
    }

    override fun getTencentMapWebApiSecretKey(mapKey: String, callback: RespDataCallback<String?>) {
        val map = HashMap<String?, Any?>()
        map["mapKey"] = mapKey
        // The app channel from AppUtils is sent along with mapKey.
        map["channel"] = AppUtils.channel
        // TencentSecretKeyCallback hands back the reply text unparsed.
        postFormWithEncryptedData<String?>(
            "/api/map/tencent/webapi/secretkey",
            map,
            "查询腾讯地图API密钥失败",
            TencentSecretKeyCallback(callback)
        )
    }

    override fun notifyLocationToHalf(location: RealtimeLocation, callback: SimpleRespCallback?) {
        // Posts the RealtimeLocation itself as the body; uploadCurrentLocation posts the same type
        // to the /2/ path instead.
        postFormWithEncryptedData("/api/location/notify/current", location, "上报定位给另一半失败", callback)
    }

    override fun replyLocationRequest(observerId: String, agree: Boolean, callback: SimpleRespCallback) {
        // agree is sent as a Boolean next to the observer's id.
        postFormWithEncryptedData(
            "/api/friend/share/locreqcallback",
            mapOf("observerId" to observerId, "agree" to agree),
            "回复定位授权失败",
            callback
        )
    }

    override fun requestFriendCurrentLocation(
        observedId: String,
        callback: RespDataCallback<LatestLocation?>?
    ) {
        // Unlike requestUploadLocation, which posts a bare id and gets no data, this sends
        // observedId in a map and expects a LatestLocation reply.
        postFormWithEncryptedData<LatestLocation?>(
            "/api/location/2/req/upload",
            mapOf("observedId" to observedId),
            "请求好友上报当前位置失败",
            FriendLocationCallback(callback, this)
        )
    }

    override fun requestLocateFriend(username: String, callback: SimpleRespCallback) {
        // The username is posted as a bare string, not inside a map.
        postFormWithEncryptedData("/api/friend/share/add", username, "添加定位对象失败", callback)
    }

    override fun requestUploadLocation(targetId: String, callback: SimpleRespCallback?) {
        postFormWithEncryptedData("/api/location/req/upload", targetId, "请求上报定位失败", callback)
    }

    override fun uploadCurrentLocation(location: RealtimeLocation, callback: SimpleRespCallback?) {
        postFormWithEncryptedData("/api/location/2/notify/current", location, "实时位置上报失败", callback)
    }

    override fun uploadLocationBatch(list: MutableList<out LocationPoint>, callback: SimpleRespCallback?) {
        // The list is sent as is under list, with the app channel added; an empty list is still
        // posted.
        postFormWithEncryptedData(
            "/api/location/upload/batch",
            mapOf("list" to list, "channel" to AppUtils.channel),
            "批量上传定位失败",
            callback
        )
    }
}
