/*
 * Adds registration to the password login view model: register checks the inherited phone and
 * password values, then calls the register API and reports through its own loading, success and
 * error LiveData.
 */
package com.github.pelrivio.login

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.net.callback.RespCallback

open class RegisterByPasswordViewModel : LoginByPasswordViewModel() {
    val registerLoadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val registerSuccessLiveData: MutableLiveData<Event<Unit>> = MutableLiveData()
    val registerErrorLiveData: MutableLiveData<Event<String>> = MutableLiveData()

    fun register() {
        // An empty phone reuses the inherited phone-empty event. An empty password goes to the
        // inherited errorMessageLiveData with fixed text, not to registerErrorLiveData.
        if (TextUtils.isEmpty(phoneLiveData.value)) {
            phoneEmptyLiveData.value = Event(Unit)
        } else if (TextUtils.isEmpty(passwordLiveData.value)) {
            errorMessageLiveData.value = Event("password is empty")
        } else {
            registerLoadingLiveData.value = true
            MKMP.getInstance()
                .api()
                .register(
                    phoneLiveData.value!!,
                    passwordLiveData.value!!,
                    object : RespCallback {
                        override fun onResponse(success: Boolean, code: Int, msg: String) {
                            // The loading flag is cleared on every response, before success or the
                            // server message is reported.
                            registerLoadingLiveData.value = false
                            if (success) {
                                registerSuccessLiveData.value = Event(Unit)
                            } else {
                                registerErrorLiveData.value = Event(msg)
                            }
                        }
                    }
                )
        }
    }
}
