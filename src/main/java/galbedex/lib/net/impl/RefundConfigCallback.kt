/*
 * Parses refund config JSON into a RefundConfig and hands it to RefundConfigSaveCallback, which
 * stores it inside the app config.
 */
package galbedex.lib.net.impl

import galbedex.lib.entity.RefundConfig

import callback.JsonRespCallback

/**
 * 获取退款配置信息
 */
internal class RefundConfigCallback(
    saveCallback: RefundConfigSaveCallback,
    private val generalApi: GeneralApiImpl
) : JsonRespCallback<RefundConfig>(saveCallback) {
    override fun parseJson(json: String): RefundConfig? {
        return generalApi.gson().fromJson(json, RefundConfig::class.java)
    }
}
