/*
 * Handles one attempt of the full app-info request and decides whether to finish or retry. A
 * non-null result is stored on generalApi, persisted, announced through EventBus and passed to the
 * callback currently held in callbackRef. A null result re-requests through generalApi.getAppInfo
 * with one fewer retry until the count runs out. The shared resolved flag is set only when the
 * outcome is final, and it controls whether raw responses are forwarded.
 */
package galbedex.lib.net.impl

import cn.wandersnail.commons.util.Logger
import java.util.concurrent.atomic.AtomicReference
import galbedex.lib.entity.AppInfo
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.utils.AppUtils
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Response

class AppInfoRetryCallback(
    private val startTime: Long,
    private val resolved: AtomicReference<Boolean?>,
    private val generalApi: GeneralApiImpl,
    private val callbackRef: AtomicReference<RespDataCallback<AppInfo>?>,
    private val retryCount: Int,
    private val filtering: List<String>,
    private val supportedAdRequestTypes: List<String>
) : RespDataCallback<AppInfo> {

    override fun onResponse(success: Boolean, code: Int, msg: String, info: AppInfo?) {
        Logger.d("MKMP-API", "应用全量信息请求耗时${System.currentTimeMillis() - startTime}毫秒")
        if (info != null) {
            resolved.set(true)
            generalApi.appInfo = info
            AppUtils.saveAppInfo(info)
            EventBus.getDefault().post("galbedex.lib.ACTION_ON_APP_INFO_UPDATED")
            Logger.d("MKMP-API", "应用全量信息：${generalApi.gson().toJson(info)}")
            callbackRef.get()?.onResponse(success, code, msg, info)
        } else {
            // With retryCount 3, a failure re-requests with 2. With retryCount 1, the count drops
            // to 0 and this attempt gives up.
            val waitingRetryCount = retryCount - 1
            if (waitingRetryCount > 0) {
                Logger.e("MKMP-API", "应用全量信息获取失败，code = $code，msg = $msg，剩余重试次数 = $waitingRetryCount")
                generalApi.getAppInfo(waitingRetryCount, filtering, supportedAdRequestTypes, callbackRef.get())
            } else {
                resolved.set(true)
                Logger.e("MKMP-API", "应用全量信息获取失败：code = $code，msg = $msg")
                callbackRef.get()?.onResponse(success, code, msg, null)
                // The same update event as on success is posted here, although no info was stored.
                EventBus.getDefault().post("galbedex.lib.ACTION_ON_APP_INFO_UPDATED")
            }
        }
    }

    override fun onOriginResponse(response: Response<ResponseBody>) {
        // Raw responses are forwarded only while resolved is true, which means after a success or
        // after the retries have run out.
        if (resolved.get() == true) {
            callbackRef.get()?.onOriginResponse(response)
        }
    }
}
