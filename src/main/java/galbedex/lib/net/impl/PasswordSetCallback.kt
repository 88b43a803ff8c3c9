/*
 * Wraps a SimpleRespCallback for setting a password. On success it marks the stored user as having
 * a password and saves the login data, then forwards the result.
 */
package galbedex.lib.net.impl

import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.utils.AppUtils
import okhttp3.ResponseBody
import retrofit2.Response

class PasswordSetCallback(private val callback: SimpleRespCallback) : SimpleRespCallback {
    override fun onOriginResponse(response: Response<ResponseBody>) {
        callback.onOriginResponse(response)
    }

    override fun onResponse(success: Boolean, code: Int, msg: String) {
        val loginRespData = AppUtils.loginRespData
        // If no login data or user info is stored, nothing is saved, but the result is still
        // forwarded.
        if (success) loginRespData?.userInfo?.let {
            it.hasPassword = true
            AppUtils.saveLoginRespData(loginRespData)
        }
        callback.onResponse(success, code, msg)
    }

}
