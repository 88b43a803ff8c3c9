/*
 * Handles the server's reply to a platform login forwarded by PlatformLoginListener. On success it
 * sets auto_login true, dismisses the shared loading dialog, opens the main screen and finishes
 * LoginActivity. On failure it dismisses the dialog and toasts the server's msg.
 */
package cn.melmemex.imgmatting.ui.login

import cn.melmemex.imgmatting.util.ActivityNavigator
import cn.wandersnail.commons.util.ToastUtils
import galbedex.lib.ui.LoadingDialog
import galbedex.lib.MKMP
import galbedex.lib.entity.LoginResp
import galbedex.lib.net.callback.RespDataCallback

/**
 * 登录回调
 */
class LoginRespCallback(private val loadingDialog : LoadingDialog, private val activity : LoginActivity) : RespDataCallback<LoginResp?> {

    override fun onResponse(rspOk: Boolean, code: Int, msg: String, t: LoginResp?) {
        if (rspOk) {
            MKMP.instance.mmkv.encode("auto_login", true)
            loadingDialog.dismiss()
            ActivityNavigator.startMain(activity)
            activity.finish()
        } else {
            loadingDialog.dismiss()
            ToastUtils.showShort(msg)
        }
    }
}
