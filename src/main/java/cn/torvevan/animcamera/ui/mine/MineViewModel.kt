/*
 * Holds the account page state as LiveData and runs account deletion and logout. deleting is true
 * while the deletion request is pending, and its callback resets it whatever the outcome.
 */
package cn.torvevan.animcamera.ui.mine

import android.content.Context
import androidx.lifecycle.MutableLiveData
import cn.torvevan.animcamera.util.Navigator
import com.github.pelrivio.login.LoginManager
import galbedex.lib.MKMP
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils
import toolkit.common.android.util.ToastUtils

class MineViewModel : BaseViewModel() {
    val username = MutableLiveData<String>()
    val charged = MutableLiveData<Boolean>()
    val vip = MutableLiveData<Boolean>()
    val vipText = MutableLiveData<String>()
    val deleting = MutableLiveData<Boolean>()

    /**
     * Seeds the state from AppUtils. vipText starts empty and is filled in by the fragment on
     * resume.
     */
    init {
        username.value = AppUtils.getUsername()
        charged.value = AppUtils.isCharge
        vip.value = AppUtils.isVip
        this.vipText.value = ""
    }

    fun deleteAccount2(context: Context) {
        this.deleting.value = true
        MKMP.getInstance().api().deleteAccount(object : RespCallback {
            override fun onResponse(success: Boolean, code: Int, msg: String) {
                this@MineViewModel.deleting.value = false
                val message = if (success) {
                    // The stored username and password are cleared only on success, before logging
                    // out and opening the login screen.
                    AppUtils.clearUsername()
                    AppUtils.clearPassword()
                    this@MineViewModel.logout(context)
                    "注销成功"
                } else {
                    "注销失败"
                }
                ToastUtils.show(message)
            }
        })
    }

    /**
     * Also called by deleteAccount2 after a successful deletion.
     */
    fun logout(context: Context) {
        LoginManager.logout()
        Navigator.openLogin(context)
    }
}
