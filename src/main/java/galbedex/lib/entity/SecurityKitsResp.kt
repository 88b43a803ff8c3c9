package galbedex.lib.entity

/**
 * 接口安全套件
 */
class SecurityKitsResp : Resp() {
    var data: Kits? = null

    class Kits {
        var kitsId: String? = null

        /**
         * Base64
         */
        var encryptedPublicKey: String? = null

        /**
         * Base64
         */
        var encryptedSignKey: String? = null

        /**
         * 到期时间，毫秒时间戳
         */
        var expireTime: Long? = null
    }
}
