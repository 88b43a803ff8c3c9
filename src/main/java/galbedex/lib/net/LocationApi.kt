package galbedex.lib.net

import galbedex.lib.entity.LatestLocation
import galbedex.lib.entity.LocationAuthorized
import galbedex.lib.entity.LocationPoint
import galbedex.lib.entity.RealtimeLocation
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback

/**
 * 定位相关接口
 */
interface LocationApi {
    fun getLatestLocation(userId: String, callback: RespDataCallback<LatestLocation?>)

    fun getLocationAuthorizedList(callback: RespDataCallback<List<LocationAuthorized>?>)

    fun getLocationPath(userId: String, startTime: Long, endTime: Long, page: Int, size: Int, callback: RespDataCallback<MutableList<LocationPoint>?>)

    fun getTencentMapWebApiSecretKey(mapKey: String, callback: RespDataCallback<String?>)

    fun notifyLocationToHalf(location: RealtimeLocation, callback: SimpleRespCallback?)

    fun replyLocationRequest(observerId: String, agree: Boolean, callback: SimpleRespCallback)

    fun requestFriendCurrentLocation(observedId: String, callback: RespDataCallback<LatestLocation?>?)

    fun requestLocateFriend(username: String, callback: SimpleRespCallback)

    fun requestUploadLocation(targetId: String, callback: SimpleRespCallback?)

    fun uploadCurrentLocation(location: RealtimeLocation, callback: SimpleRespCallback?)

    fun uploadLocationBatch(list: MutableList<out LocationPoint>, callback: SimpleRespCallback?)
}
