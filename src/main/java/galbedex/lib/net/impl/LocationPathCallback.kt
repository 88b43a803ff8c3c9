/*
 * Parses a paged track reply and yields only its records list for getLocationPath.
 */
package galbedex.lib.net.impl

import callback.JsonRespCallback
import galbedex.lib.entity.LocationPoint
import galbedex.lib.entity.MyPage
import galbedex.lib.net.callback.RespDataCallback

/**
 * The unchecked cast lets a MutableList-typed callback sit on a base typed with List.
 */
@Suppress("UNCHECKED_CAST")
internal class LocationPathCallback(
    callback: RespDataCallback<MutableList<LocationPoint>?>,
    private val api: LocationApiImpl
) : JsonRespCallback<List<LocationPoint>?>(callback as RespDataCallback<List<LocationPoint>?>) {
    override fun parseJson(json: String): List<LocationPoint>? {
        val page = api.gson().fromJson<MyPage<LocationPoint>>(json, LocationPointPageType().type)
        return page.records
    }
}
