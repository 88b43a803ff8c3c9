/*
 * Runs the password login screen on LoginByPasswordViewModel. It prefills stored credentials, caps
 * the account length, and maps the view model's LiveData into toasts, a loading dialog and
 * navigation. The stored username and password are written into the view model before any observer
 * is attached. Both text links and a successful login leave through Navigator and then finish this
 * activity, so it is not kept on the back stack.
 */
package cn.torvevan.animcamera.ui.login

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import base.common.android.util.ToastUtils
import cn.torvevan.animcamera.databinding.LoginPasswordActivityBinding
import cn.torvevan.animcamera.helper.Navigator
import cn.torvevan.animcamera.ui.dialog.LoadingDialog
import cn.melmemex.imgmatting.R
import com.github.pelrivio.login.LoginByPasswordViewModel
import galbedex.lib.entity.EventObserver
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.utils.AppUtils

class LoginPasswordActivity : BaseBindingActivity<LoginByPasswordViewModel, LoginPasswordActivityBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.login_password_activity
    }

    override fun getViewModelClass(): Class<LoginByPasswordViewModel> {
        return LoginByPasswordViewModel::class.java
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
        binding.registerText.setOnClickListener {
            onCloseClick(this, it)
        }
        binding.accountInput.filters = arrayOf(InputFilter.LengthFilter(11))
        // Stored credentials from AppUtils seed the view model's input fields.
        viewModel.usernameLiveData.value = AppUtils.username
        viewModel.passwordLiveData.value = AppUtils.password
        viewModel.loginSuccessLiveData.observe(this, EventObserver {
            Navigator.onLoginSuccess(this)
            finish()
        })
        viewModel.errorMessageLiveData.observe(this, EventObserver {
            // Only the exact text "password is empty" is replaced with a localized message. Every
            // other error is shown as the view model sent it.
            ToastUtils.show(if (it == "password is empty") "密码不能为空" else it)
        })
        viewModel.loginLoadingLiveData.observe(this) {
            if (it == true) {
                loadingDialog.setMessage("登录中...")
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }
        viewModel.phoneInvalidLiveData.observe(this, EventObserver {
            ToastUtils.show("手机号格式错误")
        })
        binding.forgetText.setOnClickListener {
            onOtherLoginClick(this, it)
        }
    }

    companion object {
        /**
         * Opens registration and then finishes, so going back from registration does not return to
         * this screen.
         */
        private fun onCloseClick(activity: LoginPasswordActivity, view: View) {
            Navigator.openRegister(activity)
            activity.finish()
        }

        private fun onOtherLoginClick(activity: LoginPasswordActivity, view: View) {
            Navigator.openForgetPassword(activity)
            activity.finish()
        }
    }
}
