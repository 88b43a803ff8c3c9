/*
 * Implements QQ sign-in on the Tencent SDK and turns the result into a TencentLoginReq for the
 * login callback. login starts SDK authorization with loginListener, and the host activity must
 * forward its results to onActivityResult, which routes them back to that same listener. On
 * completion the token and openid are stored on the shared tencent instance. Then user info is
 * fetched, an avatar URL is probed on a background thread, and a union id is requested through the
 * SDK, falling back to an HTTP call when that yields none. A failing step ends the flow through
 * onError or onCancel.
 */
package com.github.dormedor.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import cn.wandersnail.commons.util.Logger
import cn.wandersnail.http.b_2
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.tencent.connect.UnionInfo
import com.tencent.connect.UserInfo
import com.tencent.connect.common.Constants
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import cn.wandersnail.http.converter.StringConverter
import galbedex.lib.entity.TencentLoginReq
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import java.net.HttpURLConnection
import java.net.URL
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedDeque
import kotlin.concurrent.thread

/**
 * appId is both the SDK registration id and the clientId copied into every login request.
 */
class QQLogin(context: Context, private val appId: String) : AbstractLogin(context) {
    /**
     * Stays null if createInstance throws; every later use goes through ?. so SDK calls then do
     * nothing.
     */
    private var tencent: Tencent? = null
    /**
     * Set only after createInstance and setIsPermissionGranted both succeed; login and
     * onActivityResult check it before touching the SDK.
     */
    private var sdkReady = false

    init {
        try {
            // The third argument is a provider authority built from the package name, e.g.
            // com.example.app.MyFileProvider for package com.example.app.
            tencent = Tencent.createInstance(
                appId,
                context.applicationContext,
                context.packageName + ".MyFileProvider"
            )
            Tencent.setIsPermissionGranted(true)
            sdkReady = true
        } catch (t: Throwable) {
            Logger.e("QQLogin", "QQ登录授权SDK初始化失败", t)
        }
    }

    /**
     * Shared by login and onActivityResult, so results from either path reach the same handlers.
     */
    private val loginListener = object : IUiListener {
        override fun onCancel() {
            // The qualified call is needed because a plain onCancel() here would call this
            // listener's own method again.
            this@QQLogin.onCancel()
        }

        override fun onError(error: UiError) {
            onError(error.errorCode, error.errorDetail)
        }

        override fun onComplete(response: Any?) {
            if (response == null) {
                Logger.e("QQLogin", "登录失败：response为空")
                onError(-1, "登录失败")
                return
            }

            // The SDK may deliver either a JSON string or a JSONObject; any other type makes the
            // cast throw.
            val obj = if (response is String) {
                JSONObject(response)
            } else {
                response as JSONObject
            }

            val openId = obj.optString("openid")
            val expireTime = obj.optString("expires_in")
            val accessToken = obj.optString("access_token")
            // optString returns an empty string for absent keys, so a missing field shows up as
            // empty here.
            if (openId.isEmpty() || expireTime.isEmpty() || accessToken.isEmpty()) {
                Logger.e("QQLogin", "登录失败：openid等为空")
                onError(-1, "登录失败")
                return
            }

            // Storing token and openid on the shared instance is what gives qqToken its
            // credentials for UserInfo, UnionInfo and the HTTP union id request.
            tencent?.setAccessToken(accessToken, expireTime)
            tencent?.openId = openId
            fetchUserInfo(context)
        }

        override fun onWarning(p0: Int) {

        }
    }

    /**
     * Second step of the flow, run only after loginListener has stored the credentials.
     */
    private fun fetchUserInfo(context: Context) {
        val userInfo = UserInfo(context, tencent?.qqToken)
        userInfo.getUserInfo(object : IUiListener {
            override fun onCancel() {
                this@QQLogin.onCancel()
            }

            override fun onError(error: UiError) {
                onError(error.errorCode, error.errorDetail)
            }

            override fun onComplete(response: Any?) {
                if (response == null) {
                    Logger.e("QQLogin", "获取用户信息失败：response为空")
                    onError(-1, "获取用户信息失败")
                    return
                }

                val obj = if (response is String) {
                    JSONObject(response)
                } else {
                    response as JSONObject
                }
                Logger.d("QQLogin", "QQ授权获取到用户信息 = ${Gson().toJson(obj)}")

                // Returns the first avatar url in the queue that answers with HTTP 200, or "" if none does
                fun findAvailableImageUrl(queue: Queue<String>): String {
                    // poll removes the head, so each URL is tried at most once and the recursion
                    // stops once the queue is empty.
                    val image = queue.poll()
                    if (image == null) {
                        return ""
                    }
                    // Absent keys arrive as empty strings and are skipped without a network
                    // request.
                    return if (image.isNullOrBlank()) {
                        findAvailableImageUrl(queue)
                    } else {
                        try {
                            val url = URL(image)
                            // The connection blocks, which is why the search is started inside
                            // thread below.
                            val conn = url.openConnection() as HttpURLConnection
                            val responseCode = conn.responseCode
                            conn.disconnect()
                            // Only status 200 is accepted; any other code moves on to the next
                            // candidate.
                            if (responseCode == 200) {
                                image
                            } else {
                                findAvailableImageUrl(queue)
                            }
                        } catch (e: Exception) {
                            findAvailableImageUrl(queue)
                        }
                    }
                }

                // Insertion order sets preference: figureurl_qq variants _2, _1, plain, then
                // figureurl variants in the same order. For example, if figureurl_qq_2 is blank
                // and figureurl_qq_1 answers 200, that URL is used.
                val queue = ConcurrentLinkedDeque<String>()
                queue.add(obj.optString("figureurl_qq_2"))
                queue.add(obj.optString("figureurl_qq_1"))
                queue.add(obj.optString("figureurl_qq"))

                queue.add(obj.optString("figureurl_2"))
                queue.add(obj.optString("figureurl_1"))
                queue.add(obj.optString("figureurl"))
                // The probe runs off the SDK callback thread, and buildLoginRequest plus the rest
                // of the flow continue on this worker thread.
                thread {
                    buildLoginRequest(obj, findAvailableImageUrl(queue))
                }
            }

            override fun onWarning(p0: Int) {

            }
        })
    }

