/*
 * Finishes a login flow once the app-config request returns. It first initializes ads, then gives
 * the login response it was built with to the pending login callback.
 */
package galbedex.lib.net.impl

import java.util.concurrent.atomic.AtomicReference
import galbedex.lib.MKMP
import galbedex.lib.entity.AppConfig
import galbedex.lib.entity.LoginResp
import galbedex.lib.net.callback.RespDataCallback

class AppConfigInitCallback(
    private val callbackRef: AtomicReference<RespDataCallback<LoginResp>?>,
    private val resp: LoginResp?
) : RespDataCallback<AppConfig> {
    override fun onResponse(success: Boolean, code: Int, msg: String, config: AppConfig?) {
        MKMP.getInstance().initEasyAds()
        // Success is always reported as true, even if the config request failed. Only this
        // request's code and message are passed on.
        callbackRef.get()?.onResponse(true, code, msg, resp)
        // After clearing, a later call finds null and forwards nothing.
        callbackRef.set(null)
    }
}
