/*
 * Holds the password-login form as LiveData and runs the login. login checks the username and then
 * the password for emptiness, sets loading, and calls the API's loginByPassword. On success it
 * stores the remember-me flag under LoginHelper.AUTO_LOGIN_KEY before firing loginSuccess; on
 * failure it wraps the server message in errorMessage.
 */
package com.github.pelrivio.login

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.entity.LoginResp
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseViewModel

/**
 * 密码登录viewModel
 *
 */
open class LoginByPasswordViewModel : BaseViewModel() {
    val username = MutableLiveData<String?>()
    val password = MutableLiveData<String?>()
    val loading = MutableLiveData<Boolean>()
    val loginSuccess = MutableLiveData<Event<Unit>>()
    val errorMessage = MutableLiveData<Event<String?>>()
    val usernameEmpty = MutableLiveData<Event<Unit>>()

    fun login(rememberMe: Boolean) {
        // A null or empty username fires usernameEmpty, not errorMessage, and no request is sent.
        if (TextUtils.isEmpty(username.value)) {
            usernameEmpty.value = Event(Unit)
            return
        }
        if (TextUtils.isEmpty(password.value)) {
            errorMessage.value = Event("password is empty")
            return
        }
        loading.value = true
        MKMP.getInstance().api().loginByPassword(username.value!!, password.value!!, object : RespDataCallback<LoginResp> {
            override fun onResponse(success: Boolean, statusCode: Int, msg: String, resp: LoginResp?) {
                loading.value = false
                if (success) {
                    val mmkv = MKMP.getInstance().getMMKV()
                    // Written only after a successful login; LoginHelper.checkAutoLogin later
                    // reads this flag to decide whether to try a token login.
                    mmkv.encode(LoginHelper.AUTO_LOGIN_KEY, rememberMe)
                    loginSuccess.value = Event(Unit)
                } else {
                    errorMessage.value = Event(msg)
                }
            }
        })
    }
}
