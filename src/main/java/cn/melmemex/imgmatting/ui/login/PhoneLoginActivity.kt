/*
 * Hosts the phone-and-password login form and binds it to PhoneLoginViewModel through
 * binding.viewModel. Observers tie the view model to the screen: changes to phone or password make
 * the view model recompute loginEnabled, and the loading value shows or hides one LoadingDialog.
 * The loginSuccess event opens the main screen. The back icon simply finishes the activity.
 */
package cn.melmemex.imgmatting.ui.login

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import cn.melmemex.imgmatting.Resources
import cn.melmemex.imgmatting.databinding.PhoneLoginActivityBinding
import cn.melmemex.imgmatting.ui.main.MainActivity
import cn.melmemex.imgmatting.util.ActivityNavigator
import cn.wandersnail.commons.base.ActivityStack
import galbedex.lib.ui.LoadingDialog
import galbedex.lib.entity.EventObserver
import galbedex.lib.ui.BaseBindingActivity

class PhoneLoginActivity : BaseBindingActivity<PhoneLoginViewModel, PhoneLoginActivityBinding>() {

    override fun getLayoutId(): Int = Resources.LayoutRes.phone_login_activity
    override fun getViewModelClass(): Class<PhoneLoginViewModel> = PhoneLoginViewModel::class.java

    override fun useLightMode(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.ivBack.setOnClickListener { onBackClick(it) }

        // Caps phone input at 11 characters; the filter replaces any filters already set on
        // phoneEdit.
        binding.phoneEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
        // loginSuccess is set only after a successful password login in the view model and carries
        // an Event with a Unit payload.
        viewModel.loginSuccess.observe(this, EventObserver { onLoginSuccess(it) })

        // One dialog per activity instance, captured by the loading observer below.
        val loadingDialog = LoadingDialog(this)
        // Both observers ignore the new value and only recompute loginEnabled, so the button state
        // follows every edit of either field.
        viewModel.phone.observe(this) { onPhoneChanged(it) }
        viewModel.password.observe(this) { onPasswordChanged(it) }
        viewModel.loading.observe(this) { onLoadingChanged(loadingDialog, it) }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    // 登录成功
    private fun onLoginSuccess(unit: Unit) {
        // The Unit argument carries no data; receiving the event is itself the success signal.
        ActivityNavigator.startMain(this)
        ActivityStack.getInstance().f(MainActivity::class.java.name)
    }

    private fun onPhoneChanged(s: String?) {
        viewModel.updateLoginEnabled()
    }

    private fun onPasswordChanged(s: String?) {
        viewModel.updateLoginEnabled()
    }

    /**
     * Only true shows the dialog and resets its message; false or null dismisses it.
     */
    private fun onLoadingChanged(loadingDialog : LoadingDialog, loading: Boolean?) {
        if (loading == true) {
            loadingDialog.setMessage("登录中...")
            loadingDialog.show()
        } else {
            loadingDialog.dismiss()
        }
    }
}
