/*
 * Gives every AdListener callback an empty body, so a subclass overrides only the events it needs.
 */
package org.nordaren.easyads

import org.nordaren.easyads.base.AdObject

open class AdListenerAdapter : AdListener {

    override fun onLoad(ad: AdObject) {}

    override fun onShow(ad: AdObject) {}

    override fun onClick(ad: AdObject) {}

    override fun onClose(ad: AdObject) {}

    override fun onReward(ad: AdObject) {}

    override fun onAdExpose(ad: AdObject) {}

}
