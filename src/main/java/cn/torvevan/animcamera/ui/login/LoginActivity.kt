/*
 * Runs the SMS-code login screen. It binds LoginViewModel to the layout, caps input lengths, and
 * turns the view model's LiveData streams into toasts, a shared loading dialog and navigation.
 * Results reach this screen only through the observers registered in onCreate. A successful login
 * hands off to Navigator and closes this activity. The countdown observer writes back into the
 * view model's codeButtonText, so the button label also comes from the view model.
 */
package cn.torvevan.animcamera.ui.login

import android.os.Bundle
import android.text.InputFilter
import base.common.android.util.ToastUtils
import cn.torvevan.animcamera.MyApplication
import cn.torvevan.animcamera.databinding.LoginActivityBinding
import cn.torvevan.animcamera.helper.Navigator
import cn.torvevan.animcamera.ui.dialog.LoadingDialog
import cn.melmemex.imgmatting.R
import galbedex.lib.entity.EventObserver
import galbedex.lib.ui.BaseBindingActivity

class LoginActivity : BaseBindingActivity<LoginViewModel, LoginActivityBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.login_activity
    }

    override fun getViewModelClass(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    override fun useFullScreenMode(): Boolean {
        return true
    }

    override fun useLightMode(): Boolean {
        return false
    }

    private val loadingDialog by lazy {
        LoadingDialog(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        // These only cap length. Bad phone numbers are reported back by the view model through
        // phoneInvalidLiveData.
        binding.phoneInput.filters = arrayOf(InputFilter.LengthFilter(11))
        binding.codeInput.filters = arrayOf(InputFilter.LengthFilter(6))
        viewModel.loginSuccessLiveData.observe(this, EventObserver {
            Navigator.onLoginSuccess(this)
            finish()
        })
        viewModel.errorMessageLiveData.observe(this, EventObserver {
            ToastUtils.show(it)
        })
        // Both loading streams share one dialog and only swap its message. A false from either
        // stream dismisses the dialog, even if the other stream is still true.
        viewModel.loadingLiveData.observe(this) {
            if (it == true) {
                loadingDialog.setMessage("正在发送验证码...")
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }
        viewModel.loginLoadingLiveData.observe(this) {
            if (it == true) {
                loadingDialog.setMessage("登录中...")
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }
        viewModel.captchaLiveData.observe(this, EventObserver {
            ToastUtils.show("验证码已过期，请重新获取")
        })
        viewModel.loginResultLiveData.observe(this, EventObserver {
            ToastUtils.show(if (it) "验证码发送成功" else "验证码发送失败")
        })
        viewModel.codeEmptyLiveData.observe(this, EventObserver {
            ToastUtils.show("验证码错误")
        })
        viewModel.phoneInvalidLiveData.observe(this, EventObserver {
            ToastUtils.show("手机号格式错误")
        })
        viewModel.countdownLiveData.observe(this, EventObserver {
            // At 60 or more the button shows its label again. Below that it shows the seconds
            // left; for example, a value of 15 gives "45".
            viewModel.codeButtonText.value = if (it >= 60) "获取验证码" else ("${60 - it}")
        })
        MyApplication.instance.initMobSdk()
    }
}
