/*
 * Runs the reset-password flow for a phone account. The layout binds to ResetPasswordViewModel,
 * which sends SMS codes, while this activity only reacts to its LiveData. Sending and resetting
 * share one loading dialog, each failure kind maps to its own toast, and countdown events rewrite
 * the code button label. A successful reset calls login() directly, and a successful login hands
 * off to Navigator.onLoginSuccess and finishes the activity. The SMS SDK setup call runs last in
 * onCreate, after every observer is attached.
 */
package cn.torvevan.animcamera.ui.login

import android.os.Bundle
import android.text.InputFilter
import base.common.app.util.ToastUtils
import cn.torvevan.animcamera.MyApplication
import cn.torvevan.animcamera.databinding.ResetPasswordActivityBinding
import cn.torvevan.animcamera.helper.Navigator
import cn.torvevan.animcamera.ui.dialog.LoadingDialog
import cn.melmemex.imgmatting.R
import galbedex.lib.entity.EventObserver
import galbedex.lib.ui.BaseBindingActivity

class ResetPasswordActivity : BaseBindingActivity<ResetPasswordViewModel, ResetPasswordActivityBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.reset_password_activity
    }

    override fun getViewModelClass(): Class<ResetPasswordViewModel> {
        return ResetPasswordViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        // Caps phone input at 11 characters and code input at 6. Format, expiry and empty-password
        // checks come back from the view model as events.
        binding.etPhone.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11));
        binding.etCode.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6));
        // Reset success goes straight to login(). Its result arrives through the loginSuccess and
        // loginError observers below.
        viewModel.resetSuccessLiveData.observe(this, EventObserver<Unit> {
            viewModel.login()
        })
        // Both flags share one dialog, so a false from either flag closes it even if the other
        // flag is still true.
        viewModel.sendingCodeLiveData.observe(this) { if (it == true) { loadingDialog.setMessage("正在发送验证码..."); loadingDialog.showDialog() } else loadingDialog.dismissDialog() }
        viewModel.resettingLiveData.observe(this) { if (it == true) { loadingDialog.setMessage("修改中..."); loadingDialog.showDialog() } else loadingDialog.dismissDialog() }
        viewModel.codeExpiredLiveData.observe(this, EventObserver<Unit> {
            ToastUtils.show("验证码已过期，请重新获取")
        })
        viewModel.codeSentLiveData.observe(this, EventObserver<Boolean> {
            ToastUtils.show("验证码发送${if (it) "成功" else "失败"}")
        })
        viewModel.codeErrorLiveData.observe(this, EventObserver<Unit> {
            ToastUtils.show("验证码错误")
        })
        viewModel.phoneErrorLiveData.observe(this, EventObserver<Unit> {
            ToastUtils.show("手机号格式错误")
        })
        viewModel.resetFailedLiveData.observe(this,EventObserver<String> {
            ToastUtils.show(it)
        })
        viewModel.countdownLiveData.observe(this, EventObserver<Int> {
            // Values below 60 show the remainder; for example, 15 gives "45". At 60 or more, the
            // label goes back to the get-code text.
            viewModel.codeText.value = if (it >= 60) "获取验证码" else "${60 - it}"
        })
        viewModel.passwordEmptyLiveData.observe(this,EventObserver<Unit> {
            ToastUtils.show("密码不能为空")
        })
        viewModel.phoneNotRegisteredLiveData.observe(this,EventObserver<Unit> {
            ToastUtils.show("手机号未注册")
        })
        viewModel.loginSuccessLiveData.observe(this, EventObserver<Unit> {
            Navigator.onLoginSuccess(this)
            finish()
        })
        viewModel.loginErrorLiveData.observe(this, EventObserver<String> {
            // Only the exact message "password is empty" is replaced with the localized
            // empty-password text. Any other message is shown as received.
            ToastUtils.show(if (it == "password is empty") "密码不能为空" else it)
        })
        // Runs on every onCreate, so a recreated activity calls it again.
        MyApplication.getInstance().initMobSdk()
    }

    override fun useLightMode(): Boolean {
        return false
    }

    override fun useFullScreenMode(): Boolean {
        return true
    }

    private val loadingDialog by lazy { LoadingDialog(this) }
}
