/*
 * Parses order JSON into an OrderInfo with the shared Gson instance, for the wrapped callback.
 */
package galbedex.lib.net.impl

import galbedex.lib.entity.OrderInfo
import galbedex.lib.net.callback.RespDataCallback

import callback.JsonRespCallback

internal class OrderInfoCallback(
    callback: RespDataCallback<OrderInfo>,
    private val generalApi: GeneralApiImpl
) : JsonRespCallback<OrderInfo>(callback) {
    override fun parseJson(json: String): OrderInfo? {
        return generalApi.gson().fromJson(json, OrderInfo::class.java)
    }
}
