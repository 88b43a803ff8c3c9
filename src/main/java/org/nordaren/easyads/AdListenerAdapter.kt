package org.nordaren.easyads

import org.nordaren.easyads.base.AdObject

/**
 * Empty callbacks, so a subclass overrides only the events it needs.
 */
open class AdListenerAdapter : AdCallback {

    override fun onAdLoad(ad: AdObject) {}

    override fun onAdShow(ad: AdObject) {}

    override fun onAdClick(ad: AdObject) {}

    override fun onAdClose(ad: AdObject) {}

    override fun onAdReward(ad: AdObject?) {}

    override fun onAdExpose(ad: AdObject) {}

}
