/*
 * Scrapes the store page matching the build channel, then either asks the server to parse it into
 * an AppVersion or reports the raw page to the server. checkMarketVersion throttles unforced runs
 * to one per minute using a timestamp kept in MMKV, then requests query parameters from Api.
 * QueryParamsCallback hands checkAndNotify to HttpEntry.c, and checkAndNotify picks the page
 * source by channel. A forced run parses the page and delivers any non-null version through
 * VersionResponseCallback; an unforced run only reports the page when the parameters ask for it.
 */
package galbedex.lib.helper

import cn.wandersnail.commons.util.Logger
import cn.wandersnail.http.HttpEntry
import galbedex.lib.MKMP
import galbedex.lib.entity.AppInfo
import galbedex.lib.entity.AppVersion
import galbedex.lib.entity.QueryVersionOnMarketParams
import galbedex.lib.net.Api
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.utils.AppUtils
import org.json.JSONObject
import org.jsoup.Jsoup
import java.net.URI
import java.net.URLDecoder

/**
 * 应用市场最新版本检测器<br>
 * 用于检测应用市场端，是否有最新的版本可以更新<br>
 * Note: 需配合[AppInfo.versionOnMarketQueryRequired]等参数使用，见[Api.getQueryVersionOnMarketParams]
 */
@Suppress("SameParameterValue")
class MarketVersionChecker {
    companion object {
        /**
         * MMKV key holding the epoch-millis time of the last page fetch; checkAndNotify writes it
         * and checkMarketVersion reads it.
         */
        private const val lastCheckTimeKey = "VerChecker_last_check_time"
    }

    private fun fetchUrlHtml(url: String?): String? {
        // A null url returns null without connecting; otherwise the full HTML is fetched with a
        // 15-second timeout.
        return Jsoup.connect(url ?: return null).timeout(15000).userAgent("Mozilla").get()
            .toString()
    }

    private fun fetchQihuDetail(api: Api, notify: Boolean, packageName: String?, detailUrl: String?): String? {
        if (detailUrl == null) return null
        // The detail-API report is best-effort: a missing id, a non-JSON body or a network error
        // is swallowed, and the detail page is still fetched below.
        if (notify) {
            try {
                // 通过详情页地址中的id查询360手机助手的应用详情，并上报服务端
                val uri = URI(detailUrl)
                // A detail URL without a query string throws here and is caught below, so no
                // report is sent.
                val params = uri.query.parseQuery()
                val id = params["id"]
                if (id.isNullOrBlank()) {
                    throw Throwable("id为空")
                }
                val url = "https://zhushou.360.cn/api/PcHome/detail?sid=$id&apkid=$packageName&src=zs&from_page=website_detail&prepage=website_detail&ch=200000"
                val str = Jsoup.connect(url).timeout(15000).userAgent("Mozilla").get().body().text()
                // 校验返回内容是否为JSON
                JSONObject(str)
                notifyServer(api, str)
            } catch (e: Throwable) {
            }
        }
        // Unlike the report above, a failure here propagates to the catch in checkAndNotify.
        return Jsoup.connect(detailUrl).timeout(15000).userAgent("Mozilla").get().toString()
    }

    private fun fetchLenovoPage(packageName: String?): String {
        return Jsoup.connect("https://3g.lenovomm.com/redsea/$packageName").timeout(15000).userAgent("Mozilla").get().toString()
    }

    private fun fetchTencentPage(packageName: String?): String {
        return Jsoup.connect("https://sj.qq.com/appdetail/$packageName").timeout(15000).userAgent("Mozilla").get().toString()
    }

    /**
     * Splits on '&' and URL-decodes each pair; e.g. "id=12&x=&flag" gives id→12, x→null and
     * flag→null. A key with no '=' or a leading '=' is kept undecoded, and a duplicate key keeps
     * its last value.
     */
    private fun String.parseQuery(): Map<String, String?> {
        val params = HashMap<String, String?>()
        split("&".toRegex()).forEach {
            var index = it.indexOf("=")
            val key = if (index > 0) URLDecoder.decode(it.substring(0, index), "utf-8") else it
            val value = if (index > 0 && it.length > index + 1) URLDecoder.decode(it.substring(index + 1), "utf-8") else null
            params[key] = value
        }
        return params
    }

