/*
 * Delivers a login result that was saved earlier to the pending callback once the app config
 * request answers, whatever that answer is.
 */
package galbedex.lib.net.impl

import java.util.concurrent.atomic.AtomicReference

import galbedex.lib.entity.AppConfig
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback

/**
 * 登录后的获取配置回调处理类
 */
internal class AppConfigAfterLoginCallback(
    private val callbackRef: AtomicReference<SimpleRespCallback?>,
    private val success: Boolean,
    private val code: Int,
    private val msg: String
) : RespDataCallback<AppConfig> {
    /**
     * Reports the stored login values, not this call's config arguments. Clearing the reference
     * afterwards makes later calls through it do nothing.
     */
    override fun onResponse(success: Boolean, code: Int, msg: String, config: AppConfig?) {
        callbackRef.get()?.onResponse(this.success, this.code, this.msg)
        callbackRef.set(null)
    }
}
