/*
 * Lets the host app decide whether ads may show and what device data and features ad code may use.
 * Only canAdShow must be implemented. The other methods default to allowing access, to no
 * multi-process support, and to supplying no identifiers by returning null.
 */
package com.github.fendarel.ad

interface AdController {
    fun canAdShow(): Boolean

    fun canReadPhoneState(): Boolean {
        return true
    }

    fun canReadLocation(): Boolean {
        return true
    }

    fun canUseStorage(): Boolean {
        return true
    }

    fun canReadAppList(): Boolean {
        return true
    }

    fun canReadMacAddress(): Boolean {
        return true
    }

    fun isProgrammaticAdsEnabled(): Boolean {
        return true
    }

    fun isPersonalAdsEnabled(): Boolean {
        return true
    }

    fun supportMultiProcess(): Boolean {
        return false
    }

    fun getOaid(): String? {
        return null
    }

    fun getImei(): String? {
        return null
    }

    fun getMacAddress(): String? {
        return null
    }

}
