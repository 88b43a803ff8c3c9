/*
 * Handles a password-login result: a non-null response is saved, triggers the app-config request
 * and then either notifies auditor info or marks a free user's device. A null response reports
 * failure through the shared reference.
 */
package galbedex.lib.net.impl

import cn.wandersnail.commons.util.Logger
import java.util.concurrent.atomic.AtomicReference
import galbedex.lib.MKMP
import galbedex.lib.entity.LoginResp
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.utils.AppUtils
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * 密码登录回调
 */
class PwdLoginCallback(
    private val api: GeneralApiImpl,
    private val account: String,
    private val callbackRef: AtomicReference<RespDataCallback<LoginResp>?>,
    private val callback: RespDataCallback<LoginResp>?
) : RespDataCallback<LoginResp?> {
    override fun onResponse(success: Boolean, code: Int, msg: String, resp: LoginResp?) {
        if (resp != null) {
            Logger.d("MKMP-API", "登录成功")
            AppUtils.saveLoginRespData(resp)
            // The caller's callback is not invoked here; callbackRef goes on to
            // AppConfigInitCallback with resp.
            api.getAppConfig(AppConfigInitCallback(callbackRef, resp))
            //审核员已登录时通知审核员账号信息
            if (api.isAuditorLoggedIn()) {
                api.notifyAuditorInfo(account, null)
            } else {
                //免费用户时记录为审核设备
                if (resp.isFreeUser == true) {
                    MKMP.getInstance().getMMKV().encode("isAuditorMobileDev", true)
                }
            }
        } else {
            callbackRef.get()?.onResponse(false, code, msg, null)
            // Clearing after reporting leaves null for later holders of the same reference, so
            // failure is delivered once.
            callbackRef.set(null)
        }
    }

    override fun onOriginResponse(response: Response<ResponseBody>) {
        // Uses the constructor callback rather than callbackRef, so raw responses still arrive
        // after the reference is cleared.
        callback?.onOriginResponse(response)
    }
}
