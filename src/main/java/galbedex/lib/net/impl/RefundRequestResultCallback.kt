/*
 * Decodes the body into a RefundRequestResult using the Gson from the given GeneralApiImpl.
 */
package galbedex.lib.net.impl

import callback.JsonRespCallback
import galbedex.lib.entity.RefundRequestResult
import galbedex.lib.net.callback.RespDataCallback

class RefundRequestResultCallback(
    callback: RespDataCallback<RefundRequestResult>,
    private val generalApi: GeneralApiImpl
) : JsonRespCallback<RefundRequestResult>(callback) {
    override fun parseJson(json: String): RefundRequestResult? {
        // Gson throws JsonSyntaxException when the body is not valid JSON.
        return generalApi.gson().fromJson(json, RefundRequestResult::class.java)
    }
}
