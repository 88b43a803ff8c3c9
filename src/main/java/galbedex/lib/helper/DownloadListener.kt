package galbedex.lib.helper

import cn.wandersnail.commons.util.k_2
import cn.wandersnail.http.TaskInfo
import cn.wandersnail.http.download.g_2
import cn.wandersnail.http.download.h_2
import galbedex.lib.MKMP
import galbedex.lib.entity.UpdateInfo

class DownloadListener internal constructor(
    private val updateInfo: UpdateInfo,
    private val helper: AppUpdateHelper,
    private val callback: AppUpdateHelper.DownloadCallback
) : h_2<g_2> {

    override fun a(info: g_2, error: Throwable?) {
        when (info.c) {
            TaskInfo.State.COMPLETED -> {
                updateInfo.md5?.let { md5 ->
                    // 校验md5
                    if (md5 == k_2.g(helper.apkF)) {
                        helper.installHelper.c()
                        return
                    }
                }
                helper.apkF.delete()
                callback.onFail("文件完整性校验失败")
            }
            TaskInfo.State.ERROR -> {
                helper.apkF.delete()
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


    override fun c(info: g_2, progress: Int) {

        if (info.d() > 0) callback.onProgress(progress)
    }

}
