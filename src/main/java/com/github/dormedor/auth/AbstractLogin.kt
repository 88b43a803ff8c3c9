/*
 * Base class for login providers. login stores the caller's callback, and subclasses start their
 * own authorization. They report outcomes through onCancel, onError or the callback directly, and
 * destroy drops the callback so that later results are discarded.
 */
package com.github.dormedor.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper

import androidx.annotation.CallSuper
import androidx.annotation.Keep

/**
 * 登录抽象类
 */
@Keep
abstract class AbstractLogin(protected val context: Context) {
    /**
     * 主线程Handler，回调在主线程执行
     */
    protected val mainHandler = Handler(Looper.getMainLooper())

    protected var callback: LoginCallback? = null

    /**
     * 登录，发起授权请求。
     */
    @CallSuper
    open fun login(activity: Activity, callback: LoginCallback) {
        this.callback = callback
    }

    /**
     * 登录类型，返回[TYPE_WEIXIN]、[TYPE_QQ]、[TYPE_DOUYIN]
     */
    abstract fun loginType(): String

    /**
     * 释放所有资源，避免内存泄漏
     */
    @CallSuper
    open fun destroy() {
        callback = null
    }

    /**
     * 将事件结果转发给下层SDK
     */
    abstract fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    
    protected fun onCancel() {
        callback?.let {
            // The callback is captured before posting, so a queued result still reaches it even if
            // destroy runs first. loginType is read only when the runnable runs.
            mainHandler.post {
                it.onCancel(loginType())
            }
        }
    }
    
    protected fun onError(code: Int, msg: String?) {
        callback?.let {
            mainHandler.post {
                it.onError(loginType(), code, msg)
            }
        }
    }
    
    companion object {
        const val TYPE_WEIXIN = "weixin"
        const val TYPE_QQ = "qq"
        const val TYPE_DOUYIN = "douyin"
    }
}
