/*
 * Decodes the body into QueryVersionOnMarketParams using the GeneralApiImpl's Gson.
 */
package galbedex.lib.net.impl

import callback.JsonRespCallback
import galbedex.lib.entity.QueryVersionOnMarketParams
import galbedex.lib.net.callback.RespDataCallback

class QueryVersionParamsCallback(
    callback: RespDataCallback<QueryVersionOnMarketParams>,
    private val generalApi: GeneralApiImpl
) : JsonRespCallback<QueryVersionOnMarketParams>(callback) {
    override fun parseJson(json: String): QueryVersionOnMarketParams? {
        // Invalid JSON text makes Gson throw JsonSyntaxException here.
        return generalApi.gson().fromJson(json, QueryVersionOnMarketParams::class.java)
    }
}
