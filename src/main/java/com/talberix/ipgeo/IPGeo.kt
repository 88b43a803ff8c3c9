package com.talberix.ipgeo

import android.content.Context
import cn.wandersnail.commons.util.Logger
import galbedex.lib.utils.IPGeoUtil

/**
 * 外网IP及其位置的查询。来源是[IPGeoUtil]的几个查询：
 * 本机IP：搜狐；按IP：网易、ip-api。没有对应来源的查询直接回调null。
 */
class IPGeo {
    interface Callback {
        /**
         * @param source 来源
         * @param geoInfo 位置，查询失败时为null
         */
        fun onResult(source: String, geoInfo: GeoInfo?)
    }

    /**
     * 来源都是普通的HTTP查询，不需要准备
     */
    fun init(context: Context) {
    }

    fun log(msg: String) {
        if (logEnabled) {
            Logger.d("IPGeo", msg)
        }
    }

    /**
     * 获取本机的外网IP，失败时为null
     */
    fun fetchIp(callback: (String?) -> Unit) {
        IPGeoUtil.getClientGeo { ip, _ -> callback(if (ip.isNullOrBlank()) null else ip) }
    }

    /**
     * 把"省市区"形式的地址分成省、市、区
     */
    private fun toGeoInfo(ip: String, address: String?): GeoInfo? {
        if (address.isNullOrBlank()) return null
        val geo = GeoInfo(ip)
        var rest: String = address
        val provinceEnd = listOf("省", "自治区", "特别行政区").map { rest.indexOf(it).let { i -> if (i < 0) -1 else i + it.length } }
            .filter { it > 0 }.minOrNull()
        if (provinceEnd != null) {
            geo.province = rest.substring(0, provinceEnd)
            rest = rest.substring(provinceEnd)
        }
        val cityEnd = listOf("市", "自治州", "州", "地区", "盟").map { rest.indexOf(it).let { i -> if (i < 0) -1 else i + it.length } }
            .filter { it > 0 }.minOrNull()
        if (cityEnd != null) {
            geo.city = rest.substring(0, cityEnd)
            rest = rest.substring(cityEnd)
        }
        if (geo.province.isEmpty()) {
            // 直辖市
            geo.province = geo.city
        }
        geo.district = rest
        return geo
    }

    private fun noSource(source: String, callback: Callback) {
        log("${source}没有查询来源")
        callback.onResult(source, null)
    }

    fun queryByIp1(ip: String, callback: Callback) {
        IPGeoUtil.getGeo126Net(ip) { callback.onResult("126", toGeoInfo(ip, it)) }
    }

    fun queryByIp2(ip: String, callback: Callback) {
        IPGeoUtil.getGeoIpApi(ip) { callback.onResult("ip-api", toGeoInfo(ip, it)) }
    }

    fun queryByIp3(ip: String, callback: Callback) = noSource("ip3", callback)

    fun queryByIp4(ip: String, callback: Callback) = noSource("ip4", callback)

    fun queryByIp5(ip: String, callback: Callback) = noSource("ip5", callback)

    fun queryByIp6(ip: String, callback: Callback) = noSource("ip6", callback)

    fun queryByIp7(ip: String, callback: Callback) = noSource("ip7", callback)

    /**
     * 按IP查询，IP为空时查询本机
     */
    fun queryByIpOrOwn1(ip: String, callback: Callback) {
        if (ip.isEmpty()) queryOwnIp1(callback) else noSource("ipOrOwn1", callback)
    }

    fun queryByIpOrOwn2(ip: String, callback: Callback) = noSource("ipOrOwn2", callback)

    fun queryOwnIp1(callback: Callback) {
        IPGeoUtil.getClientGeo { ip, geo -> callback.onResult("sohu", if (ip.isNullOrBlank()) null else toGeoInfo(ip, geo)) }
    }

    fun queryOwnIp2(callback: Callback) = noSource("own2", callback)

    fun queryOwnIp3(callback: Callback) = noSource("own3", callback)

    companion object {
        private var logOn = false

        val logEnabled: Boolean get() = logOn

        @JvmStatic
        fun setLogEnabled(enabled: Boolean) {
            logOn = enabled
        }
    }
}
