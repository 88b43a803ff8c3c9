package helper

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * 全局布局变化时（如软键盘弹出、收起），把[resizedView]的高度调整为它在[observedView]所在窗口中可见的高度
 */
class ViewLayoutListener(private val observedView: View, private val resizedView: View) :
    ViewTreeObserver.OnGlobalLayoutListener {
    private val visibleFrame = Rect()
    private val location = IntArray(2)
    private var lastHeight = 0

    override fun onGlobalLayout() {
        observedView.getWindowVisibleDisplayFrame(visibleFrame)
        resizedView.getLocationOnScreen(location)
        val height = visibleFrame.bottom - location[1]
        if (height > 0 && height != lastHeight) {
            lastHeight = height
            resizedView.layoutParams = resizedView.layoutParams.apply { this.height = height }
        }
    }
}
