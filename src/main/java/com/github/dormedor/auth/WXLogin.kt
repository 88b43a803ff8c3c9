/*
 * Implements WeChat sign-in with the open SDK and an EventBus round trip, producing a
 * TencentLoginReq for the login callback. login sends a SendAuth request carrying a random state
 * and registers this object on the default EventBus. onAuthResult receives the WXAuthResult posted
 * there. After the state check, the auth code is exchanged for an access token through MKMP, the
 * userinfo endpoint is called, and the merged fields are delivered through mainHandler.
 * Registration ends on the first result or in destroy.
 */
package com.github.dormedor.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import cn.wandersnail.commons.util.Logger
import cn.wandersnail.http.b_2
import com.github.dormedor.DefaultWXEntryActivity
import com.github.dormedor.entity.WXAuthResult
import com.google.gson.JsonParser
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import cn.wandersnail.http.converter.StringConverter
import galbedex.lib.MKMP
import galbedex.lib.entity.TencentLoginReq
import galbedex.lib.entity.WXAccessToken
import galbedex.lib.net.callback.RespDataCallback
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import retrofit2.Response
import java.util.UUID

class WXLogin(context: Context, private val appId: String) : AbstractLogin(context) {
    /**
     * Stays null if creation throws; apiReady guards the later non-null assertions.
     */
    private var wxApi: IWXAPI? = null
    /**
     * True only after createWXAPI and registerApp both return without throwing.
     */
    private var apiReady = false
    // Random value sent with the auth request and compared with the one returned in the response
    private var state = ""

    init {
        try {
            wxApi = WXAPIFactory.createWXAPI(context, appId)
            wxApi?.registerApp(appId)
            apiReady = true
        } catch (t: Throwable) {
            Logger.e("WeiXinLogin", "微信SDK初始化失败", t)
        }
    }

    override fun loginType() = "weixin"

    @Subscribe
    fun onAuthResult(result: WXAuthResult) {
        // Unregistering first means only the first result after a login is handled; a later one
        // needs a new login call.
        EventBus.getDefault().unregister(this)
        when (result.resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                val resp = result.resp as SendAuth.Resp
                // Ties the response to the UUID from the latest login; a mismatch is reported as
                // tampering.
                if (state == resp.state) {
                    // code is the auth code exchanged for the access token below.
                    if (resp.code.isNullOrBlank()) {
                        onError(-1, "登录失败：随机码获取失败")
                        return
                    }
                    MKMP.getInstance().api().getWeiXinAccessToken(resp.code, object : RespDataCallback<WXAccessToken> {
                        override fun onResponse(
                            success: Boolean,
                            statusCode: Int,
                            msg: String,
                            data: WXAccessToken?
                        ) {
                            if (data != null) {
                                // The profile request needs both accessToken and openId from this
                                // response.
                                fetchWeiXinUserInfo(data)
                            } else {
                                onError(-1, "登录失败：AccessToken获取失败，$msg")
                            }
                        }
                    })
                } else {
                    onError(-1, "授权被篡改")
                }
            }
            // User cancel and denial both end in onCancel; only the log line differs.
            BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                onCancel()
                if (result.resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                    Logger.e("WeiXinLogin", "登录取消，认证被用户否决")
                } else {
                    Logger.e("WeiXinLogin", "登录授权被用户取消")
                }
            }
            BaseResp.ErrCode.ERR_UNSUPPORT -> {
                onError(result.resp.errCode, "您的版本不支持微信登录")
            }
            else -> {
                onError(result.resp.errCode, "登录失败")
            }
        }
    }

    /**
     * Left empty because WeChat results arrive through EventBus, not activity results.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    private fun fetchWeiXinUserInfo(accessToken: WXAccessToken) {
        // Queries the profile with the access token and openid from the token exchange.
        cn.wandersnail.http.HttpEntry.g()
            .h("https://api.weixin.qq.com/sns/userinfo?access_token=${accessToken.accessToken}&openid=${accessToken.openId}")
            .g(StringConverter())
            .f(b_2().apply { b = 5 })
            .a(object : cn.wandersnail.http.callback.RequestCallback<String> {
                override fun onResponse(response: Response<ResponseBody>, data: String?, error: String?) {
                    if (response.isSuccessful) {
                        if (!data.isNullOrBlank()) {
                            val obj = JsonParser.parseString(data).asJsonObject
                            val req = TencentLoginReq()
                            req.clientId = appId
                            req.openId = accessToken.openId
                            // A union id from the token response wins; the profile's unionid is
                            // used only when that is blank.
                            req.unionId = if (accessToken.unionId.isNullOrBlank()) {
                                obj.get("unionid")?.asString
                            } else {
                                accessToken.unionId
                            }
                            req.city = obj.get("city")?.asString
                            req.province = obj.get("province")?.asString
                            req.figureUrl = obj.get("headimgurl")?.asString
                            req.nickname = obj.get("nickname")?.asString
                            // The numeric sex value from the profile is copied as is, unlike the
                            // QQ text mapping.
                            req.sex = obj.get("sex")?.asInt
                            callback?.let { loginCallback ->
                                mainHandler.post {
                                    loginCallback.onSuccess(loginType(), req)
                                }
                            }
                        } else {
                            onError(-1, "登录失败：${response.message()}")
                        }
                    } else {
                        onError(-1, "登录失败：${response.message()}")
                    }
                }

                override fun onError(error: Throwable) {
                    // Network failures collapse into one generic message.
                    onError(-1, "用户信息获取失败")
                }
            })
    }

    override fun login(activity: Activity, callback: LoginCallback) {
        super.login(activity, callback)
        if (!apiReady) {
            onError(-1, "微信SDK初始化失败")
            return
        }
        // The assertion relies on apiReady being true only when wxApi was created.
        if (wxApi!!.isWXAppInstalled) {
            // A fresh state per attempt makes a response from an earlier attempt fail the check in
            // onAuthResult.
            state = UUID.randomUUID().toString()
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = state
            try {
                // Looks for the conventional wxapi.WXEntryActivity in the app package. If it
                // cannot be loaded, the response is routed to DefaultWXEntryActivity through
                // callbackClassName.
                Class.forName("${activity.packageName}.wxapi.WXEntryActivity")
            } catch (t: Throwable) {
                val currentEntryActivity = DefaultWXEntryActivity::class.java.name
                Logger.e("WeiXinLogin", "未配置${activity.packageName}.wxapi.WXEntryActivity，使用$currentEntryActivity")
                val options = SendAuth.Options()
                options.callbackFlags = 0
                options.callbackClassName = DefaultWXEntryActivity::class.java.name
                req.options = options
            }
            if (wxApi!!.sendReq(req)) {
                // EventBus rejects registering the same subscriber twice, hence the check;
                // registration happens only after a successful send.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this)
                }
            } else {
                onError(-1, "拉起微信授权失败")
            }
        } else {
            onError(-1, "微信未安装")
        }
    }

    override fun destroy() {
        super.destroy()
        // Drops the subscription when no auth result ever arrived.
        EventBus.getDefault().unregister(this)
    }
}
