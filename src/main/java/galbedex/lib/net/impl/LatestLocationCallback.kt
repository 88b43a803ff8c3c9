/*
 * Turns the latest-location reply text into a LatestLocation, using the Gson instance from
 * LocationApiImpl.
 */
package galbedex.lib.net.impl

import callback.JsonRespCallback
import galbedex.lib.entity.LatestLocation
import galbedex.lib.net.callback.RespDataCallback

internal class LatestLocationCallback(callback: RespDataCallback<LatestLocation?>, private val api: LocationApiImpl) :
    JsonRespCallback<LatestLocation?>(callback) {
    override fun parseJson(json: String): LatestLocation? {
        // A class literal is enough here because LatestLocation is not generic.
        return api.gson().fromJson(json, LatestLocation::class.java)
    }
}
