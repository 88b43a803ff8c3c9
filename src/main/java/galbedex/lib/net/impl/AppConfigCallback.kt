/*
 * Parses the app config JSON into an AppConfig and hands it to AppConfigSaveCallback, which stores
 * it and notifies listeners.
 */
package galbedex.lib.net.impl

import galbedex.lib.entity.AppConfig

import callback.JsonRespCallback

/**
 * 获取APP配置
 */
internal class AppConfigCallback(
    saveCallback: AppConfigSaveCallback,
    private val generalApi: GeneralApiImpl
) : JsonRespCallback<AppConfig>(saveCallback) {
    override fun parseJson(json: String): AppConfig? {
        return generalApi.gson().fromJson(json, AppConfig::class.java)
    }
}
