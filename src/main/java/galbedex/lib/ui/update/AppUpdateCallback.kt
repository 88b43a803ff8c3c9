package galbedex.lib.ui.update

/**
 * 更新对话框结束后的去向
 */
interface AppUpdateCallback {
    /**
     * 强制更新未完成，退出应用
     */
    fun callExitApp()

    /**
     * 继续进入应用
     */
    fun callNavigate()
}
