package galbedex.lib.ui.update

/**
 * 手动从网页下载安装包的结果
 */
abstract class ManualDownPgyerAppCallback {
    /**
     * 网页给出了下载链接
     */
    abstract fun onDownloadUrl(url: String)

    /**
     * 用户取消了
     */
    open fun onCancel() {
    }
}
