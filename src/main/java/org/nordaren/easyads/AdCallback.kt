package org.nordaren.easyads

import org.nordaren.easyads.base.AdObject

/**
 * Events of one ad. Every event has an empty default, so a listener overrides only what it needs.
 */
interface AdCallback {
    /** The ad object exists (it may still be loading). */
    fun onAdExpose(ad: AdObject) {}

    fun onLoad(ad: AdObject) {}

    /** The ad failed to load, or no ad could be requested at all (then ad is null). */
    fun onLoadFail(ad: AdObject?) {}

    fun onReady(ad: AdObject) {}

    fun onShow(ad: AdObject) {}

    fun onShowFail(ad: AdObject, msg: String) {}

    fun onClick(ad: AdObject) {}

    fun onClose(ad: AdObject) {}
}
