package galbedex.lib.entity

/**
 * 第三方平台授权后的用户信息，作为登录请求参数
 */
open class OpenPlatformUserInfo {
    var openId: String? = null

    var unionId: String? = null

    var nickname: String? = null

    var figureUrl: String? = null

    var province: String? = null

    var city: String? = null

    /**
     * 1：男，2：女
     */
    var sex: Int? = null
}
