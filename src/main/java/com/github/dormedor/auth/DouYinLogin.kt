/*
 * Runs the Douyin login flow. The constructor configures the Douyin SDK and records whether that
 * worked. login then starts authorization with a fresh random state and subscribes to EventBus,
 * where DouYinEntryActivity posts the authorization result. onAuthResult checks the state and
 * exchanges the auth code for an access token through MKMP. fetchUserInfo then requests the user
 * profile and turns it into a DouYinLoginReq, which is delivered to the callback on the main
 * thread. Failures along the way go to onError, and a user cancellation goes to onCancel.
 */
package com.github.dormedor.auth

import android.app.Activity
import android.content.Intent

import cn.wandersnail.commons.util.Logger
import cn.wandersnail.http.b_2

import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.aweme.core.OpenLogService
import com.bytedance.sdk.open.aweme.init.DouYinOpenSDKConfig
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.github.dormedor.entity.DouYinAuthResult
import com.google.gson.JsonParser

import cn.wandersnail.http.callback.RequestCallback

import cn.wandersnail.http.converter.StringConverter

import java.util.UUID

import galbedex.lib.MKMP
import galbedex.lib.entity.DouYinAccessToken
import galbedex.lib.entity.DouYinLoginReq
import galbedex.lib.net.callback.RespDataCallback

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import retrofit2.Response

/**
 * DouYin Login
 */
class DouYinLogin(context: Activity, private val clientKey: String) : AbstractLogin(context) {
    /**
     * 授权使用的随机码，防止被篡改
     */
    private var state = ""

    /**
     * True only when initConfig returned without throwing; login refuses to start otherwise.
     */
    private var sdkInitialized = false

    init {
        // Any Throwable from SDK setup is logged and swallowed, so a setup failure does not fail
        // construction.
        try {
            val config = DouYinOpenSDKConfig.Builder()
                .context(context)
                .clientKey(clientKey)
                .logService(object : OpenLogService {
                    override fun d(tag: String?, msg: String?) {
                        // Null messages from the SDK are dropped, and a null tag falls back to
                        // "DouYinLogin". The other three log levels follow the same rule.
                        msg?.let {
                            Logger.d(tag ?: "DouYinLogin", it)
                        }
                    }

                    override fun e(tag: String?, msg: String?) {
                        msg?.let {
                            Logger.e(tag ?: "DouYinLogin", it)
                        }
                    }

                    override fun i(tag: String?, msg: String?) {
                        msg?.let {
                            Logger.i(tag ?: "DouYinLogin", it)
                        }
                    }

                    override fun w(tag: String?, msg: String?) {
                        msg?.let {
                            Logger.w(tag ?: "DouYinLogin", it)
                        }
                    }
                })
                .autoStartTracker(true)
                .build()
            DouYinOpenApiFactory.initConfig(config)
            sdkInitialized = true
        } catch (e: Throwable) {
            Logger.e("DouYinLogin", "抖音SDK初始化失败", e)
        }
    }

