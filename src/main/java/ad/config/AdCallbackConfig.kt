/*
 * Ad settings holding a height and a callback told whether the ad was shown.
 */
package ad.config

import org.nordaren.easyads.AdCallback

class AdCallbackConfig : AdConfig<AdCallback>() {
    var height = 0
    var callback: (shown: Boolean) -> Unit = {}
}
