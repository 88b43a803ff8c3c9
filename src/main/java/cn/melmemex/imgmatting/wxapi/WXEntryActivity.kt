/*
 * Supplies the shared WeChat entry activity with the app key of the first "WeiXin" open-platform
 * entry, or null.
 */
package cn.melmemex.imgmatting.wxapi

import com.github.dormedor.DefaultWXEntryActivity
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import galbedex.lib.utils.AppUtils

class WXEntryActivity : DefaultWXEntryActivity(), IWXAPIEventHandler {
    override fun wxAppId(): String? {
        return AppUtils.getAppInfo()?.openPlatformApps?.firstOrNull { it.platform == "WeiXin" }?.appKey
    }
}
