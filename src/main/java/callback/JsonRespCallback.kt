package callback

import galbedex.lib.net.callback.RespDataCallback

/**
 * 把解密后的JSON解析成数据，再交给[respDataCallback]
 */
abstract class JsonRespCallback<out T>(val respDataCallback: RespDataCallback<@UnsafeVariance T & Any>?) {
    /**
     * 解析解密后的JSON
     */
    abstract fun parseJson(json: String): T?
}
