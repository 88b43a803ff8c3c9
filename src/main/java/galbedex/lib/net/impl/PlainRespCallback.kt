/*
 * Relays a data-free response to a SimpleRespCallback. The raw response goes to onOriginResponse,
 * a parsed Resp passes on its success flag, code and message, and a transport error is logged and
 * reported with code -1.
 */
package galbedex.lib.net.impl

import callback.ApiCallback
import cn.wandersnail.commons.util.Logger
import galbedex.lib.entity.Resp
import galbedex.lib.net.callback.SimpleRespCallback
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * 无数据响应回调
 */
class PlainRespCallback internal constructor(
    private val callback: SimpleRespCallback?,
    private val errorMessage: String,
    valueType: Class<Resp>
) : ApiCallback<Resp>(valueType) {
    override fun onAfterResponse(response: Response<ResponseBody>) {
        callback?.onOriginResponse(response)
    }

    override fun onSuccess(resp: Resp) {
        callback?.onResponse(resp.isSuccessful, resp.code, resp.msg)
    }

    override fun onError(t: Throwable) {
        Logger.e("MKMP-API", "$errorMessage，${t.message ?: t.javaClass.name}")
        callback?.onResponse(false, -1, errorMessage)
    }
}
