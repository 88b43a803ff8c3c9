/*
 * Caches a successful, non-null AppConfig response into ImageMediaHelper, then always forwards the
 * data, possibly null, to the optional callback.
 */
package cn.melmemex.imgmatting.util

import galbedex.lib.entity.AppConfig
import galbedex.lib.net.callback.RespDataCallback

internal class ConfigCallback(
    private val callback: ((AppConfig?) -> Unit)?
) : RespDataCallback<AppConfig> {

    override fun onResponse(
        success: Boolean,
        code: Int,
        msg: String,
        data: AppConfig?
    ) {
        if (success && data != null) {
            ImageMediaHelper.setAppConfig(data)
        }

        callback?.invoke(data)
    }
}
