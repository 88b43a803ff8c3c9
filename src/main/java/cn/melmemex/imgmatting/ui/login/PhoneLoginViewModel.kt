/*
 * Holds the phone login form as LiveData and performs the password login. The screen fills phone
 * and password, and updateLoginEnabled derives loginEnabled from them on every change. login
 * rejects empty fields with a toast, sets loading true and calls loginByPassword through MKMP's
 * api. On the reply it clears loading and either stores auto_login true and posts a loginSuccess
 * event, or toasts the server's message.
 */
package cn.melmemex.imgmatting.ui.login

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import cn.wandersnail.commons.util.ToastUtils
import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.entity.LoginResp
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils

class PhoneLoginViewModel : BaseViewModel() {
    val phone = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val loginSuccess = MutableLiveData<Event<Unit>>()

    // 登录按钮是否可用
    val loginEnabled = MutableLiveData<Boolean>()

    init {
        // Starts false so the button stays disabled before any input arrives.
        loginEnabled.value = false
    }

    fun updateLoginEnabled() {
        // True only when isPhoneNumRight accepts the phone (called with false) and the password is
        // non-empty; for example, an empty password keeps it false whatever the phone holds.
        loginEnabled.value = AppUtils.isPhoneNumRight(phone.value, false)
                && !TextUtils.isEmpty(password.value)
    }

    fun login(){
        // These checks do not read loginEnabled, so login rejects empty fields by itself whenever
        // it is called.
        if (TextUtils.isEmpty(phone.value)) {
            ToastUtils.showShort("请输入账号")
            return
        }
        if (TextUtils.isEmpty(password.value)) {
            ToastUtils.showShort("请输入密码")
            return
        }
        loading.value = true
        // The emptiness checks above ensure both values are non-null when the !! run.
        MKMP.instance.api().loginByPassword(phone.value!!, password.value!!, object : RespDataCallback<LoginResp?> {
            override fun onResponse(rspOk: Boolean, code: Int, msg: String, t: LoginResp?) {
                if(rspOk){
                    MKMP.instance.mmkv.encode("auto_login", true)
                    loading.value = false
                    loginSuccess.value = Event(Unit)
                }else{
                    loading.value = false
                    ToastUtils.showShort(msg)
                }
            }
        })
    }
}
