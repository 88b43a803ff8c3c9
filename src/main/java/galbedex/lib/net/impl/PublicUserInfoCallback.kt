/*
 * Decodes a response body into a PublicUserInfo with the given GeneralApiImpl's Gson. Malformed
 * JSON makes Gson throw JsonSyntaxException.
 */
package galbedex.lib.net.impl

import callback.JsonRespCallback
import galbedex.lib.entity.PublicUserInfo
import galbedex.lib.net.callback.RespDataCallback

class PublicUserInfoCallback(
    callback: RespDataCallback<PublicUserInfo>,
    private val generalApi: GeneralApiImpl
) :
    JsonRespCallback<PublicUserInfo>(callback) {
    override fun parseJson(json: String): PublicUserInfo? {
        return generalApi.gson().fromJson(json, PublicUserInfo::class.java)
    }
}
