/*
 * Encrypts and signs API requests and decrypts responses. init parses the RSA public key,
 * generates an AES session key, stores that key RSA-encrypted and keeps the HMAC-SHA256 sign key;
 * dynamicSignKeyProvider must also be assigned before isInitialized reports true. encryptRequest
 * AES-CBC-encrypts the JSON payload, adds the wrapped key and IV, and hands the parameters to
 * signRequest, which writes the nonce, timestamp and signature headers. decryptData reverses the
 * AES step with the same session key.
 */
package galbedex.lib.net

import android.util.Base64
import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.z_2
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.Mac
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import galbedex.lib.utils.CompressUtil

/**
 * 接口安全数据处理器
 */
class ApiSecurityProcessor {
    private lateinit var kitsId: String
    private lateinit var publicKey: PublicKey
    private lateinit var aesKey: SecretKey
    /**
     * Base64 of the AES key encrypted with the RSA public key, sent as encryptedKey so the server
     * can recover the session key.
     */
    private lateinit var encryptedAesKey: String
    private lateinit var signKey: SecretKey
    private val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
    lateinit var dynamicSignKeyProvider: DynamicSignKeyProvider
    
    companion object {
        // 算法
        const val CIPHER_TRANSFORMATION = "AES/CBC/PKCS5Padding"
        private const val HMAC_ALGORITHM = "HmacSHA256"
    }
    
    fun init(kitsId: String, publicKeyBytes: ByteArray, signKeyBytes: ByteArray): Boolean {
        this.kitsId = kitsId
        return try {
            this.publicKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(publicKeyBytes))
            // A new random key is made on each init, so a response decrypts only if it was
            // encrypted under the key sent after the latest init.
            this.aesKey = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
            this.encryptedAesKey = Cipher.getInstance("RSA/ECB/PKCS1Padding").run {
                init(Cipher.ENCRYPT_MODE, this@ApiSecurityProcessor.publicKey)
                val encryptedBytes = doFinal(this@ApiSecurityProcessor.aesKey.encoded)
                Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
            }
            this.signKey = SecretKeySpec(signKeyBytes, HMAC_ALGORITHM)
            Logger.d("MKMP-API ApiSecurityProcessor", "接口加密处理器初始化成功")
            true
        } catch (e: Exception) {
            Logger.e("MKMP-API ApiSecurityProcessor", "接口加密处理器初始化失败", e)
            false
        }
    }
    
    fun isInitialized(): Boolean {
        // kitsId is not checked because init assigns it before anything that can throw.
        return this::publicKey.isInitialized
                && this::aesKey.isInitialized
                && this::encryptedAesKey.isInitialized
                && this::signKey.isInitialized
                && this::dynamicSignKeyProvider.isInitialized
    }
    
    /**
     * 安全处理请求参数
     */
    @Throws(Exception::class)
    fun encryptRequest(headers: MutableMap<String, String>, data: Any?, useSign: Boolean = true): Map<String, Any> {
        if (isInitialized()) {
            val params = hashMapOf<String, Any>()
            params["encryptedKey"] = encryptedAesKey
            // When initialized without an IV, the CBC cipher picks a random one, which is read
            // back after encryption and sent as iv.
            Cipher.getInstance(CIPHER_TRANSFORMATION).apply {
                init(Cipher.ENCRYPT_MODE, aesKey)
                // With null data only encryptedKey and iv are sent, plus the kitsId that
                // signRequest adds.
                if (data != null) {
                    params["encryptedData"] =
                        Base64.encodeToString(doFinal(gson.toJson(data).toByteArray()), Base64.NO_WRAP)
                }
                params["iv"] = Base64.encodeToString(iv, Base64.NO_WRAP)
            }
            return signRequest(headers, params, useSign)
        } else {
            throw Exception("接口加密处理器未初始化")
        }
    }
    
    /**
     * 进行安全的签名
     */
    fun signRequest(
        headers: MutableMap<String, String>, params: MutableMap<String, Any>, useSign: Boolean = true
    ): MutableMap<String, Any> {
        val nonce = z_2.b()
        // Seconds since the epoch, so 1700000000123 ms becomes "1700000000".
        val timeStamp = (System.currentTimeMillis() / 1000).toString()
        // 处理器已初始化时才添加kitsId
        if (isInitialized()) {
            params["kitsId"] = kitsId
        }
        val queryBuilder = StringBuilder()
        // Keys are sorted and joined as key=value&, then nonce and timestamp are appended;
        // {kitsId=K, iv=I} gives "iv=I&kitsId=K&nonce=N&timestamp=T".
        params.keys.sorted().forEach {
            queryBuilder.append(it).append("=").append(params[it]).append("&")
        }
        queryBuilder.append("nonce=").append(nonce).append("&").append("timestamp=").append(timeStamp)
        headers["SSpl-Nonce"] = nonce
        headers["SSpl-Timestamp"] = timeStamp
        // 签名
        try {
            val mac = Mac.getInstance(HMAC_ALGORITHM)
            // useSign picks the fixed signKey; otherwise a 32-byte key comes from
            // dynamicSignKeyProvider for this nonce and timestamp, the same values sent in the
            // headers.
            val key = if (useSign) signKey else SecretKeySpec(
                dynamicSignKeyProvider.getKey(nonce, timeStamp, 32), HMAC_ALGORITHM
            )
            mac.init(key)
            val hash = z_2.n(mac.doFinal(queryBuilder.toString().toByteArray()), "")
            headers["SSpl-Sign"] = hash.lowercase()
        } catch (e: Exception) {
            Logger.e("MKMP-API ApiSecurityProcessor", "参数签名异常", e)
        }
        return params
    }
    
    /**
     * 进行安全的解密数据
     */
    @Throws(Exception::class)
    fun decryptData(encryptedData: String, iv: String, isGzip: Boolean): String {
        if (isInitialized()) {
            Cipher.getInstance(CIPHER_TRANSFORMATION).apply {
                init(Cipher.DECRYPT_MODE, aesKey, IvParameterSpec(Base64.decode(iv, Base64.NO_WRAP)))
                // Decryption uses the session AES key from init and the IV supplied with the
                // response, and gzip decompression, when flagged, runs after it.
                var decryptedData = doFinal(Base64.decode(encryptedData, Base64.NO_WRAP))
                if (isGzip) {
                    decryptedData = CompressUtil.decompressByGZIP(decryptedData)
                }
                return String(decryptedData)
            }
        } else {
            Logger.e("MKMP-API ApiSecurityProcessor", "接口加密处理器未初始化")
        }
        // This is reached only when the processor is not initialized, and it returns an empty
        // string rather than throwing as encryptRequest does.
        return ""
    }
    
    /**
     * 动态密钥提供者
     */
    interface DynamicSignKeyProvider {
        /**
         * 获取密钥
         *
         * @param nonce       随机数
         * @param timestamp   时间戳
         * @param keyLengthBytes 密钥长度，字节为单位
         * @return 密钥
         */
        fun getKey(nonce: String, timestamp: String, keyLengthBytes: Int): ByteArray
    }
}
