/*
 * Handles a token login response. On success it keeps the previous avatar URL when the new one is
 * missing, saves the login data, then requests the app config. The pending callback in callbackRef
 * hears the login result only after that request answers. On failure it is told at once. The
 * callback field only gets raw responses.
 */
package galbedex.lib.net.impl

import cn.wandersnail.commons.util.Logger

import java.util.concurrent.atomic.AtomicReference

import galbedex.lib.entity.LoginResp
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.utils.AppUtils

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Token登录回调处理类
 */
internal class LoginRespCallback(
    private val generalApi: GeneralApiImpl,
    private val callbackRef: AtomicReference<SimpleRespCallback?>,
    private val callback: SimpleRespCallback,
) : RespDataCallback<LoginResp> {
    override fun onResponse(success: Boolean, code: Int, msg: String, resp: LoginResp?) {
        if (resp != null) {
            Logger.d("MKMP-API", "登录成功：" + generalApi.gson().toJson(resp))
            //保存的用户信息中有的字段值在登录返回中没有，需要处理下，合并起来
            val appUtils = AppUtils
            val lastUserInfo = appUtils.loginRespData?.userInfo
            // resp.userInfo must be non-null here. For example, if the saved user has id 7 and a
            // figureUrl, and the new response has id 7 and a blank figureUrl, the saved URL is
            // copied over. A different id keeps the new value.
            if (lastUserInfo?.id == resp.userInfo!!.id) {
                if (resp.userInfo!!.figureUrl.isNullOrBlank()
                ) {
                    if (lastUserInfo != null && !lastUserInfo.figureUrl.isNullOrBlank()) {
                        resp.userInfo!!.figureUrl = lastUserInfo.figureUrl
                    }
                }
            }
            appUtils.saveLoginRespData(resp)
            generalApi.getAppConfig(
                AppConfigAfterLoginCallback(
                    callbackRef,
                    success,
                    code,
                    msg
                )
            )
        } else {
            Logger.e("MKMP-API", "token登录失败：$msg")
            callbackRef.get()?.onResponse(success, code, msg)
            callbackRef.set(null)
        }
    }

    override fun onOriginResponse(response: Response<ResponseBody>) {
        callback.onOriginResponse(response)
    }
}
