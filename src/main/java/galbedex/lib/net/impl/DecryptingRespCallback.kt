/*
 * Decrypts an encrypted API response and delivers one result to the wrapped callback. A complete
 * successful response is decrypted by the API's security processor, parsed by parseJson and passed
 * on; every other outcome arrives as a failure.
 */
package galbedex.lib.net.impl

import callback.ApiCallback
import callback.JsonRespCallback
import cn.wandersnail.commons.util.Logger
import galbedex.lib.entity.EncryptedDataResp
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * 解密响应回调
 */
class DecryptingRespCallback internal constructor(
    private val jsonCallback: JsonRespCallback<Any?>?,
    private val owner: BaseApiImpl,
    private val errorMessage: String,
    valueType: Class<EncryptedDataResp>
) : ApiCallback<EncryptedDataResp>(valueType) {
    override fun onAfterResponse(response: Response<ResponseBody>) {
        jsonCallback?.respDataCallback?.onOriginResponse(response)
    }

    override fun onSuccess(resp: EncryptedDataResp) {
        // The !! assertions below rely on all four of these conditions holding.
        if (resp.isSuccessful && !resp.encryptedData.isNullOrBlank()
                && !resp.iv.isNullOrBlank() && resp.compressed != null
        ) {
            try {
                val decrypted = owner.api.securityProcessor.decryptData(
                    resp.encryptedData!!,
                    resp.iv!!, resp.compressed!!
                )
                try {
                    // parseJson runs only if both callbacks are non-null. An exception from it, or
                    // from onResponse itself, lands in the catch below.
                    jsonCallback?.respDataCallback?.onResponse(
                        true,
                        resp.code,
                        resp.msg,
                        jsonCallback.parseJson(decrypted)
                    )
                } catch (e: Exception) {
                    // Conversion failures use code -1, with the exception text appended to the
                    // message.
                    jsonCallback?.respDataCallback?.onResponse(
                        false,
                        -1,
                        "$errorMessage，解密数据转换异常：${e.message}",
                        null
                    )
                }
            } catch (e: Exception) {
                // Decryption failures are logged, and the caller sees only errorMessage.
                Logger.e("MKMP-API", "$errorMessage，解密数据失败：${e.message ?: e.javaClass.name}")
                jsonCallback?.respDataCallback?.onResponse(false, -1, errorMessage, null)
            }
        } else {
            if (resp.isSuccessful) {
                val isDataNull = resp.encryptedData.isNullOrBlank()
                // Each flag includes the earlier ones, so the first missing field wins: with data
                // present but iv blank, the iv message is chosen.
                val isIvNull = isDataNull || resp.iv.isNullOrBlank()
                val isCompressedNull = isIvNull || resp.compressed == null
                val errorCause = when {
                    isDataNull -> "加密数据为null"
                    isIvNull -> "iv为null"
                    isCompressedNull -> "压缩状态为null"
                    else -> "未知错误"
                }
                Logger.e("MKMP-API", "$errorMessage，解密数据失败：${errorCause}")
            } else {
                // Server failures keep the server's own code and message, and returning here
                // avoids a second callback.
                jsonCallback?.respDataCallback?.onResponse(false, resp.code, resp.msg, null)
                return
            }
            jsonCallback?.respDataCallback?.onResponse(false, -1, errorMessage, null)
        }
    }

    override fun onError(t: Throwable) {
        // Transport errors log the message, or the class name if there is none, and report code
        // -1.
        val errorCause = t.message ?: t.javaClass.name
        Logger.e("MKMP-API", "$errorMessage，$errorCause")
        jsonCallback?.respDataCallback?.onResponse(false, -1, errorMessage, null)
    }
}
