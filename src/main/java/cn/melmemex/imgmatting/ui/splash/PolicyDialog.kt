/*
 * Shows the consent dialog for the app's privacy text and reports the user's choice through
 * resultCallback. The constructor sizes the dialog and wires both buttons. showPolicyText then
 * fills the body and turns the two bracketed document titles into clickable links that open a web
 * page through ActivityNavigator. Each button closes the dialog first and then calls the callback
 * with true for agree or false for disagree.
 */
package cn.melmemex.imgmatting.ui.splash

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import cn.melmemex.imgmatting.databinding.PolicyDialogBinding
import cn.melmemex.imgmatting.util.ActivityNavigator
import cn.wandersnail.commons.util.DensityUtils
import cn.wandersnail.widget.dialog.BaseDialog
import galbedex.lib.utils.AppUtils
import spans.NoUnderlineClickableSpan

/**
 * 启动页隐私同意弹窗
 */
class PolicyDialog(
    activity: Activity,
    private val binding: PolicyDialogBinding = PolicyDialogBinding.inflate(activity.layoutInflater)
) : BaseDialog<PolicyDialog>(activity, binding.root) {
    /**
     * 点了“同意”或“不同意”后的回调，参数为是否同意
     */
    var resultCallback: (Boolean) -> Unit = {}

    init {
        // The dialog is sized to 85% of the screen width and 70% of its height, so a 1080×2340
        // screen gives 918×1638 px.
        setSize((DensityUtils.getScreenWidth() * 0.85).toInt(), (DensityUtils.getScreenHeight() * 0.7).toInt())
        binding.tvNegative.setOnClickListener(this::onDisagreeClick)
        binding.tvPositive.setOnClickListener(this::onAgreeClick)
    }

    private fun onDisagreeClick(v: View) {
        // The dialog is dismissed before the callback runs, so the callback sees it already
        // closed.
        dismiss()
        resultCallback(false)
    }

    private fun onAgreeClick(v: View) {
        dismiss()
        resultCallback(true)
    }

    fun showPolicyText(content: String) {
        val builder = SpannableStringBuilder()
        // Empty content falls back to built-in text that contains both bracketed titles, so both
        // links still appear.
        val desc = content.ifEmpty {
            "为向您提供更好的服务，我们可能会收集您的个人信息，并承诺将根据您的意愿和相关法律，严格保管并谨慎使用您的个人信息。我们使用的一些第三方SDK会在静默或后台情况下获取您的设备信息，如设备标识符（Android ID、OAID、IMSI等相关信息）、应用信息（应用崩溃信息、通知开关状态、软件列表等相关信息）、设备参数及系统信息（设备类型、设备型号、操作系统及硬件相关信息）。获取这些信息的SDK名称和其具体使用目的，以及其他隐私相关信息使用情况我们已在《隐私政策》和《用户协议》中说明，请在使用本应用前认真阅读。\n" +
                    "阅读后如果同意我们的政策，请点击下方“同意”按钮开始我们的服务；否则点击“不同意”退出应用，我们不会收集任何您的信息。"
        }
        builder.append(desc)
        // Each span opens the web page with the URL from AppUtils and a fixed page title.
        val userAgreementSpan = object : NoUnderlineClickableSpan() {
            override fun onClick(widget: View) {
                ActivityNavigator.startWebView(activity, AppUtils.agreementUrl, "用户协议")
            }
        }
        val privacySpan = object : NoUnderlineClickableSpan() {
            override fun onClick(widget: View) {
                ActivityNavigator.startWebView(activity, AppUtils.policyUrl, "隐私政策")
            }
        }
        // The span length of 6 is the length of the title including its brackets. Only the first
        // occurrence is linked, and a missing title gets no span.
        val startIndex1 = desc.indexOf("《用户协议》")
        if (startIndex1 >= 0) {
            builder.setSpan(
                userAgreementSpan,
                startIndex1,
                startIndex1 + 6,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        val startIndex2 = desc.indexOf("《隐私政策》")
        if (startIndex2 >= 0) {
            builder.setSpan(
                privacySpan,
                startIndex2,
                startIndex2 + 6,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        binding.tvContent.text = builder
        // Without LinkMovementMethod the TextView would not pass touches to the clickable spans.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
    }
}
