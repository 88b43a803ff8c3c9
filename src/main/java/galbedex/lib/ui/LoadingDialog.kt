/*
 * Loading dialog on a fixed layout, sized to 80% of the screen width and 80dp high; setMessage
 * fills its text view and returns the dialog so calls can be chained.
 */
package galbedex.lib.ui

import android.app.Activity
import android.widget.TextView
import cn.wandersnail.commons.util.DensityUtils
import cn.wandersnail.widget.dialog.BaseDialog
import galbedex.lib.R

class LoadingDialog(activity: Activity) : BaseDialog<LoadingDialog>(activity, R.layout.basemodule_loading_dialog) {
    init {
        setSize((DensityUtils.getScreenWidth() * 0.8).toInt(), DensityUtils.dp2px(80F))
        C(false)
    }

    private val messageView: TextView = d.findViewById(R.id.tv)

    fun setMessage(message: CharSequence?): LoadingDialog {
        messageView.text = message
        return this
    }
}
