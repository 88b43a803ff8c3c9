package org.nordaren.easyads.bean

/**
 * 聚合平台的一个广告位
 */
class AdMediaItem {
    var placementId = ""
    var type = ""
    var enabled = false

    /**
     * 同类型广告位的序号，默认0
     */
    var adIndex = 0
    var renderType = 0
    var aspectRatio = ""
}
