package galbedex.lib.entity

class WXAccessToken {
    var accessToken: String? = null

    var openId: String? = null

    var unionId: String? = null
}
