/*
 * Decodes the body into UserConsumables using the GeneralApiImpl's Gson.
 */
package galbedex.lib.net.impl

import callback.JsonRespCallback
import galbedex.lib.entity.UserConsumables
import galbedex.lib.net.callback.RespDataCallback

class UserConsumablesCallback(
    callback: RespDataCallback<UserConsumables>,
    private val generalApi: GeneralApiImpl
) :
    JsonRespCallback<UserConsumables>(callback) {
    override fun parseJson(json: String): UserConsumables? {
        // Malformed JSON makes Gson throw JsonSyntaxException.
        return generalApi.gson().fromJson(json, UserConsumables::class.java)
    }
}
