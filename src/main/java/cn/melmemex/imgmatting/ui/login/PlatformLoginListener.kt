/*
 * Receives the third-party SDK's login result and either ends the attempt or forwards the user
 * info to the server. Cancel and error only dismiss the shared loading dialog and toast a fixed
 * message. Success leaves the dialog open and sends the matching request type through MKMP's api,
 * whose reply goes to LoginRespCallback, which then dismisses the dialog.
 */
package cn.melmemex.imgmatting.ui.login

import cn.melmemex.imgmatting.MyApplication
import cn.wandersnail.commons.util.ToastUtils
import com.github.dormedor.auth.LoginCallback
import galbedex.lib.ui.LoadingDialog
import galbedex.lib.MKMP
import galbedex.lib.entity.DouYinLoginReq
import galbedex.lib.entity.OpenPlatformUserInfo
import galbedex.lib.entity.TencentLoginReq

// 平台登录监听
class PlatformLoginListener(private val loadingDialog : LoadingDialog, private val loginRespCallback: LoginRespCallback) :
    LoginCallback {
    override fun onCancel(loginType: String) {
        loadingDialog.dismiss()
        ToastUtils.showShort("登录取消")
    }

    override fun onError(loginType: String, code: Int, errorMsg: String?) {
        loadingDialog.dismiss()
        ToastUtils.showShort("登录失败")
    }

    /**
     * The loginType string selects both the cast and the API call. An unlisted type does nothing
     * and leaves the loading dialog showing, and each "as" cast throws ClassCastException if
     * userInfo is another subtype.
     */
    override fun onSuccess(loginType: String, userInfo: OpenPlatformUserInfo) {
        when(loginType){
            "douyin"-> {
                userInfo as DouYinLoginReq
                MKMP.instance.api().loginByDouYin(userInfo, loginRespCallback)
            }
            "qq"->{
                userInfo as TencentLoginReq
                MKMP.instance.api().loginByQQ(userInfo, loginRespCallback)
            }
            "weixin"->{
                userInfo as TencentLoginReq
                // The openId is stored on MyApplication before the server call, so it is kept even
                // if the server then rejects the login.
                MyApplication.getInstance().wxOpenId = userInfo.openId
                MKMP.instance.api().loginByWeiXin(userInfo, loginRespCallback)
            }
        }
    }
}
