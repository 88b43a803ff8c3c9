package galbedex.lib.net.callback

import okhttp3.ResponseBody
import retrofit2.Response

/**
 * 接口回调的基础：可选地接收原始的HTTP响应
 */
interface BaseRespCallback {
    /**
     * HTTP请求完成后的原始响应
     */
    fun onOriginResponse(response: Response<ResponseBody>) {
    }
}
