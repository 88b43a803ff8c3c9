/*
 * Parses the pre-login check JSON into a PreLoginCheckResult with the shared Gson instance. The
 * base class is typed with a nullable result.
 */
package galbedex.lib.net.impl

import galbedex.lib.entity.PreLoginCheckResult
import galbedex.lib.net.callback.RespDataCallback

import callback.JsonRespCallback

/**
 * 预登录检查回调处理类
 */
internal class PreLoginCheckResultCallback(
    callback: RespDataCallback<PreLoginCheckResult>,
    private val generalApi: GeneralApiImpl
) : JsonRespCallback<PreLoginCheckResult?>(callback) {
    override fun parseJson(json: String): PreLoginCheckResult? {
        return generalApi.gson().fromJson(json, PreLoginCheckResult::class.java)
    }
}
