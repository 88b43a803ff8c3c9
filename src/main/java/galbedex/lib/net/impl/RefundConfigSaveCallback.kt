/*
 * Stores a received RefundConfig inside the saved app config and forwards the same result values
 * to the optional caller callback.
 */
package galbedex.lib.net.impl

import galbedex.lib.entity.RefundConfig
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.utils.AppUtils

import okhttp3.ResponseBody

import retrofit2.Response

internal class RefundConfigSaveCallback(
    private val callback: RespDataCallback<RefundConfig>?
) : RespDataCallback<RefundConfig> {
    override fun onResponse(success: Boolean, code: Int, msg: String, config: RefundConfig?) {
        if (config != null) {
            //保存到appConfig
            AppUtils.appConfig?.let {
                it.refundConfig = config
                AppUtils.saveAppConfig(it)
            }
        }
        callback?.onResponse(success, code, msg, config)
    }

    override fun onOriginResponse(response: Response<ResponseBody>) {
        callback?.onOriginResponse(response)
    }
}
