package galbedex.lib.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

/**
 * 应用市场
 */
object MarketUtil {
    /**
     * 渠道 -> 手机品牌及其应用市场的包名
     */
    private class BrandMarket(val brands: List<String>, val marketPackage: String)

    private val brandMarkets = mapOf(
        "huawei" to BrandMarket(listOf("huawei", "honor"), "com.huawei.appmarket"),
        "xiaomi" to BrandMarket(listOf("xiaomi", "redmi"), "com.xiaomi.market"),
        "oppo" to BrandMarket(listOf("oppo", "oneplus", "realme"), "com.heytap.market"),
        "vivo" to BrandMarket(listOf("vivo", "iqoo"), "com.bbk.appstore"),
        "meizu" to BrandMarket(listOf("meizu"), "com.meizu.mstore")
    )

    /**
     * 应用渠道是否是当前手机品牌的应用市场
     */
    fun isBrandChannelMatched(context: Context): Boolean {
        val market = brandMarkets[AppUtils.getChannel()] ?: return false
        return market.brands.contains(Build.BRAND.lowercase())
    }

    private fun start(activity: Activity, intent: Intent): Boolean {
        return try {
            activity.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    /**
     * 打开本应用在应用市场的页面
     *
     * @param channelMarket 是否优先用渠道对应的应用市场打开
     */
    fun navigateToAppMarket(activity: Activity, channelMarket: Boolean) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
        val market = brandMarkets[AppUtils.getChannel()]
        if (channelMarket && market != null && start(activity, Intent(intent).setPackage(market.marketPackage))) {
            return
        }
        start(activity, intent)
    }

    /**
     * 打开某个应用在应用市场的页面，没有应用市场时用浏览器打开详情页
     */
    fun navigateToAppMarket(activity: Activity, pkgName: String?, detailUrl: String?, defaultDetailUrl: String?) {
        if (!pkgName.isNullOrBlank() &&
            start(activity, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkgName")))
        ) {
            return
        }
        val url = if (detailUrl.isNullOrBlank()) defaultDetailUrl else detailUrl
        if (!url.isNullOrBlank()) {
            start(activity, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
