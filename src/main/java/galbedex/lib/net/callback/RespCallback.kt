package galbedex.lib.net.callback

interface RespCallback : BaseRespCallback {
    /**
     * @param success 接口请求是否成功
     * @param code 响应码
     * @param msg 响应消息
     */
    fun onResponse(success: Boolean, code: Int, msg: String)
}
