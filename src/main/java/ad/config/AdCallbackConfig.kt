package ad.config

import org.nordaren.easyads.AdCallback

class AdCallbackConfig : AdConfig<AdCallback>() {
    var delay = 0
    var callback: (hasReward: Boolean) -> Unit = {}
}
