/*
 * Parses the password-login reply into a PwdLoginAuthedDevInfo with the shared Gson instance, for
 * the wrapped callback.
 */
package galbedex.lib.net.impl

import galbedex.lib.entity.PwdLoginAuthedDevInfo
import galbedex.lib.net.callback.RespDataCallback

import callback.JsonRespCallback

/**
 * 密码登录回调处理类
 */
internal class PwdLoginDevInfoCallback(callback: RespDataCallback<PwdLoginAuthedDevInfo>, private val generalApi: GeneralApiImpl) :
    JsonRespCallback<PwdLoginAuthedDevInfo>(callback) {
    override fun parseJson(json: String): PwdLoginAuthedDevInfo? {
        return generalApi.gson().fromJson(json, PwdLoginAuthedDevInfo::class.java)
    }
}
