/*
 * Singleton of login helpers that shares MMKV keys with the view models. logout clears the
 * auto-login flag and the stored login data, then calls the API logout. checkAutoLogin tries a
 * token login only when that flag is set. initMobApp hands out SMS app credentials once.
 * dispatchSmsResult moves SMS results to the main thread, where they become toasts and
 * SmsCodeCallback calls.
 */
package com.github.pelrivio.login

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.ToastUtils
import galbedex.lib.MKMP
import galbedex.lib.entity.MobTechApp
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.utils.AppUtils
import org.json.JSONObject

object LoginHelper {
    const val AUTO_LOGIN_KEY = "auto_login"
    const val SMS_LAST_SEND_TIME_KEY = "sms_last_send_time"
    /**
     * Set by the first initMobApp call that passes its checks and never reset, so every later call
     * does nothing.
     */
    private var initialized = false
    val isInitialized: Boolean
        get() = initialized

    fun logout() {
        MKMP.getInstance().getMMKV().remove(AUTO_LOGIN_KEY)
        AppUtils.clearLoginRespData()
        MKMP.getInstance().api().logout()
    }

    fun checkAutoLogin(callback: (Boolean) -> Unit) {
        // MMKV's decodeBool gives false for a missing key, so after logout removes it this takes
        // the else path.
        if (MKMP.getInstance().getMMKV().decodeBool(AUTO_LOGIN_KEY)){
            MKMP.getInstance().api().loginByToken(LoginByTokenCallback(callback))
        } else {
            // Posted to the main looper so the false result arrives later on the main thread, not
            // inside checkAutoLogin.
            Handler(Looper.getMainLooper()).post {
                callback(false)
            }
        }
    }

    fun initMobApp(callback: (appKey: String, appSecret: String) -> Unit) {
        // Nothing happens until the policy is agreed; after that the callback fires at most once
        // per process.
        if (!initialized && MKMP.getInstance().isPolicyAgreed) {
            val appConfig = AppUtils.appConfig
            var mobApp: MobTechApp? = appConfig?.mobTechApp
            // If the configured app lacks either the key or the secret, the default app from
            // AppUtils is used as a whole.
            if (TextUtils.isEmpty(mobApp?.appKey) || TextUtils.isEmpty(mobApp?.appSecret)) {
                mobApp = AppUtils.defaultMobApp
            }
            callback.invoke(mobApp!!.appKey!!, mobApp.appSecret!!)
            initialized = true
        }
    }

    class LoginByTokenCallback internal constructor(private val callback: (Boolean) -> Unit) : SimpleRespCallback {
        override fun onResponse(success: Boolean, statusCode: Int, msg: String) {
            callback.invoke(success)
        }
    }

    fun getTempCode(appKey: String?): String {
        // Returns the default app's temp code when the key matches the default app, otherwise the
        // configured app's; a missing code gives "".
        if (appKey != null && appKey == AppUtils.defaultMobApp?.appKey) {
            return AppUtils.defaultMobApp?.tempCode ?: ""
        }
        return AppUtils.appConfig?.mobTechApp?.tempCode ?: ""
    }

    private fun handleSmsVerifyResult(data: Any?, callback: SmsCodeCallback, event: Int, result: Int) {
        // data 为 Throwable 时表示出错，其 message 为 JSON
        if (data is Throwable) {
            callback.hideLoading()
            val message = data.message
            if (message != null) {
                try {
                    val obj = JSONObject(message)
                    Logger.e("LoginViewModel", "mob error: $obj")
                    // Any status not listed falls to the else branch, which logs and shows the
                    // generic send-failure toast.
                    when (obj.getInt("status")) {
                        467 -> ToastUtils.showShort("验证码已过期，请重新获取")
                        468 -> ToastUtils.showShort("验证码错误")
                        477 -> ToastUtils.showShort("验证码发送失败，请稍后再试")
                        463, 464, 465 -> ToastUtils.showShort("验证码发送失败，请稍后再试")
                        472, 478 -> ToastUtils.showShort("验证码发送失败，请稍后再试")
                        457, 603 -> ToastUtils.showShort("手机号格式错误")
                        else -> {
                            Logger.e("LoginViewModel", "Mob平台受限了")
                            ToastUtils.showShort("验证码发送失败，请稍后再试")
                        }
                    }
                } catch (ignore: Exception) {
                    // A message that is not JSON or has no status ends here with the generic
                    // failure toast.
                    ignore.printStackTrace()
                    ToastUtils.showShort("验证码发送失败，请稍后再试")
                }
            }
        } else {
            // Event and result are compared with values supplied by the callback; any other event
            // is ignored.
            if (event == callback.sendCodeEvent()) {
                callback.hideLoading()
                if (result == callback.completeResult()) {
                    notifyCodeSent(callback)
                } else {
                    ToastUtils.showShort("验证码发送失败，请稍后再试")
                }
            } else if (event == callback.verifyCodeEvent()) {
                if (result == callback.completeResult()) {
                    callback.onVerifySuccess()
                } else {
                    callback.onVerifyFailed()
                    ToastUtils.showShort("验证码错误")
                }
            }
        }
    }

    private fun notifyCodeSent(callback: SmsCodeCallback) {
        ToastUtils.showShort("验证码已发送")
        callback.onCodeSent()
    }

    fun dispatchSmsResult(event: Int, result: Int, data: Any?, callback: SmsCodeCallback) {
        // Posted so that the toasts and callback calls run on the main thread, whatever thread
        // calls this.
        Handler(Looper.getMainLooper()).post {
            handleSmsVerifyResult(data, callback, event, result)
        }
    }
}
