package galbedex.lib.entity

class DecodedSecurityKits {
    var kitsId: String? = null

    var encryptedPublicKey: ByteArray? = null

    var encryptedSignKey: ByteArray? = null

    var decryptedPublicKey: ByteArray? = null

    var decryptedSignKey: ByteArray? = null

    var expireTime: Long? = null
}
