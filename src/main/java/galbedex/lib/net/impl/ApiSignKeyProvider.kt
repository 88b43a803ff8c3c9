/*
 * Supplies dynamic signing keys by passing each nonce, timestamp and index straight to the base
 * API's key lookup.
 */
package galbedex.lib.net.impl

import galbedex.lib.net.ApiSecurityProcessor

/**
 * API签名密钥提供者
 */
class ApiSignKeyProvider internal constructor(private val api: MkmpApiImpl) :
    ApiSecurityProcessor.DynamicSignKeyProvider {
    override fun getKey(nonce: String, timestamp: String, index: Int): ByteArray {
        return api.baseApi.getDynamicSignKey(nonce, timestamp, index)
    }
}
