package galbedex.lib.net.callback

/**
 * 只关心结果的接口回调
 */
interface ResultCallback : BaseRespCallback {
    fun onResult(success: Boolean)
}
