package galbedex.lib.entity

class LoginResp {
    var tokenInfo: TokenInfo? = null

    var userInfo: UserInfo? = null

    /**
     * 是否免费用户（审核设备）
     */
    var isFreeUser: Boolean? = null
}
