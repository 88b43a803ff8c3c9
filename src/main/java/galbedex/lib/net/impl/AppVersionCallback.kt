/*
 * Parses version JSON into an AppVersion with the shared Gson instance. The base class is typed
 * AppVersion?, which allows a null parse result.
 */
package galbedex.lib.net.impl

import galbedex.lib.entity.AppVersion
import galbedex.lib.net.callback.RespDataCallback

import callback.JsonRespCallback

/**
 * 获取版本信息回调
 */
internal class AppVersionCallback(
    callback: RespDataCallback<AppVersion>,
    private val generalApi: GeneralApiImpl
) : JsonRespCallback<AppVersion?>(callback) {
    override fun parseJson(json: String): AppVersion? {
        return generalApi.gson().fromJson(json, AppVersion::class.java)
    }
}
