package org.nordaren.easyads.taku

import org.nordaren.easyads.bean.AdMediaItem
import org.nordaren.easyads.bean.AdSource

/**
 * Both lists start empty; callers fill them after construction.
 */
internal class TakuMedia(val appId: String, val appKey: String, val debug: Boolean) {
    val adList = ArrayList<AdSource>()
    val eventList = ArrayList<AdMediaItem>()
}
