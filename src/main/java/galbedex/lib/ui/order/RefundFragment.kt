/*
 * Drives a refund screen. The refund button either opens a reason dialog that files a request
 * through the view model, or goes straight to the rules step, which submits the refund itself. A
 * full refund skips confirmation and reports success by toast. A partial one shows the configured
 * instructions plus an estimated amount and reports by dialog. One loading dialog is shared by the
 * refunding and requesting observers, and the query and history buttons hand off to the view model
 * and MyRefundRequestActivity.
 */
package galbedex.lib.ui.order

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import cn.wandersnail.commons.util.ToastUtils
import java.text.DecimalFormat
import galbedex.lib.R
import galbedex.lib.databinding.RefundFragmentBinding
import galbedex.lib.ui.BaseBindingFragment
import galbedex.lib.ui.LoadingDialog
import galbedex.lib.ui.WebViewActivity
import galbedex.lib.utils.AppUtils

class RefundFragment : BaseBindingFragment<RefundViewModel, RefundFragmentBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.refund_fragment
    }

    override fun getViewModelClass(): Class<RefundViewModel> {
        return RefundViewModel::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.refundButton.setOnClickListener {
            // Taps are ignored while the view model reports loading, so a second submission cannot
            // start on top of one in flight.
            if (viewModel.loading.value == true) return@setOnClickListener
            // The reason dialog is skipped only when the config sets ignoreAutoRefundConfigCheck
            // to true or the view model allows a direct refund. A null config or refundConfig
            // counts as not ignoring the check.
            if (AppUtils.getAppConfig()?.refundConfig?.ignoreAutoRefundConfigCheck != true && !viewModel.canRefundDirectly) { //需要补充联系方式和理由
                RefundReasonDialog(requireActivity(), { phone, reason ->
                    viewModel.submitRefundRequest(requireActivity(), phone, reason) { success, errMsg ->
                        if (success) {
                            // A successful request continues into the same rules step as a direct
                            // refund.
                            showRefundRules()
                        } else {
                            val builder = AlertDialog.Builder(requireActivity()).setTitle("申请结果").setMessage(errMsg).setPositiveButton("关闭", null).setCancelable(false)
                            // The agreement button is added only when the error text mentions the
                            // user agreement.
                            if (errMsg.contains("用户协议")) {
                                builder.setNeutralButton("《用户协议》") { _, _ ->
                                    startActivity(Intent(requireContext(), WebViewActivity::class.java).apply {
                                        putExtra("title_text", "用户协议")
                                        putExtra("url", AppUtils.getAgreementUrl())
                                    })
                                }
                            }
                            builder.show()
                        }
                    }
                }).show()
            } else {
                showRefundRules()
            }
        }
        binding.queryButton.setOnClickListener {
            viewModel.query()
        }
        binding.btnRefunds.setOnClickListener {
            startActivity(Intent(requireContext(), MyRefundRequestActivity::class.java))
        }
        // Both observers share this dialog. Either flag turning false dismisses it even if the
        // other is still true, and the message shown is from whichever flag turned true last.
        val dialog = LoadingDialog(requireActivity())
        dialog.setCancelable(false)
        viewModel.refunding.observe(viewLifecycleOwner) {
            if (it == true) {
                dialog.setMessage("退款中...")
                dialog.show()
            } else {
                dialog.dismiss()
            }
        }
        viewModel.requesting.observe(viewLifecycleOwner) {
            if (it == true) {
                dialog.setMessage("退款申请中...")
                dialog.show()
            } else {
                dialog.dismiss()
            }
        }
    }

    private fun showRefundRules() {
        // Full refunds are submitted at once, with no rules dialog, and reported through
        // showRefundStatus.
        if (viewModel.canFullRefund) {
            viewModel.submitRefund { status, msg ->
                showRefundStatus(status, msg)
            }
            return
        }
        // With no config or no instructions, the message starts with the two newlines before the
        // estimate.
        val builder = StringBuilder()
        AppUtils.getAppConfig()?.refundConfig?.let {
            it.refundInstructions?.let { text ->
                builder.append(text)
            }
        }
        // The pattern "0.##" keeps at most two decimals and drops trailing zeros, so 12.50 shows
        // as 12.5 and 12.0 as 12.
        builder.append("\n\n")
            .append("预计退款金额：${DecimalFormat("0.##").format(viewModel.calculateRefundAmount())}元")
        val dialog = AlertDialog.Builder(requireActivity())
            .setTitle("退款规则")
            .setMessage(builder.toString())
            .setPositiveButton("同意并退款", null)
            .setNegativeButton("取消", null)
            .setNeutralButton("用户协议", null)
            .create()
        dialog.setCancelable(false)
        dialog.show()
        // Listeners are bound after show() because getButton returns null before then. Replacing
        // the click handler also stops auto-dismiss, so the positive button dismisses explicitly
        // and the neutral button leaves the dialog open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            dialog.dismiss()
            viewModel.submitRefund { status, msg ->
                showRefundResult(status, msg)
            }
        }
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener {
            startActivity(Intent(requireContext(), WebViewActivity::class.java).apply {
                putExtra("title_text", "用户协议")
                putExtra("url", AppUtils.getAgreementUrl())
            })
        }
    }

    /**
     * The failure dialog shows msg as given. Success shows fixed text in a non-cancelable dialog.
     */
    private fun showRefundResult(status: Boolean, msg: String) {
        if (status) {
            AlertDialog.Builder(requireActivity())
                .setMessage("退款成功，款项原路返回，预计5分钟内到账，请注意查收")
                .setPositiveButton("关闭", null)
                .setCancelable(false)
                .show()
        } else {
            AlertDialog.Builder(requireActivity())
                .setTitle("退款失败")
                .setMessage(msg)
                .setPositiveButton("关闭", null)
                .setCancelable(false)
                .show()
        }
    }

    /**
     * Reports the same outcomes as showRefundResult, except that success is a short toast, for the
     * full-refund path.
     */
    private fun showRefundStatus(status: Boolean, msg: String) {
        if (status) {
            ToastUtils.showShort("退款成功，款项原路返回，预计5分钟内到账，请注意查收")
        } else {
            AlertDialog.Builder(requireActivity())
                .setTitle("退款失败")
                .setMessage(msg)
                .setPositiveButton("关闭", null)
                .setCancelable(false)
                .show()
        }
    }
}
