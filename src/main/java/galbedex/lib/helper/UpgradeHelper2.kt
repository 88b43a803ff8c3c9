/*
 * Same upgrade flow as UpgradeHelper, but the APK path and an e_2 built around it are fixed once
 * at construction, and e_2 receives the verified file. Without an external cache directory neither
 * is set up and download does nothing.
 */
package galbedex.lib.helper

import androidx.activity.ComponentActivity
import androidx.annotation.Keep
import cn.wandersnail.commons.helper.e_2
import cn.wandersnail.commons.util.FileUtils
import cn.wandersnail.http.HttpEntry
import com.github.jalvovia.TaskInfo
import cn.wandersnail.http.download.DownloadInfo
import cn.wandersnail.http.download.DownloadListener
import cn.wandersnail.http.download.DownloadWorker
import java.io.File
import galbedex.lib.entity.UpgradeInfo
import galbedex.lib.utils.AppUtils

@Keep
class UpgradeHelper2(private val activity: ComponentActivity, val upgradeInfo: UpgradeInfo) {
    interface DownloadCallback {
        fun onProgress(progress: Int)
        fun onFail(msg: String)
    }

    /**
     * Stays null when there is no external cache directory.
     */
    private var installHelper: e_2? = null
    /**
     * Assigned in the same block as installHelper, so a non-null installHelper means this is
     * initialised.
     */
    private lateinit var apkFile: File
    private var worker: DownloadWorker<DownloadInfo>? = null

    init {
        activity.externalCacheDir?.absolutePath?.apply {
            val fileName = "${upgradeInfo.apkMd5}.apk"
            apkFile = File(this, fileName)
            // The lambda reads apkFile each time it is called rather than capturing it once.
            installHelper = e_2(activity) { apkFile }
        }
    }

    fun hasNew(): Boolean {
        return upgradeInfo.run {
            packageName == activity.packageName && (versionCode ?: 0) > AppUtils.versionCode
        }
    }


    fun download(callback: DownloadCallback) {
        val helper = installHelper
        // This check also keeps the method from reading apkFile before it is initialised.
        if (helper == null) {
            return
        }

        // A cached file is reused only when the expected hash is known and matches; otherwise it
        // is deleted before downloading.
        if (apkFile.exists() && upgradeInfo.apkMd5 != null && upgradeInfo.apkMd5 == FileUtils.getMd5(apkFile)) {
            callback.onProgress(100)
            helper.c()
            return
        }

        apkFile.delete()
        // A null apkUrl throws here.
        worker = HttpEntry.download().create(upgradeInfo.apkUrl!!, apkFile.absolutePath).setListener(object : DownloadListener<DownloadInfo> {
            override fun onStateChange(info: DownloadInfo, error: Throwable?) {
                when (info.state) {
                    TaskInfo.State.COMPLETED -> {
                        // Only a known, matching hash reaches the helper; any other outcome
                        // deletes the file and reports a failure.
                        if (upgradeInfo.apkMd5 != null && upgradeInfo.apkMd5 == FileUtils.getMd5(apkFile)) {
                            // 预开安装
                            helper.c()
                            return
                        }

                        apkFile.delete()
                        callback.onFail("文件完整性校验失败")
                    }
                    TaskInfo.State.ERROR, TaskInfo.State.CANCEL -> {
                        apkFile.delete()
                        // Reports the exception message, else its class name, else the default
                        // text.
                        callback.onFail(error?.message ?: (error?.javaClass?.name ?: "下载失败"))
                    }
                    else -> {
                        //非可处理事件
                    }
                }
            }

            override fun onProgress(info: DownloadInfo) {
                // Skips unknown lengths to avoid dividing by zero; e.g. 512 of 2048 bytes gives
                // 51200 / 2048 = 25.
                if (info.contentLength > 0) {
                    callback.onProgress((info.completionLength * 100 / info.contentLength).toInt())
                }
            }
        }).submit()
    }

    fun cancelDownload() {
        worker?.cancel()
    }
}
