/*
 * Sends a finished HTTP call's converted success or error body to onSuccess or onError, then calls
 * onAfterResponse. Bodies that are Resp are first checked for an expired or invalid token, which
 * becomes an error, posts a relogin event on EventBus and clears stored login data. Subclasses
 * implement onSuccess and may override onAfterResponse, and call keeps the latest raw response for
 * reading headers.
 */
package callback

import cn.wandersnail.commons.util.Logger
import cn.wandersnail.http.callback.RequestCallback
import galbedex.lib.entity.Resp
import galbedex.lib.utils.AppUtils
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Response

/**
 * API回调
 */
abstract class ApiCallback<T>(private val valueType: Class<T>) : RequestCallback<T> {
    /**
     * HTTP请求成功或失败的回调
     */
    open fun onAfterResponse(response: Response<ResponseBody>) {
    }

    /**
     * 请求原始数据，包含HTTP头信息，只有在HTTP请求才有
     */
    var call: Response<ResponseBody>? = null

    /**
     * 处理返回的数据
     */
    private fun dispatchResult(result: T) {
        //如果是mymkmp的响应数据
        if (result is Resp) {
            if (result.isTokenExpired() || result.isTokenInvalid()) {
                // Expired is tested first, so a body reporting both states is treated as expired.
                if (result.isTokenExpired()) {
                    Logger.d("MKMP-API", "token过期了")
                    onError(Throwable("Token已过期"))
                } else {
                    Logger.d("MKMP-API", "token已失效")
                    onError(Throwable("无效的Token"))
                }
                //token过期或失效时，通知重新登录并清除登录的数据
                EventBus.getDefault().post("galbedex.lib.ACTION_ON_RELOGIN_REQUIRED")
                AppUtils.clearLoginRespData()
            } else {
                onSuccess(result)
            }
        } else {
            // A non-Resp result that makes onSuccess throw is passed on to onError.
            try {
                onSuccess(result)
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    /**
     * A 404 is reported before errorBody is looked at, so its body is ignored, while other failed
     * statuses dispatch errorBody like a success body.
     */
    final override fun onResponse(response: Response<ResponseBody>, successBody: T?, errorBody: T?) {
        // Set before any callback runs, so onSuccess and onError can read it.
        call = response
        if (response.isSuccessful) {
            if (successBody == null) {
                onError(Throwable("响应数据转换错误"))
            } else {
                dispatchResult(successBody)
            }
        } else if (response.code() == 404) {
            onError(Throwable("请求的资源不存在，http status = 404"))
        } else if (errorBody != null) {
            dispatchResult(errorBody)
        } else {
            onError(Exception("未知错误，http status = ${response.code()}"))
        }
        // Runs after the result callbacks on both success and failure.
        onAfterResponse(response)
    }

    /**
     * 调用成功
     */
    abstract fun onSuccess(result: T)
}
