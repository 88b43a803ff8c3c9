package galbedex.lib.ui

import android.app.Activity
import android.widget.TextView
import cn.wandersnail.commons.util.t0_2
import cn.wandersnail.widget.dialog.b_2
import galbedex.lib.R

class LoadingDialog(activity: Activity) : b_2<LoadingDialog>(activity, R.layout.basemodule_loading_dialog) {
    init {
        I((t0_2.g() * 0.8).toInt(), t0_2.a(80F))
        C(false)
    }

    private val messageView: TextView = d.findViewById(R.id.tv)

    fun setMessage(message: CharSequence?): LoadingDialog {
        messageView.text = message
        return this
    }
}
