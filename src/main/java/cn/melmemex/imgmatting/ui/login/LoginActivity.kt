/*
 * Runs the login screen and gates every login path on the chkAgree agreement checkbox. onCreate
 * reads each open platform's appKey from AppUtils.getAppInfo(). It creates a QQLogin, WXLogin or
 * DouYinLogin only when that platform's key is not blank, then wires btnWXLogin and the
 * SelectLoginTypeDialog to them. One LoadingDialog and one PlatformLoginListener, which wraps a
 * LoginRespCallback, are shared by all platform logins: each flow shows the dialog before calling
 * login and leaves dismissing it to the listener or callback. The "auto_login" flag in MKMP's mmkv
 * is written false before each attempt and set true only by a successful server response.
 */
package cn.melmemex.imgmatting.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.app.AlertDialog
import cn.melmemex.imgmatting.Resources
import cn.melmemex.imgmatting.databinding.LoginActivityBinding
import cn.melmemex.imgmatting.util.ActivityNavigator
import cn.wandersnail.commons.util.ToastUtils
import com.github.dormedor.auth.DouYinLogin
import com.github.dormedor.auth.QQLogin
import com.github.dormedor.auth.WXLogin
import galbedex.lib.ui.LoadingDialog
import galbedex.lib.MKMP
import galbedex.lib.ui.BaseSimpleBindingActivity
import galbedex.lib.utils.AppUtils
import spans.NoUnderlineClickableSpan

/**
 * 登录页
 */
class LoginActivity : BaseSimpleBindingActivity<LoginActivityBinding>() {
    /**
     * Each stays null when its appKey is missing or blank, and the click handlers read that null
     * as "method unavailable"; they are assigned only in onCreate.
     */
    private var qqLogin: QQLogin? = null
    private var wxLogin: WXLogin? = null
    private var douYinLogin: DouYinLogin? = null

    override fun getLayoutId(): Int = Resources.LayoutRes.login_activity

    override fun useLightMode(): Boolean = false

    /**
     * Called from the tvAgreeText click, so tapping the sentence toggles the checkbox; the view
     * parameter is not used.
     */
    private fun onCheckboxContainerClick(view: View){
        binding.chkAgree.run { isChecked = !isChecked }
    }

    /**
     * Checks the agreement first and only then whether wxLogin exists, so an unchecked box always
     * gives the consent toast, even when WeiXin login is unavailable.
     */
    private fun onLoginClick(loadingDialog : LoadingDialog, listener: PlatformLoginListener, view: View) {
        if (binding.chkAgree.isChecked) {
            if (wxLogin == null) {
                ToastUtils.showShort("当前登录方式不可用，请更换其他方式")
            } else {
                // Cleared before the attempt; only LoginRespCallback writes it back to true, after
                // the server accepts the login.
                MKMP.instance.mmkv.encode("auto_login", false)
                loadingDialog.show()
                wxLogin!!.login(this, listener)
            }
        } else {
            ToastUtils.showShort("请先阅读我们的隐私政策并勾选同意")
        }
    }

    /**
     * The index comes from SelectLoginTypeDialog: 0 is itemQQ, 1 is itemDouYin and 2 is tvTest,
     * and any other value does nothing. No agreement check is made here because
     * onShowLoginDialogClick already required it before the dialog could open.
     */
    private fun onLoginTypeSelected(loadingDialog : LoadingDialog, listener: PlatformLoginListener, index: Int) {
        when (index) {
            0 -> {
                if (qqLogin == null) {
                    ToastUtils.showShort("当前登录方式不可用，请更换其他方式")
                } else {
                    MKMP.instance.mmkv.encode("auto_login", false)
                    loadingDialog.show()
                    qqLogin!!.login(this, listener)
                }
            }
            1 -> {
                if (douYinLogin == null) {
                    ToastUtils.showShort("当前登录方式不可用，请更换其他方式")
                } else {
                    MKMP.instance.mmkv.encode("auto_login", false)
                    loadingDialog.show()
                    douYinLogin!!.login(this, listener)
                }
            }
            // Phone login needs no appKey, so this branch has no availability check and leaves
            // auto_login untouched.
            2 -> {
                val intent = Intent(this, PhoneLoginActivity::class.java)
                ActivityNavigator.startActivity(this, intent)
            }
        }
    }

