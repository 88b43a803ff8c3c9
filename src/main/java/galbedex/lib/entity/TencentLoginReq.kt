package galbedex.lib.entity

/**
 * QQ、微信登录请求
 */
class TencentLoginReq : OpenPlatformUserInfo() {
    /**
     * 平台的应用id
     */
    var clientId: String? = null
}
