package galbedex.lib.net.callback

/**
 * 带数据的接口回调
 */
interface RespDataCallback<in T> : BaseRespCallback {
    /**
     * @param success 接口请求是否成功
     * @param code 响应码
     * @param msg 响应消息
     * @param data 响应数据
     */
    fun onResponse(success: Boolean, code: Int, msg: String, data: T?)
}