    /**
     * Opening the dialog only after consent means every option inside it is reached with the box
     * checked.
     */
    private fun onShowLoginDialogClick(dialog: SelectLoginTypeDialog, view: View) {
        if (binding.chkAgree.isChecked) {
            dialog.show()
        } else {
            ToastUtils.showShort("请先阅读我们的隐私政策并勾选同意")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupAgreementText()

        // 获取登录平台参数
        var qqAppKey: String? = null
        var wxAppKey: String? = null
        var douYinAppKey: String? = null
        // If getAppInfo() or openPlatformApps is null, all three keys stay null and no platform
        // login object is built. Platforms other than the three strings are ignored, and a later
        // entry for the same platform overwrites an earlier key.
        AppUtils.getAppInfo()?.run {
            openPlatformApps?.forEach {
                when(it.platform){
                    "QQ"->{
                        qqAppKey = it.appKey
                    }
                    "WeiXin"->{
                        wxAppKey = it.appKey
                    }
                    "DouYin"->{
                        douYinAppKey = it.appKey
                    }
                }
            }
        }

        val loadingDialog = LoadingDialog(this)
        loadingDialog.setMessage("登录中...")
        val listener = PlatformLoginListener(loadingDialog, LoginRespCallback(loadingDialog, this))
        // The !! is needed because these vars are captured and modified inside the lambda above,
        // so Kotlin cannot smart-cast them after the null check.
        if (!qqAppKey.isNullOrBlank()) {
            qqLogin = QQLogin(this, qqAppKey!!)
        }
        if (!wxAppKey.isNullOrBlank()) {
            wxLogin = WXLogin(this, wxAppKey!!)
        }
        if (!douYinAppKey.isNullOrBlank()) {
            douYinLogin = DouYinLogin(this, douYinAppKey!!)
        }
        // Written on every creation of this screen, including after a forced logout, before any
        // login runs.
        MKMP.instance.mmkv.encode("auto_login", false)
        binding.btnWXLogin.setOnClickListener { onLoginClick(loadingDialog, listener, it) }

        // 登录弹窗
        val loginTypeDialog = SelectLoginTypeDialog(this, !qqAppKey.isNullOrBlank(), !douYinAppKey.isNullOrBlank(), { index ->
            onLoginTypeSelected(loadingDialog, listener, index)
        })
        // The dialog hides itemQQ and itemDouYin using the same blank-key tests that decide
        // whether qqLogin and douYinLogin are built, so a visible row normally has a login object
        // behind it.
        binding.tvSelectOtherType.setOnClickListener { onShowLoginDialogClick(loginTypeDialog, it) }
        // The forced_to_logout extra defaults to false. The resulting dialog cannot be cancelled
        // by tapping outside it, and its button has no action beyond closing it.
        if (intent.getBooleanExtra("forced_to_logout", false)) {
            // 被强制退出
            AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("您的登录状态已失效，请重新登录")
                .setPositiveButton("确定", null)
                .setCancelable(false)
                .show()
        }
    }

    /**
     * 设置协议文字及事件
     */
    private fun setupAgreementText() {
        // A tap on the text toggles the checkbox through onCheckboxContainerClick.
        binding.tvAgreeText.setOnClickListener {
            onCheckboxContainerClick(it)
        }

        // Copies the layout's text into a builder so clickable spans can be attached without
        // changing the wording.
        val builder = SpannableStringBuilder()
        val text = binding.tvAgreeText.text
        builder.append(text)
        // 设置点击协议跳转到WebView
        val agreementSpan: NoUnderlineClickableSpan = object : NoUnderlineClickableSpan() {
            override fun onClick(widget: View) {
                // 查看用户协议
                ActivityNavigator.startWebView(
                    this@LoginActivity,
                    AppUtils.getAgreementUrl(),
                    "用户协议"
                )
            }
        }
        val policySpan: NoUnderlineClickableSpan = object : NoUnderlineClickableSpan() {
            override fun onClick(widget: View) {
                // 查看隐私政策
                ActivityNavigator.startWebView(
                    this@LoginActivity,
                    AppUtils.getPolicyUrl(),
                    "隐私政策"
                )
            }
        }
        // Each span covers the first occurrence of its title. For example, if "用户协议" starts at
        // index 7, start is 7 and end is 7 + 4 = 11.
        var start = text.indexOf("用户协议")
        var end : Int = start + "用户协议".length
        // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the end of the range would join the
        // span; this text is not edited afterwards.
        builder.setSpan(agreementSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        start = text.indexOf("隐私政策")
        end  = start + "隐私政策".length
        builder.setSpan(policySpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        binding.tvAgreeText.text = builder
        // LinkMovementMethod routes touches on the text to the spans' onClick; without it the
        // spans would not respond.
        binding.tvAgreeText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Only qqLogin is given activity results; wxLogin and douYinLogin receive none here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        qqLogin?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Releases whichever login objects were created; the ones that stayed null are skipped by the
     * safe calls.
     */
    override fun onDestroy() {
        super.onDestroy()
        qqLogin?.destroy()
        wxLogin?.destroy()
        douYinLogin?.destroy()
    }
}
