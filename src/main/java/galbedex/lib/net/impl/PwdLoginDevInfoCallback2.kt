/*
 * Turns a response body into a PwdLoginAuthedDevInfo using the Gson from GeneralApiImpl.
 */
package galbedex.lib.net.impl

import callback.JsonRespCallback
import galbedex.lib.entity.PwdLoginAuthedDevInfo
import galbedex.lib.net.callback.RespDataCallback

/**
 * 使用密码登录且已授权的设备信息
 */
class PwdLoginDevInfoCallback2(
    callback: RespDataCallback<PwdLoginAuthedDevInfo>,
    private val generalApi: GeneralApiImpl
) : JsonRespCallback<PwdLoginAuthedDevInfo>(callback) {
    override fun parseJson(json: String): PwdLoginAuthedDevInfo? {
        // Gson throws JsonSyntaxException when the text is not valid JSON.
        return generalApi.gson().fromJson(json, PwdLoginAuthedDevInfo::class.java)
    }
}
