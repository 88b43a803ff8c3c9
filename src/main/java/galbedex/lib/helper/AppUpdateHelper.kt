/*
 * Handles one app update, described by whatever `provider` currently returns. The APK is cached
 * under the external cache dir, in a file named after the update's md5, and an existing copy is
 * reused only if its md5 matches. Otherwise a download is started with a `DownloadListener`, which
 * verifies the file and passes it on to `installHelper`. Prompt timing and "ignore this version"
 * choices are stored through `UpdateReminder`, keyed by the update's `versionCode`.
 */
package galbedex.lib.helper

import androidx.activity.ComponentActivity
import androidx.annotation.Keep
import cn.wandersnail.commons.helper.e_2
import cn.wandersnail.commons.util.FileUtils
import cn.wandersnail.commons.util.l_2
import cn.wandersnail.http.download.DownloadInfo
import cn.wandersnail.http.download.DownloadWorker
import galbedex.lib.iter.UpdateInfoProvider
import galbedex.lib.ui.update.UpdateReminder
import galbedex.lib.utils.AppUtils
import java.io.File

/**
 * 应用更新帮助类
 *
 */
@Keep
class AppUpdateHelper(
    private val activity: ComponentActivity,
    val provider: UpdateInfoProvider,
) {
    /**
     * The lambda gives `installHelper` the APK file only once `apkF` has been set, and null before
     * that.
     */
    internal val installHelper = e_2(activity) { if (this::apkF.isInitialized) apkF else null }
    /**
     * Set only by `initApkFile`, and only when both the external cache dir and update info exist.
     * `download` and `apkExists` read it after calling that method.
     */
    internal lateinit var apkF: File
    private var worker: DownloadWorker<DownloadInfo>? = null

    private fun initApkFile() {
        // The path is fixed on first success. A later change of md5 in the provider's info does
        // not move the file.
        if (!this::apkF.isInitialized) {
            activity.externalCacheDir?.let { file ->
                provider.getUpdateInfo()?.let {
                    apkF = File(file, "updateapks/${it.md5}.apk")
                    if (apkF.parentFile?.exists() != true) {
                        apkF.parentFile?.mkdirs()
                    }
                }
            }
        }
    }

    /**
     * apk是否已经存在
     */
    fun apkExists(): Boolean {
        val info = provider.getUpdateInfo() ?: return false
        initApkFile()
        val md5 = info.md5
        // A missing md5 means an existing file can never be trusted, so it is reported as absent.
        return if (apkF.exists() && md5 != null) {
            md5 == FileUtils.getMd5(apkF)
        } else {
            false
        }
    }

    /**
     * 是否可以提示
     */
    fun canPrompt(): Boolean {
        // With no update info, the prompt time is 0 and the version is not ignored, so this
        // returns true.
        return System.currentTimeMillis() > getPromptTime() && !isThisVersionIgnored()
    }

    /**
     * 取消下载
     */
    fun cancelDownload() {
        worker?.cancel()
    }

    /**
     * 下载
     *
     * @param url 为null或空白则使用服务器返回的下载地址
     * @param callback 下载回调
     */
    fun download(url: String?, callback: DownloadCallback) {
        val info = provider.getUpdateInfo() ?: return
        if (apkExists()) {
            callback.onProgress(100)
            // A verified cached APK skips downloading: progress jumps to 100 and
            // `installHelper.c()` runs directly.
            installHelper.c()
        } else {
            apkF.parentFile?.let { l_2.n(it) }
            // The unverified file is removed first, so the new download starts from an empty
            // target.
            apkF.delete()
            // A null or blank `url` falls back to the server's `downloadUrl`. The worker is kept
            // so that `cancelDownload` can stop it.
            worker = cn.wandersnail.http.HttpEntry.download().create(if (url.isNullOrBlank()) info.downloadUrl!! else url, apkF.absolutePath)
                .setListener(DownloadListener(info, this, callback))
                .submit()
        }
    }

    /**
     * 下次提示更新的时间
     */
    fun getPromptTime(): Long {
        return provider.getUpdateInfo()?.let { UpdateReminder.getPromptTime(it.versionCode!!) }?:0L
    }

    /**
     * 是否有新版本
     */
    fun hasNew(): Boolean {
        val updateInfo = provider.getUpdateInfo()
        initApkFile()
        // Null info fails the package-name comparison, so this returns false. Example: installed
        // version 12 and offered version 13 with the same package name gives true.
        return updateInfo?.packageName == activity.packageName && (updateInfo?.versionCode
            ?: 0) > AppUtils.versionCode
    }

    /**
     * 这个版本是否已经被忽略了
     */
    fun isThisVersionIgnored(): Boolean {
        return provider.getUpdateInfo()?.let { UpdateReminder.isVersionIgnored(it.versionCode!!) }?:false
    }

    /**
     * 设置忽略这个版本
     */
    fun setIgnoreThisVersion() {
        provider.getUpdateInfo()?.let { UpdateReminder.ignoreVersion(it.versionCode!!) }
    }

    /**
     * 设置下次提示时间
     */
    fun setPromptNextTime(time: Long) {
        provider.getUpdateInfo()?.let { UpdateReminder.setPromptTime(it.versionCode!!, time) }
    }

    /**
     * Completion has no method of its own: on success the listener hands the file to
     * `installHelper` instead of calling back.
     */
    interface DownloadCallback {
        /**
         * 开始
         */
        fun onStart()

        /**
         * 进度
         */
        fun onProgress(progress: Int)

        /**
         * 失败了
         */
        fun onFail(errorMessage: String)

        /**
         * 取消了
         */
        fun onCancel()
    }
}
