package org.nordaren.easyads.bean

/**
 * 聚合平台下的一个广告平台（ADN）
 */
class AdSource {
    var id = ""
    var name = ""
    var appId = ""
    var appKey = ""
    var isEnabled = false
}
