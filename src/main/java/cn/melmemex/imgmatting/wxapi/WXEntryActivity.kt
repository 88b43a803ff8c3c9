package cn.melmemex.imgmatting.wxapi

import com.github.dormedor.BaseWXEntryActivity
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import galbedex.lib.utils.AppUtils

class WXEntryActivity : BaseWXEntryActivity(), IWXAPIEventHandler {
    override fun appId(): String? {
        return AppUtils.getAppInfo()?.openPlatformApps?.firstOrNull { it.platform == "WeiXin" }?.appKey
    }
}
