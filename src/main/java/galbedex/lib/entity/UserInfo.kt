package galbedex.lib.entity

class UserInfo {
    var id: String? = null

    var username: String? = null

    var nickname: String? = null

    var figureUrl: String? = null

    var hasPassword: Boolean? = null

    /**
     * VIP到期时间，毫秒时间戳
     */
    var vipExpires: Long? = null
}
