/*
 * Decodes the body into a WXAccessToken with the GeneralApiImpl's Gson.
 */
package galbedex.lib.net.impl

import callback.JsonRespCallback
import galbedex.lib.entity.WXAccessToken
import galbedex.lib.net.callback.RespDataCallback

class WXAccessTokenCallback(
    callback: RespDataCallback<WXAccessToken>,
    private val generalApi: GeneralApiImpl
) : JsonRespCallback<WXAccessToken>(callback) {
    override fun parseJson(json: String): WXAccessToken? {
        // Gson throws JsonSyntaxException when the text is not valid JSON.
        return generalApi.gson().fromJson(json, WXAccessToken::class.java)
    }
}
