package cn.melmemex.imgmatting.ui.main

import androidx.appcompat.app.AlertDialog
import cn.wandersnail.commons.util.ToastUtils
import com.tencent.mmkv.MMKV
import galbedex.lib.MKMP
import org.nordaren.easyads.AdListener
import org.nordaren.easyads.base.AdObject

/**
 * 看激励视频延期VIP：获得奖励后记下今日次数，由服务端随机延期
 */
class AdEventListener(
    private val mmkv: MMKV,
    private val countKey: String,
    private val postponeCount: Int,
    private val activity: MainActivity
) : AdListener {
    override fun onReward(ad: AdObject) {
        mmkv.encode(countKey, postponeCount + 1)
        MKMP.getInstance().api().randomPostponeVip(VipExtendCallback(activity))
        ad.destroy()
    }

    override fun onVideoSkip(ad: AdObject) {
        AlertDialog.Builder(activity)
            .setMessage("未看完广告，无法获得延期")
            .setPositiveButton("确定", null)
            .show()
    }

    override fun onLoadFail(ad: AdObject?) {
        ToastUtils.showShort("广告加载失败，请稍后再试")
        ad?.destroy()
    }
}
