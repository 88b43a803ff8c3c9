/*
 * Holds the profile screen's observable state and runs logout and account deletion. Most fields
 * are LiveData set either here or by the fragment. deleteAccount raises loading for the fragment's
 * dialog and lowers it when the callback returns. Both logout paths sign out through LoginHelper,
 * start the login screen, then call navigateToLogin 300 ms later.
 */
package cn.melmemex.imgmatting.ui.mine

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import cn.melmemex.imgmatting.ui.login.LoginActivity
import cn.melmemex.imgmatting.util.ActivityNavigator
import cn.melmemex.imgmatting.util.ImageMediaHelper
import cn.wandersnail.commons.base.ActivityStack
import cn.wandersnail.commons.util.ToastUtils
import com.github.pelrivio.login.LoginHelper
import galbedex.lib.MKMP
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils

class MineViewModel : BaseViewModel(), DefaultLifecycleObserver {
    val username = MutableLiveData<String>()
    val payAvailable = MutableLiveData<Boolean>()
    /**
     * Seeded when the view model is created. The fragment overwrites it on every resume or unhide.
     */
    val vipStatus = MutableLiveData<Boolean>().apply { value = AppUtils.isVip() }
    val vipInfo = MutableLiveData<String>().apply { value = "" }
    val loading = MutableLiveData<Boolean>()
    /**
     * Falls back to an empty string when app info or its ICP field is absent.
     */
    val icpInfo = MutableLiveData<String>().apply { value = AppUtils.getAppInfo()?.icpApp ?: "" }

    private fun navigateToLogin() {
        ActivityStack.getInstance().f(LoginActivity::class.java.name)
    }

    fun logout(context: Activity) {
        LoginHelper.logout()
        ActivityNavigator.startLogin(context)
        // The delayed post puts the ActivityStack call after startLogin on the main looper.
        Handler(Looper.getMainLooper()).postDelayed({ navigateToLogin() }, 300L)
    }

    fun deleteAccount(context: Activity) {
        // Set before the request and reset as the first step of the callback, so the dialog closes
        // on both success and failure.
        loading.value = true
        MKMP.getInstance().api().deleteAccount(object : SimpleRespCallback {
            override fun onResponse(success: Boolean, code: Int, msg: String) {
                loading.value = false
                // On success this runs the same steps as logout, then shows a toast.
                if (success) {
                    LoginHelper.logout()
                    ActivityNavigator.startLogin(context)
                    Handler(Looper.getMainLooper()).postDelayed({ navigateToLogin() }, 300L)
                    ToastUtils.showShort("注销成功")
                } else {
                    ToastUtils.showShort("注销失败")
                }
            }
        })
    }

    override fun onResume(owner: LifecycleOwner) {
        super<BaseViewModel>.onResume(owner)
        val userInfo = AppUtils.getLoginRespData()?.userInfo
        val name = userInfo?.username
        // Shows a masked number when isPhoneNumRight accepts the username. Otherwise it shows the
        // nickname, which is null when no login data exists.
        username.value = if (AppUtils.isPhoneNumRight(name, false)) {
            ImageMediaHelper.maskPhoneNumber(name!!)
        } else {
            userInfo?.nickname
        }
    }
}
