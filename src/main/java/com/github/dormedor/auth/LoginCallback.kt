package com.github.dormedor.auth

import galbedex.lib.entity.OpenPlatformUserInfo

/**
 * 第三方登录结果回调，loginType为[AbstractLogin.TYPE_WEIXIN]、[AbstractLogin.TYPE_QQ]、[AbstractLogin.TYPE_DOUYIN]
 */
interface LoginCallback {
    fun onCancel(loginType: String)

    fun onError(loginType: String, code: Int, errorMsg: String?)

    /**
     * 授权成功，userInfo为平台登录请求参数（TencentLoginReq、DouYinLoginReq）
     */
    fun onSuccess(loginType: String, userInfo: OpenPlatformUserInfo)
}
