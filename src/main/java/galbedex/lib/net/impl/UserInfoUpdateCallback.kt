/*
 * Wraps a RespDataCallback<UserInfo>. When a non-null UserInfo arrives, it reports the username if
 * an auditor is logged in, then writes the info into the stored login response and saves it. Only
 * after that does it forward the result.
 */
package galbedex.lib.net.impl

import galbedex.lib.entity.UserInfo
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.utils.AppUtils
import okhttp3.ResponseBody
import retrofit2.Response

class UserInfoUpdateCallback(
    private val generalApi: GeneralApiImpl,
    private val callback: RespDataCallback<UserInfo>
) :
    RespDataCallback<UserInfo> {
    override fun onResponse(success: Boolean, code: Int, msg: String, info: UserInfo?) {
        // This runs for any non-null info, even when success is false.
        info?.let {
            if (generalApi.isAuditorLoggedIn()) {
                // A null username gives null == false, which is false, and a blank one gives true
                // == false, so both are skipped. "abc" gives false == false, which is true.
                if (it.username?.isNullOrBlank() == false) {
                    generalApi.notifyAuditorInfo(it.username!!, null)
                }
            }
            val resp = AppUtils.loginRespData
            resp?.let {
                it.userInfo = info
            }
            AppUtils.saveLoginRespData(resp!!)
        }
        // Forwarding comes after saving, so the wrapped callback runs once the data is saved.
        callback.onResponse(success, code, msg, info)
    }

    override fun onOriginResponse(response: Response<ResponseBody>) {
        callback.onOriginResponse(response)
    }
}
