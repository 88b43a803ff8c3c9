/*
 * Turns the authorized-list reply into a List of LocationAuthorized for getLocationAuthorizedList.
 */
package galbedex.lib.net.impl

import callback.JsonRespCallback
import galbedex.lib.entity.LocationAuthorized
import galbedex.lib.net.callback.RespDataCallback

internal class LocationAuthorizedListCallback(
    callback: RespDataCallback<List<LocationAuthorized>?>,
    private val api: LocationApiImpl
) : JsonRespCallback<List<LocationAuthorized>?>(callback) {
    override fun parseJson(json: String): List<LocationAuthorized>? {
        // A TypeToken is needed because a class literal cannot carry the element type.
        return api.gson().fromJson(json, LocationAuthorizedListType().type)
    }
}
