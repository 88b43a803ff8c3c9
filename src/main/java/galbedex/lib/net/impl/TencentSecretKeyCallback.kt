/*
 * Serves getTencentMapWebApiSecretKey, delivering its reply as a String.
 */
package galbedex.lib.net.impl

import callback.JsonRespCallback
import galbedex.lib.net.callback.RespDataCallback

/**
 * 获取腾讯地图WebAPI密钥的回调，直接返回原始字符串，不做解析
 */
internal class TencentSecretKeyCallback(callback: RespDataCallback<String?>) :
    JsonRespCallback<String?>(callback) {
    /**
     * Declares a non-null String, narrower than the String? base type.
     */
    override fun parseJson(json: String): String {
        return json
    }
}
