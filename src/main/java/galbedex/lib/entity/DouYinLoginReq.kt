package galbedex.lib.entity

class DouYinLoginReq : OpenPlatformUserInfo() {
    var clientKey: String? = null
}
