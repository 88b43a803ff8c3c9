/*
 * Deserialises the JSON into a MyPage of CallRecord through the call API's Gson.
 * CallRecordPageType keeps the element type that a plain class literal would lose.
 */
package galbedex.lib.net.impl

import callback.JsonRespCallback
import galbedex.lib.entity.CallRecord
import galbedex.lib.entity.MyPage
import galbedex.lib.net.callback.RespDataCallback

class CallRecordPageParser internal constructor(
    callback: RespDataCallback<MyPage<CallRecord>>,
    private val callApi: CallApiImpl
) : JsonRespCallback<MyPage<CallRecord>>(callback) {
    override fun parseJson(json: String): MyPage<CallRecord>? {
        return callApi.gson().fromJson(json, CallRecordPageType().getType())
    }
}
