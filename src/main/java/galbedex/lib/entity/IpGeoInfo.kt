package galbedex.lib.entity

class IpGeoInfo {
    var ip: String? = null

    var province: String? = null

    var city: String? = null

    var district: String = ""

    /**
     * 数据来源
     */
    var src: String? = null
}
