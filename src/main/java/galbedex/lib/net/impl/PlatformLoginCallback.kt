/*
 * Wraps a login callback. On success it saves the login data and the figure URL, updates the
 * auditor state, then fetches the app config and initialises ads before it reports success. On
 * failure it reports at once. The callback field is cleared after its first call, so the wrapped
 * onResponse runs at most once, while raw responses always go to originalCallback.
 */
package galbedex.lib.net.impl

import cn.wandersnail.commons.util.Logger
import galbedex.lib.MKMP
import galbedex.lib.entity.AppConfig
import galbedex.lib.entity.LoginResp
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.utils.AppUtils
import okhttp3.ResponseBody
import retrofit2.Response

class PlatformLoginCallback(
    private val originalCallback: RespDataCallback<LoginResp>,
    private val generalApi: GeneralApiImpl
) : RespDataCallback<LoginResp> {

    var callback: RespDataCallback<LoginResp>? = originalCallback

    override fun onResponse(success: Boolean, code: Int, msg: String, resp: LoginResp?) {
        if (resp != null) {
            Logger.d("MKMP-API", "登录成功：${generalApi.gson().toJson(resp)}")
            AppUtils.saveLoginRespData(resp)
            // Comparing with false skips both a blank URL and a null chain, because a null
            // userInfo or figureUrl makes the whole expression null.
            if (resp.userInfo?.figureUrl?.isNullOrBlank() == false) {
                AppUtils.saveFigureUrl(resp.userInfo!!.id!!, resp.userInfo!!.figureUrl!!)
            }
            if (generalApi.isAuditorLoggedIn()) {
                if (resp.userInfo?.username?.isNullOrBlank() == false) {
                    generalApi.notifyAuditorInfo(resp.userInfo!!.username!!, null)
                }
            } else if (resp.isFreeUser == true) {
                MKMP.getInstance().getMMKV().encode("isAuditorMobileDev", true)
            }
            generalApi.getAppConfig(object : RespDataCallback<AppConfig> {
                // This runs whatever the config result is, so login success is reported even when
                // config is null.
                override fun onResponse(success: Boolean, code: Int, msg: String, config: AppConfig?) {
                    MKMP.getInstance().initEasyAds()
                    callback?.onResponse(true, code, msg, resp)
                    callback = null
                }
            })
        } else {
            callback?.onResponse(false, code, msg, null)
            callback = null
        }
    }

    override fun onOriginResponse(response: Response<ResponseBody>) {
        originalCallback.onOriginResponse(response)
    }
}
