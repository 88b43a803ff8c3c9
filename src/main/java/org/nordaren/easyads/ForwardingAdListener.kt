/*
 * Passes each AdCallback event unchanged to an optional delegate. A subclass can override only the
 * events it needs to intercept and call super for the rest.
 */
package org.nordaren.easyads

import org.nordaren.easyads.base.AdObject

/**
 * 用于监听器转发的类
 */
open class ForwardingAdListener
/**
 * @param delegate AdCallback的真正的监听器
 */(val delegate: AdCallback? = null) : AdCallback {

    override fun onAdLoaded(adObject: AdObject) {
        delegate?.onAdLoaded(adObject)
    }

    override fun onAdClicked(adObject: AdObject) {
        delegate?.onAdClicked(adObject)
    }

    override fun onAdClosed(adObject: AdObject) {
        delegate?.onAdClosed(adObject)
    }

    override fun onAdExposed(adObject: AdObject) {
        delegate?.onAdExposed(adObject)
    }

    // onAdInfo is the only event here whose AdObject may be null, and the null is passed on as is.
    override fun onAdInfo(adObject: AdObject?) {
        delegate?.onAdInfo(adObject)
    }

    // The error text may be null and is passed on unchanged.
    override fun onAdError(adObject: AdObject, error: String?) {
        delegate?.onAdError(adObject, error)
    }

    override fun onAdSkipped(adObject: AdObject) {
        delegate?.onAdSkipped(adObject)
    }

    override fun onAdComplete(adObject: AdObject) {
        delegate?.onAdComplete(adObject)
    }

    override fun onAdPlayEnd(adObject: AdObject) {
        delegate?.onAdPlayEnd(adObject)
    }
}
