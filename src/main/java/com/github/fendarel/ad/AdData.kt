/*
 * Groups the show flag, the account list and the config; every field starts null.
 */
package com.github.fendarel.ad

class AdData {
    var canShow: Boolean? = null
    var accounts: List<AdAccount>? = null
    var config: AdConfig? = null
}
