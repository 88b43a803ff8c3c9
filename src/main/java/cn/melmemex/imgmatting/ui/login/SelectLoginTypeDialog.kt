/*
 * Bottom dialog offering other login methods; it reports a choice only by calling onItemClick with
 * an index. Each option dismisses the dialog first and then invokes the callback: 0 for itemQQ, 1
 * for itemDouYin and 2 for tvTest, while tvCancel only dismisses. qqEnabled and douYinEnabled set
 * the matching rows to GONE, so hidden rows cannot be tapped. By default the binding is inflated
 * fresh from the activity's layoutInflater, and its root becomes the dialog content.
 */
package cn.melmemex.imgmatting.ui.login

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import cn.melmemex.imgmatting.Resources
import cn.melmemex.imgmatting.databinding.SelectLoginTypeDialogBinding
import cn.wandersnail.widget.dialog.BaseDialog
import edgetoedge.EdgeToEdgeHelper

class SelectLoginTypeDialog(activity: Activity,
                            qqEnabled : Boolean,
                            douYinEnabled : Boolean,
                            val onItemClick: (index: Int) -> Unit,
                            val binding : SelectLoginTypeDialogBinding = SelectLoginTypeDialogBinding.inflate(activity.layoutInflater)
) : BaseDialog<SelectLoginTypeDialog>(activity, binding.root, Resources.StyleRes.BottomEdgeToEdgeDialog) {
    init {
        // Makes the dialog full width, with a height that wraps its rows.
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        A(Resources.StyleRes.DialogAnimFromBottom)
        E(Gravity.BOTTOM)
        EdgeToEdgeHelper.makeDialogEdgeToEdge(a, binding.root, true)

        binding.tvCancel.setOnClickListener {
            onCancelClick(it)
        }

        // GONE removes the row from the layout entirely, so the remaining rows close up.
        binding.itemQQ.visibility = if (qqEnabled) View.VISIBLE else View.GONE
        binding.itemQQ.setOnClickListener {
            onFirstOptionClick(it)
        }

        binding.itemDouYin.visibility = if (douYinEnabled) View.VISIBLE else View.GONE
        binding.itemDouYin.setOnClickListener {
            onSecondOptionClick(it)
        }

        // tvTest has no enable flag and is always shown, so phone login is always offered.
        binding.tvTest.setOnClickListener {
            onThirdOptionClick(it)
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onFirstOptionClick(view: View) {
        // The dialog is dismissed before the callback runs, so it is already closing when a login
        // or a new screen starts.
        dismiss()
        onItemClick(0)
    }

    private fun onSecondOptionClick(view: View) {
        dismiss()
        onItemClick(1)
    }

    private fun onThirdOptionClick(view: View) {
        dismiss()
        onItemClick(2)
    }
}
