package com.github.pelrivio.login

/**
 * 短信验证码的发送与校验结果，由LoginHelper.dispatchSmsResult在主线程回调
 */
interface SmsCodeCallback {
    /** 短信SDK中“发送验证码”的事件值 */
    fun sendCodeEvent(): Int

    /** 短信SDK中“校验验证码”的事件值 */
    fun verifyCodeEvent(): Int

    /** 短信SDK中“完成”的结果值 */
    fun completeResult(): Int

    fun hideLoading()

    fun onCodeSent()

    fun onVerifySuccess()

    fun onVerifyFailed()
}
