/*
 * Checks whether an upgrade record targets this app with a higher version code, then downloads its
 * APK into the external cache, checks its MD5 and passes it to ApkInstaller. The worker field
 * holds the running download for cancelDownload, and the host activity forwards request codes to
 * the installer through onActivityResult.
 */
package galbedex.lib.helper

import android.app.Activity
import androidx.annotation.Keep
import base.common.android.install.ApkInstaller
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
@Deprecated (message = "废弃，使用UpgradeHelper2")
class UpgradeHelper(private val activity: Activity, private val upgradeInfo: UpgradeInfo) {
    interface DownloadCallback {
        fun onProgress(progress: Int)
        fun onFail(msg: String)
    }

    private val installHelper = ApkInstaller(activity)
    private var worker: DownloadWorker<DownloadInfo>? = null

    fun hasNew(): Boolean {
        return upgradeInfo.run {
            // A null versionCode counts as 0, and a record for another package is never reported
            // as new.
            packageName == activity.packageName && (versionCode ?: 0) > AppUtils.versionCode
        }
    }


    fun download(callback: DownloadCallback) {
        // With no external cache directory the method returns and the callback is never called.
        val outputDir = activity.externalCacheDir?.absolutePath ?: return
        val fileName = "${upgradeInfo.apkMd5}.apk"
        val apkFile = File(outputDir, fileName)
        // A cached file is reused only when the expected hash is known and matches; otherwise any
        // stale file is deleted below.
        if (apkFile.exists() && upgradeInfo.apkMd5 != null && upgradeInfo.apkMd5 == FileUtils.getMd5(apkFile)) {
            callback.onProgress(100)
            installHelper.install(apkFile)
            return
        }

        apkFile.delete()
        // A null apkUrl throws here.
        worker = HttpEntry.download().create(upgradeInfo.apkUrl!!, apkFile.absolutePath).setListener(object : DownloadListener<DownloadInfo> {
            override fun onStateChange(info: DownloadInfo, error: Throwable?) {
                when (info.state) {
                    TaskInfo.State.COMPLETED -> {
                        // A record with no expected hash is also rejected, so its file is never
                        // installed.
                        if (upgradeInfo.apkMd5 == null || upgradeInfo.apkMd5 != FileUtils.getMd5(apkFile)) {
                            apkFile.delete()
                            callback.onFail("文件完整性校验失败")
                            return
                        }

                        installHelper.install(apkFile)
                    }
                    TaskInfo.State.ERROR, TaskInfo.State.CANCEL -> {
                        apkFile.delete()
                        // Reports the exception message, else its class name, else the default
                        // text when there is no error.
                        callback.onFail(error?.message ?: (error?.javaClass?.name ?: "下载失败"))
                    }
                    else -> {
                        //非可处理事件
                    }
                }
            }

            override fun onProgress(info: DownloadInfo) {
                // Skips unknown lengths to avoid dividing by zero; multiplying first keeps
                // precision, e.g. 512 of 2048 bytes gives 51200 / 2048 = 25.
                if (info.contentLength > 0) {
                    callback.onProgress((info.completionLength * 100 / info.contentLength).toInt())
                }
            }
        }).submit()
    }

    fun cancelDownload() {
        worker?.cancel()
    }

    fun onActivityResult(requestCode: Int) {
        installHelper.onActivityResult(requestCode)
    }
}
