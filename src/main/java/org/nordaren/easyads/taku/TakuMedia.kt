/*
 * Pairs an app id, key and enabled flag with growable lists of ad sources and codes.
 */
package org.nordaren.easyads.taku

import org.nordaren.easyads.bean.AdMediaItem
import org.nordaren.easyads.bean.AdSource

internal class TakuMedia(val appId: String, val appKey: String, val enabled: Boolean) {
    val adSources = ArrayList<AdSource>()
    val codes = ArrayList<AdMediaItem>()
}
