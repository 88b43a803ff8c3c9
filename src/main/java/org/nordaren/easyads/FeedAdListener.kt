package org.nordaren.easyads

/**
 * The app's listener for feed (native) ads.
 */
interface FeedAdListener : AdCallback
