/*
 * Receives a parsed AppConfig, saves it through AppUtils, logs it, posts an update event on
 * EventBus, then forwards the result to the optional caller callback.
 */
package galbedex.lib.net.impl

import cn.wandersnail.commons.util.Logger

import galbedex.lib.entity.AppConfig
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.utils.AppUtils

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus

import retrofit2.Response

/**
 * 保存获取到的APP配置并通知更新
 */
internal class AppConfigSaveCallback(
    private val generalApi: GeneralApiImpl,
    private val callback: RespDataCallback<AppConfig>?
) : RespDataCallback<AppConfig> {
    override fun onResponse(success: Boolean, code: Int, msg: String, config: AppConfig?) {
        // A null config counts as failure even if the request reported success, so the caller gets
        // success=false and a null config.
        if (config != null) {
            AppUtils.saveAppConfig(config)
            Logger.d(
                "MKMP-API",
                "APP配置：" + generalApi.gson().toJson(config)
            )
            // Posted after saveAppConfig returns and before the caller callback runs.
            EventBus.getDefault().post("galbedex.lib.ACTION_ON_APP_CONFIG_UPDATED")
            // Success is forced to true whenever a config arrived.
            callback?.onResponse(true, code, msg, config)
        } else {
            Logger.e("MKMP-API", "APP配置获取失败：$msg")
            callback?.onResponse(false, code, msg, null)
        }
    }

    override fun onOriginResponse(response: Response<ResponseBody>) {
        callback?.onOriginResponse(response)
    }
}
