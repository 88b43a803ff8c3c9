/*
 * Parses a response body into a DouYinAccessToken using the Gson instance from the given
 * GeneralApiImpl.
 */
package galbedex.lib.net.impl

import callback.JsonRespCallback
import galbedex.lib.entity.DouYinAccessToken
import galbedex.lib.net.callback.RespDataCallback

class DouYinAccessTokenCallback(
    callback: RespDataCallback<DouYinAccessToken>,
    private val generalApi: GeneralApiImpl
) : JsonRespCallback<DouYinAccessToken>(callback) {
    override fun parseJson(json: String): DouYinAccessToken? {
        // Gson throws JsonSyntaxException when the text is not valid JSON.
        return generalApi.gson().fromJson(json, DouYinAccessToken::class.java)
    }
}
