package galbedex.lib.entity

class MobTechApp {
    var appKey: String? = null

    var appSecret: String? = null

    /**
     * 短信模板
     */
    var tempCode: String? = null
}
