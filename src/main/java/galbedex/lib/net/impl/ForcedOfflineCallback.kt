/*
 * Turns a simple response into a boolean result. A failed response posts a forced-offline event on
 * EventBus unless suppressOffline is set, and the optional caller gets onResult(success) in every
 * case.
 */
package galbedex.lib.net.impl

import org.greenrobot.eventbus.EventBus

import galbedex.lib.net.callback.ResultCallback
import galbedex.lib.net.callback.SimpleRespCallback

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * 强制下线通知回调
 */
internal class ForcedOfflineCallback(
    private val suppressOffline: Boolean,
    private val resultCallback: ResultCallback?
) : SimpleRespCallback {
    override fun onOriginResponse(response: Response<ResponseBody>) {
        resultCallback?.onOriginResponse(response)
    }

    override fun onResponse(success: Boolean, code: Int, msg: String) {
        // For example, success=false with suppressOffline=false posts the event, while
        // success=false with suppressOffline=true posts nothing.
        if (!success && !suppressOffline) {
            //广播强制下线消息
            EventBus.getDefault().post("galbedex.lib.ACTION_ON_FORCED_TO_GO_OFFLINE")
        }
        resultCallback?.onResult(success)
    }
}
