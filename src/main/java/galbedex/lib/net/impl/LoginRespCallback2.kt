/*
 * Decodes the body into a LoginResp with the shared Gson. The wrapped callback must be a
 * PwdLoginCallback, not just any RespDataCallback.
 */
package galbedex.lib.net.impl

import callback.JsonRespCallback
import galbedex.lib.entity.LoginResp

class LoginRespCallback2(
    callback: PwdLoginCallback,
    private val generalApi: GeneralApiImpl
) : JsonRespCallback<LoginResp>(callback) {
    override fun parseJson(json: String): LoginResp? {
        return generalApi.gson().fromJson(json, LoginResp::class.java)
    }
}
