/*
 * Gives the payment entry activity the same WeChat app key lookup, returning null when no "WeiXin"
 * entry exists.
 */
package cn.melmemex.imgmatting.wxapi

import com.github.dormedor.DefaultWXEntryActivity
import galbedex.lib.utils.AppUtils

class WXPayEntryActivity : DefaultWXEntryActivity() {
    override fun wxAppId(): String? {
        return AppUtils.getAppInfo()?.openPlatformApps?.firstOrNull { it.platform == "WeiXin" }?.appKey
    }
}
