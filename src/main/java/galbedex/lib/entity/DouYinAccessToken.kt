package galbedex.lib.entity

class DouYinAccessToken {
    var accessToken: String? = null

    var openId: String? = null
}
