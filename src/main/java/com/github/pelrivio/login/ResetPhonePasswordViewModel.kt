/*
 * Extends password login with a password reset by SMS code. While the owner is created, a timer
 * derives the seconds since the last successful send from MMKV, publishes them through countdown
 * and gates requestSmsCode. requestSmsCode checks the phone number and that the user exists, then
 * hands off to the subclass's sendCode. Subclasses register their own receivers and route SMS
 * results through dispatchResult, which maps them onto LiveData events. resetPassword validates
 * its input and calls the API.
 */
package com.github.pelrivio.login

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import cn.wandersnail.commons.base.entity.IntervalTimer
import cn.wandersnail.commons.util.Logger
import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.utils.AppUtils
import org.json.JSONObject

abstract class ResetPhonePasswordViewModel : LoginByPasswordViewModel() {
    val code = MutableLiveData<String>()
    val countdown = MutableLiveData<Event<Int>>()
    val userNotExistsEvent = MutableLiveData<Event<Unit>>()
    val codeEmptyEvent = MutableLiveData<Event<Unit>>()
    val codeExpiredEvent = MutableLiveData<Event<Unit>>()
    val passwordEmptyEvent = MutableLiveData<Event<Unit>>()
    val sending = MutableLiveData<Boolean>()
    val resetting = MutableLiveData<Boolean>()
    val smsSentEvent = MutableLiveData<Event<Boolean>>()
    val resetSuccessEvent = MutableLiveData<Event<Unit>>()
    val errorMessage2 = MutableLiveData<Event<String>>()
    /**
     * Starts false, so requestSmsCode does nothing until the timer has ticked at least once.
     */
    private var canSendSms = false
    private val countdownTimer = object : IntervalTimer(true) {
        override fun onTick() {
            val mmkv = MKMP.getInstance().getMMKV()
            val lastSendTime = mmkv.decodeLong(LoginHelper.SMS_LAST_SEND_TIME_KEY)
            val now = System.currentTimeMillis()
            // Whole seconds since the last recorded send. With no stored time decodeLong gives 0,
            // so the gap is huge and sending is allowed. A send 45.9 s ago gives 45 and stays
            // blocked; 60 or more unblocks.
            val gap = (now - lastSendTime) / 1000
            canSendSms = gap >= 60
            countdown.value = Event(gap.toInt())
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        countdownTimer.start(0, 1000)
        // Receivers live for the same span as the timer and are removed in onDestroy.
        registerReceivers()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        countdownTimer.stop()
        unregisterReceivers()
    }

    abstract fun registerReceivers()

    abstract fun unregisterReceivers()

    private fun handleSmsResult(data: Any?, event: Int, result: Int) {
        // data 为 Throwable 时表示出错，其 message 为 JSON
        if (data is Throwable) {
            sending.value = false
            val message = data.message
            if (message != null) {
                try {
                    val obj = JSONObject(message)
                    Logger.e("LoginViewModel", "mob error: $obj")
                    // 467 maps to codeExpiredEvent, 468 to codeEmptyEvent, and 457 or 603 to
                    // usernameEmpty. Every other status, listed or not, maps to
                    // smsSentEvent(false).
                    when (obj.getInt("status")) {
                        463, 465 -> {
                            smsSentEvent.value = Event(false)
                        }
                        464 -> {
                            smsSentEvent.value = Event(false)
                        }
                        467 -> {
                            codeExpiredEvent.value = Event(Unit)
                        }
                        468 -> codeEmptyEvent.value = Event(Unit)
                        477 -> smsSentEvent.value = Event(false)
                        472, 478 -> {
                            smsSentEvent.value = Event(false)
                        }
                        457, 603 -> usernameEmpty.value = Event(Unit)
                        else -> {
                            Logger.e("LoginViewModel", "Mob平台受限了")
                            smsSentEvent.value = Event(false)
                        }
                    }
                } catch (ignore: Exception) {
                    ignore.printStackTrace()
                    smsSentEvent.value = Event(false)
                }
            }
        } else if (event == 2) {
            // 获取验证码完成，result 为 -1 时表示发送成功
            sending.value = false
            // Only a successful send (result -1) records the time, which restarts the 60-second
            // wait on the timer's next tick.
            if (result == -1) {
                val mmkv = MKMP.getInstance().getMMKV()
                mmkv.encode(LoginHelper.SMS_LAST_SEND_TIME_KEY, System.currentTimeMillis())
            }
            smsSentEvent.value = Event(result == -1)
        }
    }

    protected fun dispatchResult(event: Int, result: Int, data: Any?) {
        // MutableLiveData.setValue must run on the main thread, so handling is posted there.
        Handler(Looper.getMainLooper()).post {
            handleSmsResult(data, event, result)
        }
    }

    fun requestSmsCode() {
        // Returns silently while under 60 seconds have passed since the last send, or before the
        // first tick.
        if (!canSendSms) {
            return
        }
        // A number that fails isPhoneNumRight is reported through usernameEmpty; there is no
        // separate format event.
        if (AppUtils.isPhoneNumRight(username.value, true)) {
            sending.value = true
            //先判断用户名是否存在
            MKMP.getInstance().api().isUserExists(username.value!!, object : SimpleRespCallback {
                override fun onResponse(success: Boolean, statusCode: Int, msg: String) {
                    if (success) {
                        // Reads username again when the check returns, so the number sent is its
                        // current value.
                        sendCode(username.value!!)
                    } else {
                        sending.value = false
                        userNotExistsEvent.value = Event(Unit)
                    }
                }
            })
        } else {
            usernameEmpty.value = Event(Unit)
        }
    }

    abstract fun sendCode(phone: String)


    fun resetPassword() {
        // Checks run in order: phone, then code, then password. The first failure fires its own
        // event and stops.
        if (!AppUtils.isPhoneNumRight(username.value, true)) {
            usernameEmpty.value = Event(Unit)
            return
        }
        if (TextUtils.isEmpty(code.value)) {
            codeEmptyEvent.value = Event(Unit)
            return
        }
        if (TextUtils.isEmpty(password.value)) {
            passwordEmptyEvent.value = Event(Unit)
            return
        }
        resetting.value = true
        MKMP.getInstance().api().resetPasswordByCode(
            username.value!!,
            password.value!!,
            code.value!!,
            object : SimpleRespCallback {
                override fun onResponse(success: Boolean, statusCode: Int, msg: String) {
                    // Failures are reported through errorMessage2, not the inherited errorMessage.
                    resetting.value = false
                    if (success) {
                        resetSuccessEvent.value = Event(Unit)
                    } else {
                        errorMessage2.value = Event(msg)
                    }
                }
            })
    }
}
