package org.nordaren.easyads

import org.nordaren.easyads.base.AdObject

/**
 * Events of a reward video, on top of the common ones.
 */
interface RewardAdListener : AdCallback {
    fun onReward(ad: AdObject) {}

    /** Closed before the reward was earned. */
    fun onVideoSkip(ad: AdObject) {}

    fun onVideoComplete(ad: AdObject) {}

    fun onPlayFailed(ad: AdObject) {}
}
