/*
 * Ad slot settings: the slot ID to load, a nullable load timeout defaulting to 30 * 1000, and a
 * retry count defaulting to zero.
 */
package ad.config

import org.nordaren.easyads.AdCallback

class AdSlotConfig : AdConfig<AdCallback>() {
    /**
     * 当前广告位ID，决定展示哪个广告
     */
    var slotId: String = ""

    /**
     * 加载广告最大时长
     */
    var timeout: Int? = 30 * 1000

    /**
     * 加载广告失败时的重试次数
     */
    var retryCount = 0

}