    /**
     * 获取用户信息
     */
    private fun fetchUserInfo(token: DouYinAccessToken) {
        val request = b_2().apply {
            b = 5
        }
        cn.wandersnail.http.HttpEntry.j()
            .l("https://open.douyin.com/oauth/userinfo/")
            .g(request)
            .h(StringConverter())
            .j(mapOf("access_token" to token.accessToken, "open_id" to token.openId))
            .a(object : RequestCallback<String> {
                // Transport failures pass no detail to the caller, only code -1 and a fixed
                // message.
                override fun onError(t: Throwable) {
                    this@DouYinLogin.onError(-1, "用户信息获取失败")
                }

                override fun onResponse(
                    response: Response<ResponseBody>,
                    successBody: String?,
                    failureBody: String?
                ) {
                    if (response.isSuccessful) {
                        if (!successBody.isNullOrEmpty()) {
                            Logger.d("DouYinLogin", "抖音登录用户信息，successBody = $successBody")
                            // The payload sits under "data", and data.error_code decides the
                            // outcome: 0 builds the login request, and any other value reports
                            // data.description.
                            val data = JsonParser.parseString(successBody).asJsonObject.get("data").asJsonObject
                            val code = data.get("error_code").asInt
                            if (code == 0) {
                                val loginReq = DouYinLoginReq()
                                loginReq.clientKey = clientKey
                                // open_id and union_id become null when absent, because get
                                // returns null and the safe call skips asString.
                                loginReq.openId = data.get("open_id")?.asString
                                loginReq.unionId = data.get("union_id")?.asString
                                try {
                                    // Each profile field is read inside runCatching, so a missing
                                    // or wrongly typed value becomes null instead of aborting.
                                    // Blank strings also become null; for example, nickname ""
                                    // leaves loginReq.nickname null.
                                    loginReq.figureUrl =
                                        runCatching { data.get("avatar")?.asString }.getOrNull()?.takeIf { it.isNotBlank() }
                                    loginReq.nickname =
                                        runCatching { data.get("nickname")?.asString }.getOrNull()?.takeIf { it.isNotBlank() }
                                    loginReq.province =
                                        runCatching { data.get("province")?.asString }.getOrNull()?.takeIf { it.isNotBlank() }
                                    loginReq.city =
                                        runCatching { data.get("city")?.asString }.getOrNull()?.takeIf { it.isNotBlank() }
                                    // sex is assigned only when gender reads as an int.
                                    runCatching { data.get("gender")?.asInt }.getOrNull()?.let {
                                        loginReq.sex = it
                                    }
                                } catch (ignored: Throwable) {
                                }
                                // Success is delivered only here, on the main thread. If destroy
                                // has already cleared the callback, the result is dropped.
                                callback?.let {
                                    mainHandler.post {
                                        it.onSuccess(loginType(), loginReq)
                                    }
                                }
                            } else {
                                this@DouYinLogin.onError(
                                    -1,
                                    "登录失败：${data.get("description")?.asString}"
                                )
                            }
                        } else {
                            // A 2xx response with an empty body is also treated as a failure.
                            this@DouYinLogin.onError(
                                -1,
                                "登录失败：${response.message()}"
                            )
                        }
                    } else {
                        this@DouYinLogin.onError(
                            -1,
                            "登录失败：${response.message()}"
                        )
                    }
                }
            })
    }

    override fun destroy() {
        super.destroy()
        // Unregistering here stops a result that arrives after destroy from reaching onAuthResult.
        EventBus.getDefault().unregister(this)
    }

    override fun login(activity: Activity, callback: LoginCallback) {
        // Stores the callback first, so the onError calls below can reach it.
        super.login(activity, callback)
        if (!sdkInitialized) {
            onError(-1, "抖音SDK初始化失败")
            return
        }
        val douYinOpenApi = DouYinOpenApiFactory.create(activity)
        // A new state for each attempt; onAuthResult rejects any response whose state differs.
        state = UUID.randomUUID().toString()
        val request = Authorization.Request()
        request.state = state
        request.scope = "user_info"
        // Names the activity the Douyin app returns to; that activity posts the DouYinAuthResult
        // this class subscribes to.
        request.callerLocalEntry = "com.github.dormedor.DouYinEntryActivity"
        val result = douYinOpenApi.authorize(request)
        if (result) {
            // Registration happens only after authorize succeeds. The isRegistered check avoids
            // the EventBus error from registering the same subscriber twice when login is
            // repeated.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        } else {
            onError(-1, "拉起抖音授权失败")
        }
    }

    override fun loginType() = TYPE_DOUYIN

    /**
     * Unregisters before anything else, so each login attempt handles one authorization result.
     * The checks run in order: success, matching state, non-empty auth code, then the token
     * exchange. Each failed check ends in onError, except a cancelled authorization, which ends in
     * onCancel.
     */
    @Subscribe
    fun onAuthResult(result: DouYinAuthResult) {
        EventBus.getDefault().unregister(this)
        if (result.resp.isSuccess) {
            if (state == result.resp.state) {
                val code = result.resp.authCode
                if (!code.isNullOrEmpty()) {
                    // The token request runs through MKMP's API. A null token reports failure with
                    // the server message appended, and a valid token moves on to fetchUserInfo.
                    MKMP.instance.api()
                        .getDouYinAccessToken(result.resp.authCode!!, object : RespDataCallback<DouYinAccessToken> {
                            override fun onResponse(
                                success: Boolean,
                                code: Int,
                                msg: String,
                                tokenData: DouYinAccessToken?
                            ) {
                                if (tokenData != null) {
                                    fetchUserInfo(tokenData)
                                } else {
                                    onError(
                                        -1,
                                        "登录失败：AccessToken获取失败，$msg"
                                    )
                                }
                            }
                        })
                } else {
                    onError(
                        -1,
                        "登录失败：随机码获取失败"
                    )
                }
            } else {
                onError(
                    -1,
                    "授权被篡改"
                )
            }
        } else {
            if (result.resp.isCancel()) {
                onCancel()
            } else {
                onError(
                    result.resp.errorCode,
                    result.resp.errorMsg
                )
            }
        }
    }

    /**
     * The Douyin result arrives through DouYinEntryActivity and EventBus, not here, so nothing is
     * forwarded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
