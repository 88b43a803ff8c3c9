package com.github.pelrivio.login

/**
 * 短信验证码发送及校验结果回调，见[LoginHelper.dispatchSmsResult]
 */
interface SmsCodeCallback {
    /**
     * 发送验证码的事件值
     */
    fun sendCodeEvent(): Int

    /**
     * 校验验证码的事件值
     */
    fun verifyCodeEvent(): Int

    /**
     * 表示完成的结果值
     */
    fun completeResult(): Int

    fun hideLoading()

    fun onCodeSent()

    fun onVerifySuccess()

    fun onVerifyFailed()
}
