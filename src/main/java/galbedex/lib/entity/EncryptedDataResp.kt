package galbedex.lib.entity

/**
 * 加密的响应数据
 */
class EncryptedDataResp : Resp() {
    var encryptedData: String? = null

    var iv: String? = null

    /**
     * 加密前的数据是否经过GZIP压缩
     */
    var compressed: Boolean? = null
}
