/*
 * Parses a login reply into a LoginResp with the Gson instance from GeneralApiImpl.
 */
package galbedex.lib.net.impl

import callback.JsonRespCallback
import galbedex.lib.entity.LoginResp

/**
 * 登录响应回调
 */
internal class LoginRespGsonCallback(callback: LoginRespCallback, private val api: GeneralApiImpl) :
    JsonRespCallback<LoginResp>(callback) {
    override fun parseJson(json: String): LoginResp? {
        return api.gson().fromJson(json, LoginResp::class.java)
    }
}
