/*
 * A confirm dialog built on BaseDialog with a layout from Resources. It starts with the title,
 * both buttons and the action row hidden, and its chained setters reveal only the parts the caller
 * fills in. Both buttons share one click listener, which routes the tap to the stored negative or
 * positive callback and then dismisses the dialog.
 */
package dialogs

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import cn.melmemex.imgmatting.Resources
import cn.wandersnail.commons.util.DensityUtils
import cn.wandersnail.widget.dialog.BaseDialog

class ConfirmDialog(activity: Activity) :
    BaseDialog<ConfirmDialog>(activity, Resources.LayoutRes.my_alert_dialog) {
    private val positiveButton = d.findViewById<TextView>(Resources.IdRes.tvPositive)
    private val negativeButton = d.findViewById<TextView>(Resources.IdRes.tvNegative)
    private val titleView = d.findViewById<TextView>(Resources.IdRes.tvTitle)
    private val contentView = d.findViewById<TextView>(Resources.IdRes.tvContent)
    private val actionLayout = d.findViewById<LinearLayout>(Resources.IdRes.layoutAction)
    /**
     * Picks the callback by comparing the tapped view with each button. The dialog is dismissed
     * even when no callback was given for that button.
     */
    private val onClickListener = View.OnClickListener { v ->
        if (negativeButton == v) {
            negativeListener?.onClick(v)
        } else if (positiveButton == v) {
            positiveListener?.onClick(v)
        }
        dismiss()
    }

    init {
        // Hidden by default, so a dialog that never calls a setter shows no empty buttons, no
        // empty action row and no blank title.
        negativeButton.visibility = View.GONE
        positiveButton.visibility = View.GONE
        actionLayout.visibility = View.GONE
        titleView.visibility = View.GONE
        // Width is 80% of the screen width, truncated, so a 1080 px wide screen gives 864 px; the
        // height follows the content.
        setSize((DensityUtils.getScreenWidth() * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        negativeButton.setOnClickListener(onClickListener)
        positiveButton.setOnClickListener(onClickListener)
    }

    fun setTitleText(title: CharSequence?): ConfirmDialog {
        // A null or empty title hides the title view instead of leaving a blank row.
        titleView.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
        titleView.text = title
        return this
    }

    fun setContentText(content: CharSequence?): ConfirmDialog {
        contentView.text = content
        return this
    }

    /**
     * May stay null; a tap on that button then only dismisses.
     */
    private var negativeListener: View.OnClickListener? = null
    private var positiveListener: View.OnClickListener? = null
    fun setNegativeAction(
        text: CharSequence?,
        listener: View.OnClickListener?
    ): ConfirmDialog {
        negativeButton.text = text
        negativeListener = listener
        negativeButton.visibility = View.VISIBLE
        // The action row appears as soon as either action is set, so a single-button dialog still
        // shows it.
        actionLayout.visibility = View.VISIBLE
        return this
    }

    fun setPositiveAction(
        text: CharSequence?,
        listener: View.OnClickListener?
    ): ConfirmDialog {
        positiveButton.text = text
        positiveListener = listener
        positiveButton.visibility = View.VISIBLE
        actionLayout.visibility = View.VISIBLE
        return this
    }
}
