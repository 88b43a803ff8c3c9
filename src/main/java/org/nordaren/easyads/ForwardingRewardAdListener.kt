/*
 * Does the same for AdListener, including the reward stages onRewardShown, onRewardVerified and
 * onRewardEnd. Each event goes to the optional delegate unchanged, so a subclass overrides only
 * what it intercepts.
 */
package org.nordaren.easyads

import org.nordaren.easyads.base.AdObject

/**
 * 用于监听器转发的类
 */
open class ForwardingRewardAdListener
/**
 * @param delegate AdListener的真正的监听器
 */
(val delegate: AdListener? = null) : AdListener {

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

    // A subclass that overrides this and skips super keeps the reward verification from the real
    // listener.
    override fun onRewardVerified(adObject: AdObject) {
        delegate?.onRewardVerified(adObject)
    }

    // As in the plain forwarder, only this event accepts a null AdObject.
    override fun onAdInfo(adObject: AdObject?) {
        delegate?.onAdInfo(adObject)
    }

    override fun onRewardShown(adObject: AdObject) {
        delegate?.onRewardShown(adObject)
    }

    override fun onRewardEnd(adObject: AdObject) {
        delegate?.onRewardEnd(adObject)
    }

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
