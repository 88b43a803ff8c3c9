/*
 * Implements SMS-code login by sending code requests through SMSSDK and passing every SMSSDK
 * callback to the base class's postResult. The handler is registered in setupView and removed in
 * releaseResources, so results arrive only between those two calls.
 */
package cn.torvevan.animcamera.ui.login

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import cn.smssdk.EventHandler
import cn.smssdk.SMSSDK
import com.github.pelrivio.login.LoginByCodeViewModel
import com.github.pelrivio.login.SmsTemplateHelper
import com.mob.MobSDK

class LoginViewModel : LoginByCodeViewModel() {
    override fun setupView() {
        SMSSDK.registerEventHandler(eventHandler)
    }

    override fun releaseResources() {
        SMSSDK.unregisterEventHandler(eventHandler)
    }

    /**
     * Uses the template code when one is found for the app key, otherwise the plain overload. Both
     * calls send the number held in phoneLiveData with country code 86.
     */
    override fun requestCode(phoneNum: String) {
        val appkey = SmsTemplateHelper.getTemplateCode(MobSDK.getAppkey())
        if (TextUtils.isEmpty(appkey)) {
            SMSSDK.getVerificationCode("86", phoneLiveData.value)
        } else {
            SMSSDK.getVerificationCode(appkey, "86", phoneLiveData.value)
        }

    }

    private val eventHandler: EventHandler = object : EventHandler() {
        override fun afterEvent(event: Int, result: Int, data: Any?) {
            postResult(event, result, data)
        }
    }

    val codeButtonText = MutableLiveData<String>()
}
