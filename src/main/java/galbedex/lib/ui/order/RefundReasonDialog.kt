/*
 * Shows a dialog that collects a contact phone number and a refund reason, and hands both to the
 * caller's callback. The dialog cannot be cancelled by back press or an outside tap, so the
 * buttons are the only way to close it. Cancel only dismisses the dialog, and the callback is
 * never called. Confirm checks both fields and calls the callback only when neither field is
 * empty.
 */
package galbedex.lib.ui.order

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.DensityUtils
import cn.wandersnail.widget.dialog.BaseDialog
import galbedex.lib.databinding.BasemoduleInputRefundReasonDialogBinding

/**
 * 输入退款原因的对话框
 */
internal class RefundReasonDialog(
    activity: Activity,
    callback: (phone: String, reason: String) -> Unit,
    val binding: BasemoduleInputRefundReasonDialogBinding = BasemoduleInputRefundReasonDialogBinding.inflate(activity.layoutInflater)
) : BaseDialog<RefundReasonDialog>(activity, binding.root) {
    init {
        setCancelable(false)
        // The width is 90% of the screen width, and the height follows the content.
        setSize((DensityUtils.getScreenWidth() * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.btnCancel.setOnClickListener(::onCancelClick)
        binding.btnConfirm.setOnClickListener { onConfirmClick(callback, it) }
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun onConfirmClick(callback: (phone: String, reason: String) -> Unit, v: View) {
        val reason = binding.etReason.text?.toString() ?: ""
        // The reason is checked before the phone, so if both are empty only the reason toast
        // appears and the dialog stays open.
        if (reason.isEmpty()) {
            ToastUtils.showShort("申请理由不能为空")
            return
        }
        val phone = binding.etPhone.text?.toString() ?: ""
        if (phone.isEmpty()) {
            ToastUtils.showShort("联系电话不能为空")
            return
        }
        // The dialog is dismissed before the callback runs, so the callback always starts with the
        // dialog already closed.
        dismiss()
        callback(phone, reason)
    }
}
