package helper

import android.app.Activity
import android.view.WindowManager

object ActivityHelper {
    /**
     * 软键盘弹出时窗口内容跟着缩小，打开页面时不自动弹出软键盘
     */
    fun setup(activity: Activity) {
        activity.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
    }
}
