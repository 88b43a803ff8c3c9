/*
 * Drives the password registration screen. The layout binds to RegisterByPasswordViewModel, the
 * register button checks the phone number locally before calling register(), and LiveData
 * observers turn view-model results into toasts, a loading dialog and navigation. A successful
 * registration immediately calls login(). Only a successful login hands off to
 * Navigator.onLoginSuccess and closes the activity, so there is no separate sign-in step after
 * registering.
 */
package cn.torvevan.animcamera.ui.login

import android.os.Bundle
import android.text.InputFilter
import base.common.app.util.ToastUtils
import cn.torvevan.animcamera.databinding.RegisterActivityBinding
import cn.torvevan.animcamera.helper.Navigator
import cn.torvevan.animcamera.ui.dialog.LoadingDialog
import cn.melmemex.imgmatting.R
import com.github.pelrivio.login.RegisterByPasswordViewModel
import galbedex.lib.entity.EventObserver
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.utils.AppUtils

class RegisterActivity : BaseBindingActivity<RegisterByPasswordViewModel,RegisterActivityBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.register_activity
    }

    override fun getViewModelClass(): Class<RegisterByPasswordViewModel> {
        return RegisterByPasswordViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives the layout the view model. Nothing in this activity writes phoneNumLiveData, yet
        // the button handler below reads it.
        binding.viewModel = viewModel
        binding.etPhone.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
        viewModel.phoneErrorLiveData.observe(this, EventObserver<Unit> {
            ToastUtils.show("手机号格式错误")
        });
        viewModel.loginSuccessLiveData.observe(this, EventObserver<Unit> {
            Navigator.onLoginSuccess(this)
            finish()
        })
        viewModel.loginErrorLiveData.observe(this, EventObserver<String> {
            ToastUtils.show(it)
        })
        viewModel.registerErrorLiveData.observe(this, EventObserver<String> {
            ToastUtils.show(it)
        })
        // Login and registration share one dialog. Each flag sets its own message when true, and a
        // false from either flag closes the dialog.
        viewModel.loginLoadingLiveData.observe(this) { if (it == true) { loadingDialog.setMessage("登录中..."); loadingDialog.showDialog() } else loadingDialog.dismissDialog() }
        viewModel.registerLoadingLiveData.observe(this){
            if (it == true) { loadingDialog.setMessage("注册中..."); loadingDialog.showDialog() } else loadingDialog.dismissDialog()
        }
        // Chains registration straight into login. The outcome comes back through the loginSuccess
        // and loginError observers above.
        viewModel.registerSuccessLiveData.observe(this){
            viewModel.login()
        }
        binding.btnRegister.setOnClickListener {
            // A number rejected here never reaches register(). It shows the same toast text as
            // phoneErrorLiveData.
            if (AppUtils.isPhoneNumRight(viewModel.phoneNumLiveData.value)){
                viewModel.register()
            }else{
                ToastUtils.show("手机号格式错误")
            }
        }
    }

    /**
     * Lazy, so the dialog is built on the first loading state rather than when the activity is
     * constructed.
     */
    private val loadingDialog by lazy { LoadingDialog(this) }
    override fun useLightMode(): Boolean {
        return false
    }

    override fun useFullScreenMode(): Boolean {
        return true
    }
}
