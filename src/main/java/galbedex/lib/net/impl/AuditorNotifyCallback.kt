/*
 * After a user info request, reports the outcome once to the pending callback. Then, if an auditor
 * is logged in, it sends the returned username to GeneralApiImpl.notifyAuditorInfo.
 */
package galbedex.lib.net.impl

import java.util.concurrent.atomic.AtomicReference

import galbedex.lib.entity.UserInfo
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback

/**
 * 审核员信息通知回调
 */
internal class AuditorNotifyCallback(
    private val callbackRef: AtomicReference<SimpleRespCallback?>,
    private val generalApi: GeneralApiImpl
) : RespDataCallback<UserInfo> {
    override fun onResponse(success: Boolean, code: Int, msg: String, info: UserInfo?) {
        callbackRef.get()?.onResponse(success, code, msg)
        callbackRef.set(null)
        if (generalApi.isAuditorLoggedIn()) {
            // Skipped when no user info came back or when the username is null or blank.
            if (info != null && !info.username.isNullOrBlank()) {
                generalApi.notifyAuditorInfo(info.username!!, null)
            }
        }
    }
}
