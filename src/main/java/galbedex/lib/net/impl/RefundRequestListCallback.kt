/*
 * Decodes a JSON array into a list of RefundRequest with the Gson from GeneralApiImpl.
 */
package galbedex.lib.net.impl

import callback.JsonRespCallback
import galbedex.lib.entity.RefundRequest
import galbedex.lib.net.callback.RespDataCallback

class RefundRequestListCallback (
    callback: RespDataCallback<List<RefundRequest>>,
    private val generalApi: GeneralApiImpl
) :
    JsonRespCallback<List<RefundRequest>>(callback) {
    override fun parseJson(json: String): List<RefundRequest>? {
        // RefundRequestListType carries the generic List type, and a new token is built on every
        // parse.
        return generalApi.gson().fromJson(json, RefundRequestListType().type)
    }
}
