/*
 * Parses a JSON response body into a list of AppGoods for the wrapped callback, using the shared
 * Gson instance from GeneralApiImpl.
 */
package galbedex.lib.net.impl

import galbedex.lib.entity.AppGoods
import galbedex.lib.net.callback.RespDataCallback

import callback.JsonRespCallback

internal class AppGoodsListCallback(
    callback: RespDataCallback<List<AppGoods>>,
    private val generalApi: GeneralApiImpl
) : JsonRespCallback<List<AppGoods>>(callback) {
    override fun parseJson(json: String): List<AppGoods>? {
        return generalApi.gson().fromJson(json, AppGoodsListTypeToken().type)
    }
}
