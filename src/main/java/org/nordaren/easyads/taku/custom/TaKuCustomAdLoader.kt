package org.nordaren.easyads.taku.custom

import com.anythink.core.api.ATBiddingNotice
import org.nordaren.easyads.base.AdnAdLoader
import org.nordaren.easyads.bean.AdSource

/**
 * An ADN loader that runs as a Taku custom network adapter.
 */
interface TaKuCustomAdLoader : AdnAdLoader {
    /**
     * The ADN this adapter loads for.
     */
    fun getAdn(): AdSource?

    /**
     * The notice Taku gets with this adapter's client-side bidding result.
     */
    fun biddingNotice(): ATBiddingNotice
}
