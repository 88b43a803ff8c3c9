package galbedex.lib.entity

/**
 * 广告数据
 */
class AdData {
    /**
     * GroMore、Taku
     */
    var requestType: String? = null

    var groMoreAppList: List<Adn>? = null

    var groMoreCodeList: List<GroMoreCode>? = null

    var takuAdnList: List<Adn>? = null

    var takuAdCodeList: List<TakuAdCode>? = null

    var showCtrlList: List<ShowCtrl>? = null

    class Adn {
        var adnId: String? = null

        var adnName: String? = null

        var adnAppId: String? = null

        var adnAppKey: String? = null

        var enabled: Boolean? = null

        /**
         * 延迟启用的秒数
         */
        var delayEnable: Int? = null
    }

    class GroMoreCode {
        var type: String? = null

        var aspectRatio: String? = null

        var codeId: String? = null

        var renderType: Int? = null

        var enabled: Boolean? = null

        var bottomCode: BottomCode? = null
    }

    class BottomCode {
        var adnName: String? = null

        var codeId: String? = null

        var appId: String? = null

        var appKey: String? = null
    }

    class TakuAdCode {
        var type: String? = null

        var aspectRatio: String? = null

        var placementId: String? = null

        var renderType: Int? = null

        var enabled: Boolean? = null
    }

    class ShowCtrl {
        var type: String? = null

        /**
         * 展示间隔，秒
         */
        var interval: Int? = null

        var dailyMax: Int? = null
    }
}
