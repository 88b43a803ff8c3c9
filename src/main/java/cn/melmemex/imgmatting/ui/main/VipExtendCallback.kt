/*
 * Handles the reply to a VIP extension request. On success it saves the new expiry in the stored
 * login data and tells the user how much was gained; on failure it shows the message in a toast.
 */
package cn.melmemex.imgmatting.ui.main

import androidx.appcompat.app.AlertDialog
import cn.wandersnail.commons.util.ToastUtils
import java.text.DecimalFormat
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.utils.AppUtils

class VipExtendCallback(private val activity: MainActivity): RespDataCallback<Long> {
    override fun onResponse(success: Boolean, errorCode: Int, msg: String, newExpires: Long?) {
        if (success && newExpires != null) {
            val loginRespData = AppUtils.getLoginRespData()
            val userInfo = loginRespData?.userInfo
            if (loginRespData != null && userInfo != null) {
                // The gain is the new expiry minus the old one, with a missing old expiry counted
                // as 0. A gain under 30 days is shown in days, e.g. 43200000 ms shows as 0.5;
                // larger gains only get a toast.
                val duration = newExpires - (userInfo.vipExpires ?: 0L)
                userInfo.vipExpires = newExpires
                //更新本地VIP到期时间
                AppUtils.saveLoginRespData(loginRespData)
                if (duration < 2592000000L) {
                    val df = DecimalFormat("0.##")
                    val day = df.format(duration * 1.0 / 86400000)
                    AlertDialog.Builder(activity)
                        .setMessage("恭喜你！获得了" + day + "天延期时长，VIP到期时间已更新。")
                        .setPositiveButton("知道了", null).show()
                } else {
                    ToastUtils.showShort("VIP到期时间已更新")
                }
            }
        } else {
            ToastUtils.showShort("延期失败：$msg")
        }
    }
}
