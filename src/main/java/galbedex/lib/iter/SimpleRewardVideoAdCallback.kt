/*
 * Reward video ad callback with empty defaults for abort, finish and load failure.
 */
package galbedex.lib.iter

import com.github.fendarel.ad.RewardVideoAd

interface SimpleRewardVideoAdCallback : RewardVideoAd.Callback {

    override fun onAbort(ad: RewardVideoAd) {
    }

    override fun onFinish(ad: RewardVideoAd) {
    }

    override fun onLoadFail(ad: RewardVideoAd?) {
    }
}
