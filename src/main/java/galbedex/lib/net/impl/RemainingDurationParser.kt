/*
 * Maps the JSON onto a RemainingDuration through the call API's Gson; the call API instance is
 * held only to reach that shared Gson.
 */
package galbedex.lib.net.impl

import callback.JsonRespCallback
import galbedex.lib.entity.RemainingDuration
import galbedex.lib.net.callback.RespDataCallback

class RemainingDurationParser internal constructor(
    callback: RespDataCallback<RemainingDuration>,
    private val callApi: CallApiImpl
) : JsonRespCallback<RemainingDuration>(callback) {
    override fun parseJson(json: String): RemainingDuration? {
        return callApi.gson().fromJson<RemainingDuration?>(json, RemainingDuration::class.java)
    }
}
