/*
 * Parses the app info JSON into an AppInfo using the shared Gson instance. The result goes to an
 * AppInfoRetryCallback.
 */
package galbedex.lib.net.impl

import galbedex.lib.entity.AppInfo

import callback.JsonRespCallback

/**
 * 获取APP信息回调
 */
internal class AppInfoCallback(
    respCallback: AppInfoRetryCallback,
    private val generalApi: GeneralApiImpl
) : JsonRespCallback<AppInfo>(respCallback) {
    override fun parseJson(json: String): AppInfo? {
        return generalApi.gson().fromJson(json, AppInfo::class.java)
    }
}
