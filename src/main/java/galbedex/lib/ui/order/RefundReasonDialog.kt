package galbedex.lib.ui.order

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import cn.wandersnail.commons.util.q0_2
import cn.wandersnail.commons.util.t0_2
import cn.wandersnail.widget.dialog.b_2
import galbedex.lib.databinding.BasemoduleInputRefundReasonDialogBinding

/**
 * 输入退款原因的对话框
 */
internal class RefundReasonDialog(
    activity: Activity,
    callback: (phone: String, reason: String) -> Unit,
    val binding: BasemoduleInputRefundReasonDialogBinding = BasemoduleInputRefundReasonDialogBinding.inflate(activity.layoutInflater)
) : b_2<RefundReasonDialog>(activity, binding.root) {
    init {
        B(false)
        I((t0_2.g() * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.btnCancel.setOnClickListener(::onCancelClick)
        binding.btnConfirm.setOnClickListener { onConfirmClick(callback, it) }
    }

    private fun onCancelClick(v: View) {
        f()
    }

    private fun onConfirmClick(callback: (phone: String, reason: String) -> Unit, v: View) {
        val reason = binding.etReason.text?.toString() ?: ""
        if (reason.isEmpty()) {
            q0_2.y("申请理由不能为空")
            return
        }
        val phone = binding.etPhone.text?.toString() ?: ""
        if (phone.isEmpty()) {
            q0_2.y("联系电话不能为空")
            return
        }
        f()
        callback(phone, reason)
    }
}
