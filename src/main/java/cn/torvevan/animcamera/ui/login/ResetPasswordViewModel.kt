/*
 * Plugs the SMSSDK library into the base ResetPhonePasswordViewModel. It registers and unregisters
 * one event handler, requests verification codes, and forwards every SMS callback to the inherited
 * handleSmsEvent. codeText holds the code button's label, which the activity writes.
 */
package cn.torvevan.animcamera.ui.login

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import cn.smssdk.EventHandler
import cn.smssdk.SMSSDK
import com.github.pelrivio.login.ResetPhonePasswordViewModel
import com.github.pelrivio.login.SmsHelper
import com.mob.MobSDK

class ResetPasswordViewModel : ResetPhonePasswordViewModel() {
    val codeText = MutableLiveData<String>()


    override fun registerSmsHandler() {
        SMSSDK.registerEventHandler(smsEventHandler)
    }

    override fun sendVerificationCode(phoneNum: String) {
        // An empty country code from SmsHelper selects the two-argument request with the fixed
        // "86". Otherwise, the country code is passed as an extra first argument.
        val code = SmsHelper.getCountryCode(MobSDK.getAppkey())
        if (TextUtils.isEmpty(code)) {
            SMSSDK.getVerificationCode("86", phoneNumLiveData.value)
        } else {
            SMSSDK.getVerificationCode(
                code,
                "86",
                phoneNumLiveData.value
            )
        }
    }

    override fun unregisterSmsHandler() {
        SMSSDK.unregisterEventHandler(smsEventHandler)
    }

    /**
     * One instance is kept, so unregistering removes exactly the handler that was registered.
     */
    private val smsEventHandler = object : EventHandler() {
        override fun afterEvent(event: Int, result: Int, data: Any?) {
            this@ResetPasswordViewModel.handleSmsEvent(event, result, data)
        }
    }
}