    /**
     * Copies profile fields into the request, then resolves the union id before finishing.
     */
    private fun buildLoginRequest(obj: JSONObject, img: String) {
        val req = TencentLoginReq()
        req.city = obj.optString("city")
        req.province = obj.optString("province")
        val sex = obj.optString("gender")
        // gender "男" maps to 1 and "女" to 2; any other value leaves sex unset.
        if (sex == "男") {
            req.sex = 1
        } else if (sex == "女") {
            req.sex = 2
        }
        req.nickname = obj.optString("nickname")
        req.figureUrl = img
        req.openId = tencent?.openId
        req.clientId = appId
        // A null unionId from the SDK, including when its response lacks the key, triggers the
        // HTTP fallback.
        getUnionIdBySdk(context) { openId, unionId ->
            if (unionId != null) {
                finishLogin(req, openId, unionId)
            } else {
                getUnionIdByHttp { httpOpenId, uid ->
                    finishLogin(req, httpOpenId, uid)
                }
            }
        }
    }

    private fun finishLogin(req: TencentLoginReq, openId: String?, unionId: String?) {
        // The openid stored at login takes precedence; the one from the union id response only
        // fills a blank value.
        if (req.openId.isNullOrBlank()) {
            req.openId = openId
        }
        req.unionId = unionId
        Logger.d("QQLogin", "QQ授权处理后用户信息 = ${Gson().toJson(req)}")
        // When the inherited callback is null, the result is not reported anywhere.
        callback?.onSuccess(loginType(), req)
    }

    private fun getUnionIdBySdk(context: Context, callback: (String?, String?) -> Unit) {
        val unionInfo = UnionInfo(context, tencent?.qqToken)
        unionInfo.getUnionId(object : IUiListener {
            override fun onComplete(response: Any?) {
                val obj = if (response is String) {
                    JSONObject(response)
                } else {
                    response as JSONObject
                }
                Logger.d("QQLogin", "QQ授权获取到unionid = ${Gson().toJson(obj)}")
                try {
                    // getString throws when unionid is absent, so the catch turns a missing key
                    // into (null, null) and sends buildLoginRequest to the HTTP fallback.
                    callback(obj.optString("openid"), obj.getString("unionid"))
                } catch (e: Exception) {
                    callback(null, null)
                }
            }

            override fun onError(error: UiError?) {
                Logger.e("QQLogin", "获取unionid失败 = ${error?.errorDetail}")
            }

            override fun onCancel() {

            }

            override fun onWarning(p0: Int) {

            }

        })
    }

    private fun getUnionIdByHttp(callback: (String?, String?) -> Unit) {
        val url =
            "https://graph.qq.com/oauth2.0/me?access_token=${tencent?.accessToken}&unionid=1&fmt=json"
        cn.wandersnail.http.HttpEntry.g()
            .h(url)
            .f(b_2().apply { b = 5 })
            .g(StringConverter())
            .a(object : cn.wandersnail.http.callback.RequestCallback<String> {
                override fun onResponse(response: Response<ResponseBody>, data: String?, error: String?) {
                    // Blank bodies and parse errors fall through to callback(null, null), so
                    // finishLogin still runs, with a null union id.
                    if (!data.isNullOrBlank()) {
                        try {
                            val obj = JsonParser.parseString(data).asJsonObject
                            callback(obj.get("openid")?.asString, obj.get("unionid")?.asString)
                            // Returning here keeps the fallback call below from firing a second
                            // time.
                            return
                        } catch (e: Throwable) {
                        }
                    }
                    callback(null, null)
                }

                override fun onError(error: Throwable) {
                    Logger.e("QQLogin", "获取unionid失败 = ${error.message}")
                    callback(null, null)
                }
            })
    }

    override fun login(activity: Activity, callback: LoginCallback) {
        super.login(activity, callback)
        // Checked after super.login, so a failed SDK init is reported through onError rather than
        // ignored.
        if (!sdkReady) {
            onError(-1, "QQ登录授权SDK初始化失败")
            return
        }
        // Requests only the get_user_info scope; the result reaches loginListener, possibly via
        // onActivityResult.
        tencent?.login(activity, "get_user_info", loginListener)
    }

    override fun loginType() = "qq"

    fun logout() {
        tencent?.logout(context)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!sdkReady) return
        when (requestCode) {
            // Only the login and app-bar request codes are forwarded; other codes are ignored.
            Constants.REQUEST_LOGIN, Constants.REQUEST_APPBAR -> {
                Tencent.onActivityResultData(requestCode, resultCode, data, loginListener)
            }
        }
    }
}