    private fun notifyServer(api: Api, html: String) {
        api.notifyMarketVersion(html, MarketReportCallback())
    }

    fun checkMarketVersion(info: AppInfo, force: Boolean, callback: ((AppVersion) -> Unit)? = null) {
        // Unforced calls within 60,000 ms of the stored time return early; with no stored time the
        // default 0 never blocks.
        if (System.currentTimeMillis() - MKMP.getInstance().getMMKV().decodeLong(lastCheckTimeKey, 0L) < 1000 * 60 && !force) {
            // 一分钟内不检查重复的
            return
        }
        // A null versionOnMarketQueryRequired counts as not required, so only a forced call
        // fetches parameters then.
        if (force || info.versionOnMarketQueryRequired == true) {
            val api = MKMP.getInstance().api()
            api.getQueryVersionOnMarketParams(QueryParamsCallback(force, this, api, callback))
        }
    }

    class MarketReportCallback internal constructor() : SimpleRespCallback {
        override fun onResponse(success: Boolean, code: Int, msg: String) {
            Logger.d("MarketVersionChecker", "上报应用市场版本信息结果：$msg")
        }
    }

    class QueryParamsCallback(
        private val force: Boolean,
        private val checker: MarketVersionChecker,
        private val api: Api,
        private val callback: ((AppVersion) -> Unit)?
    ) : RespDataCallback<QueryVersionOnMarketParams> {
        override fun onResponse(success: Boolean, code: Int, msg: String, params: QueryVersionOnMarketParams?) {
            Logger.d(
                "MarketVersionChecker",
                "获取查询应用市场上应用版本所需的参数信息结果：detailUrl = ${params?.detailUrl}，notifyServerRequired = ${params?.notifyServerRequired.toString()}"
            )
            // With null params only a forced run continues; aliapp, baidu and qihu360 then get no
            // detail URL and yield null HTML.
            if (params?.notifyServerRequired == true || force) {
                HttpEntry.c { checkAndNotify(checker, params, api, force, callback) }
            }
        }

        private fun checkAndNotify(
            checker: MarketVersionChecker,
            params: QueryVersionOnMarketParams?,
            api: Api,
            force: Boolean,
            callback: ((AppVersion) -> Unit)?
        ) {
            try {
                val packageName = AppUtils.getPackageName()
                // An unknown channel gives null HTML, which still updates the timestamp and then
                // ends the run.
                val html = when (AppUtils.getChannel()) {
                    "tencent" -> checker.fetchTencentPage(packageName)
                    "aliapp", "baidu" -> checker.fetchUrlHtml(params?.detailUrl)
                    "lenovo" -> checker.fetchLenovoPage(packageName)
                    "qihu360" -> checker.fetchQihuDetail(api, params?.notifyServerRequired == true, packageName, params?.detailUrl)
                    else -> null
                }
                // Stored before the HTML check, so an empty page also starts the one-minute
                // throttle; an exception while fetching skips this.
                MKMP.getInstance().getMMKV().encode(lastCheckTimeKey, System.currentTimeMillis())
                if (html.isNullOrBlank()) {
                    return
                } else if (force) {
                    api.parseMarketVersion(html, VersionResponseCallback(callback))
                }else if (params?.notifyServerRequired == true) {
                    checker.notifyServer(api, html)
                }
            } catch (e: Exception) {
                Logger.e("MarketVersionChecker", "应用市场版本信息查询异常：${e.message}")
            }
        }

        class VersionResponseCallback(private val callback: ((AppVersion) -> Unit)?) : RespDataCallback<AppVersion> {
            override fun onResponse(success: Boolean, code: Int, msg: String, version: AppVersion?) {
                Logger.d(
                    "MarketVersionChecker",
                    "应用市场版本信息查询结果：版本号 = ${version?.versionCode}, 版本名 = ${version?.versionName}，更新时间 = ${version?.updateTime}"
                )
                // A null version never reaches the caller's callback, whatever the success flag.
                if (version != null) callback?.invoke(version)
            }
        }
    }
}
