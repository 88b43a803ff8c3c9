/*
 * Parses the friend-location reply into a LatestLocation for requestFriendCurrentLocation, whose
 * callback may be null.
 */
package galbedex.lib.net.impl

import callback.JsonRespCallback
import galbedex.lib.entity.LatestLocation
import galbedex.lib.net.callback.RespDataCallback

internal class FriendLocationCallback(callback: RespDataCallback<LatestLocation?>?, private val api: LocationApiImpl) :
    JsonRespCallback<LatestLocation?>(callback) {
    override fun parseJson(json: String): LatestLocation? {
        // Uses the LatestLocationType token.
        return api.gson().fromJson(json, LatestLocationType().type)
    }
}
