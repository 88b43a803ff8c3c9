/*
 * Turns download state changes for the update APK into `AppUpdateHelper.DownloadCallback` calls. A
 * finished file is checked against the expected md5 and passed to the helper's `installHelper`
 * only on a match. On failure, a failed check or cancellation, the partial file is deleted before
 * the callback, so a later `apkExists` cannot pick it up. The start of a download is also reported
 * through the MKMP api.
 */
package galbedex.lib.helper

import cn.wandersnail.commons.util.FileUtils
import com.github.jalvovia.TaskInfo
import cn.wandersnail.http.download.DownloadInfo
import galbedex.lib.MKMP
import galbedex.lib.entity.UpdateInfo

class DownloadListener internal constructor(
    private val updateInfo: UpdateInfo,
    private val helper: AppUpdateHelper,
    private val callback: AppUpdateHelper.DownloadCallback
) : cn.wandersnail.http.download.DownloadListener<DownloadInfo> {

    override fun onStateChange(info: DownloadInfo, error: Throwable?) {
        when (info.state) {
            TaskInfo.State.COMPLETED -> {
                // A null md5 skips the check and falls through to the failure branch below. Only a
                // verified file is passed on.
                updateInfo.md5?.let { md5 ->
                    // 校验md5
                    if (md5 == FileUtils.getMd5(helper.apkF)) {
                        helper.installHelper.c()
                        return
                    }
                }
                helper.apkF.delete()
                callback.onFail("文件完整性校验失败")
            }
            TaskInfo.State.ERROR -> {
                helper.apkF.delete()
                // The message falls back from the error's message, to its class name, to a fixed
                // text.
                callback.onFail(error?.message ?: error?.javaClass?.name ?: "下载失败")
            }
            TaskInfo.State.CANCEL -> {
                helper.apkF.delete()
                callback.onCancel()
            }
            TaskInfo.State.START -> {
                MKMP.getInstance().api().notifyAppNerVersionDownload(updateInfo, null)
                callback.onStart()
            }
            else -> {}
        }
    }


    override fun onProgress(info: DownloadInfo, progress: Int) {

        // Progress is only forwarded when the server reported a size. With unknown length, the
        // percentage would not mean anything.
        if (info.contentLength > 0) callback.onProgress(progress)
    }

}
