/*
 * Backs a login screen that uses a phone number and an SMS code, reporting through LiveData: login
 * validates the phone and code and calls the API, while resendCode asks the subclass to send a
 * code. A timer started in onCreate and stopped in onDestroy compares the current time with the
 * last send time stored in MMKV. It enables resend after 60 seconds and publishes the elapsed
 * seconds. postResult moves send results to the main thread, and handleSmsResult maps them to
 * LiveData events; a successful send stores the new time, which restarts the cooldown.
 */
package com.github.pelrivio.login

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.base.entity.IntervalTimer
import com.tencent.mmkv.MMKV
import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.entity.LoginRespData
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils
import org.json.JSONObject

abstract class LoginByCodeViewModel : BaseViewModel() {

    val phoneLiveData: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = AppUtils.username
    }
    val codeLiveData: MutableLiveData<String> = MutableLiveData()
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()

    val loginLoadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val loginSuccessLiveData: MutableLiveData<Event<Unit>> = MutableLiveData()
    val errorMessageLiveData: MutableLiveData<Event<String>> = MutableLiveData()

    val loginResultLiveData: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val countdownLiveData: MutableLiveData<Event<Int>> = MutableLiveData()
    val phoneInvalidLiveData: MutableLiveData<Event<Unit>> = MutableLiveData()
    val codeEmptyLiveData: MutableLiveData<Event<Unit>> = MutableLiveData()
    val captchaLiveData: MutableLiveData<Event<Unit>> = MutableLiveData()
    private var resendEnabled = false

    private val countDownTimer: IntervalTimer =
        object : IntervalTimer(true) {
            public override fun onTick() {
                // If no time is stored this reads as 0, so the elapsed value is huge and resend is
                // enabled at once.
                val now: Long = MMKV.defaultMMKV().decodeLong("sms_last_send_time")
                // Seconds elapsed since the last send: for a send at T, a tick at T+45s gives 45
                // and keeps resend off; from T+60s resend is on.
                val leftSeconds = (System.currentTimeMillis() - now) / 1000
                resendEnabled = leftSeconds >= 60
                countdownLiveData.value = Event(leftSeconds.toInt())
            }
        }

    protected fun postResult(requestType: Int, resultCode: Int, result: Any?) {
        val model = this
        // LiveData setValue must run on the main thread, and the send result may arrive on another
        // thread.
        Handler(Looper.getMainLooper()).post { handleSmsResult(result, model, requestType, resultCode) }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The timer runs for the whole screen lifetime, so resendEnabled is up to date before any
        // resendCode call.
        countDownTimer.start(0, 1000)

        setupView()
    }

    abstract fun setupView()

    override fun onDestroy(owner: LifecycleOwner) {
        countDownTimer.stop()

        releaseResources()
    }

    abstract fun releaseResources()

    fun login() {
        if (!AppUtils.isPhoneNumRight(phoneLiveData.value)) {
            phoneInvalidLiveData.value = Event(Unit)
        } else if (TextUtils.isEmpty(codeLiveData.value)) {
            codeEmptyLiveData.value = Event(Unit)
        } else {
            loginLoadingLiveData.value = true
            MKMP.getInstance()
                .api()
                .loginByCode(
                    phoneLiveData.value!!,
                    codeLiveData.value!!,
                    LoginCallback(this)
                )
        }
    }

    fun resendCode() {
        // Returns silently until the timer has seen 60 seconds pass since the last send.
        if (!resendEnabled) {
            return
        }

        if (AppUtils.isPhoneNumRight(phoneLiveData.value)) {
            // handleSmsResult clears this flag when a throwable or a requestType 2 result arrives.
            loadingLiveData.value = true
            requestCode(phoneLiveData.value!!)
        } else {
            phoneInvalidLiveData.value = Event(Unit)
        }
    }

    abstract fun requestCode(phone: String)

    /**
     * Clears the login loading flag on every response; a failure surfaces the server message.
     */
    class LoginCallback(private val viewModel: LoginByCodeViewModel) :
        RespDataCallback<LoginRespData> {

        override fun onResponse(success: Boolean, code: Int, msg: String, data: LoginRespData?) {
            viewModel.loginLoadingLiveData.value = false
            if (success) {
                // After a successful code login, the saved password is cleared and automatic login
                // is turned on.
                AppUtils.clearPassword()
                MMKV.defaultMMKV().encode("auto_login", true)
                // Refresh the app config before reporting the login as done
                MKMP.getInstance().api().getAppConfig(true) {
                    viewModel.loginSuccessLiveData.value = Event(Unit)
                }
            } else {
                viewModel.errorMessageLiveData.value = Event(msg)
            }
        }
    }

    companion object {
        private fun handleSmsResult(
            result: Any?,
            viewModel: LoginByCodeViewModel,
            requestType: Int,
            resultCode: Int
        ) {
            // The error message is expected to be JSON with an integer status, and that status
            // picks the event to emit. With no message, the method returns after clearing the
            // loading flag.
            if (result is Throwable) {
                viewModel.loadingLiveData.value = false
                val errorMessage = result.message ?: return
                try {
                    val jsonObject = JSONObject(errorMessage)
                    Logger.e("LoginViewModel", "mob error: $jsonObject")
                    when (val status = jsonObject.getInt("status")) {
                        463, 464, 465, 472, 477, 478 -> {
                            viewModel.loginResultLiveData.value = Event(false)
                        }
                        457, 603 -> {
                            viewModel.phoneInvalidLiveData.value = Event(Unit)
                        }
                        467 -> {
                            viewModel.captchaLiveData.value = Event(Unit)
                        }
                        468 -> {
                            viewModel.codeEmptyLiveData.value = Event(Unit)
                        }
                        else -> {
                            Logger.e("LoginViewModel", "Mob\u5e73\u53f0\u53d7\u9650\u4e86")
                            viewModel.loginResultLiveData.value = Event(false)
                        }
                    }
                } catch (ignore: Exception) {
                    ignore.printStackTrace()
                    viewModel.loginResultLiveData.value = Event(false)
                }
            } else {
                // Only requestType 2 is handled; other types change nothing, and a resultCode of
                // -1 counts as success.
                when (requestType) {
                    2 -> {
                        viewModel.loadingLiveData.value = false
                        val success = (resultCode == -1)
                        if (success) {
                            MMKV.defaultMMKV().encode("sms_last_send_time", System.currentTimeMillis())
                        }
                        viewModel.loginResultLiveData.value = Event(success)
                    }
                }
            }
        }
    }
}
