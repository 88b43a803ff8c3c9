/*
 * Pairs an ad of type T with the PlatformAdProvider it belongs to; either one may be null.
 */
package com.github.fendarel.ad

class AdBean<T : BaseAd>(
    val provider: PlatformAdProvider?,
    val ad: T?
)
