package galbedex.lib.net

import callback.JsonRespCallback
import cn.wandersnail.http.b_2
import cn.wandersnail.http.callback.RequestCallback
import galbedex.lib.net.callback.SimpleRespCallback
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * 接口请求的基础：请求配置、签名、加密，以及各种请求方式
 */
interface BaseApi {
    fun <T> delete(path: String, config: b_2, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>)

    fun <T> deleteForm(path: String, params: Map<String, Any>, config: b_2, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>)

    fun <T> deleteJsonBody(path: String, body: String, config: b_2, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>)

    fun <T> get(path: String, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>)

    fun getRequestConfig(): b_2

    fun <T> getWithEncryptedData(path: String, data: Any?, errMsg: String, callback: JsonRespCallback<T>?)

    fun getWithSignedParams(path: String, params: MutableMap<String, Any>, errMsg: String, callback: SimpleRespCallback?)

    fun <T> post(path: String, config: b_2, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>)

    fun <T> postForm(path: String, params: Map<String, Any>, config: b_2, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>)

    fun <T> postFormWithEncryptedData(path: String, data: Any?, errorHint: String, callback: JsonRespCallback<T>?)

    fun postFormWithSignedParams(path: String, params: MutableMap<String, Any>, errorHint: String, callback: SimpleRespCallback?)

    fun <T> postJsonBody(path: String, body: String, config: b_2, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>)

    fun toGetParams(params: Map<String, Any>): String

    fun <T> delete(path: String, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>)

    fun <T> post(path: String, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>)

    fun <T> deleteForm(path: String, params: Map<String, Any>, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>)

    fun <T> deleteJsonBody(path: String, body: String, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>)

    fun <T> get(path: String, config: b_2, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>)

    fun <T> postForm(path: String, params: Map<String, Any>, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>)

    fun <T> postJsonBody(path: String, body: String, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>)

    fun getWithEncryptedData(path: String, data: Any?, errMsg: String, callback: SimpleRespCallback?)

    fun postFormWithEncryptedData(path: String, data: Any?, errorHint: String, callback: SimpleRespCallback?)

    fun <T> get(path: String, params: Map<String, Any>, config: b_2, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>)

    fun <T> get(path: String, params: Map<String, Any>, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>)
}
