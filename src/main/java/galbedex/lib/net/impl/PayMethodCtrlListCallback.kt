/*
 * Decodes a JSON array into a list of PayMethodCtrl with the Gson from GeneralApiImpl.
 */
package galbedex.lib.net.impl

import callback.JsonRespCallback
import galbedex.lib.entity.PayMethodCtrl
import galbedex.lib.net.callback.RespDataCallback

class PayMethodCtrlListCallback(
    callback: RespDataCallback<List<PayMethodCtrl>>,
    private val generalApi: GeneralApiImpl
) : JsonRespCallback<List<PayMethodCtrl>>(callback) {
    override fun parseJson(json: String): List<PayMethodCtrl>? {
        // A TypeToken subclass supplies the full List type, which a plain class literal loses to
        // erasure.
        return generalApi.gson().fromJson(json, PayMethodCtrlListType().type)
    }
}
