/*
 * Parses a JSON response body into a list of ActualGoods for the wrapped callback, using the
 * shared Gson instance from GeneralApiImpl.
 */
package galbedex.lib.net.impl

import galbedex.lib.entity.ActualGoods
import galbedex.lib.net.callback.RespDataCallback

import callback.JsonRespCallback

internal class ActualGoodsListCallback(
    callback: RespDataCallback<List<ActualGoods>>,
    private val generalApi: GeneralApiImpl
) : JsonRespCallback<List<ActualGoods>>(callback) {
    override fun parseJson(json: String): List<ActualGoods>? {
        return generalApi.gson().fromJson(json, ActualGoodsListTypeToken().type)
    }
}
