/*
 * Optional overrides an app can supply for permissions, ad display and device identifiers; every
 * member defaults to null.
 */
package com.github.fendarel.ad

interface CustomAdController {
    /**
     * @return true表示可以, false表示禁止
     */
    fun canReadPhoneState(): Boolean? = null

    /**
     * Null means no override is given, as distinct from an explicit true or false.
     */
    fun canAdShow(): Boolean? = null

    fun canReadAppList(): Boolean? = null

    fun canReadLocation(): Boolean? = null

    fun canReadMacAddress(): Boolean? = null

    fun canUseStorage(): Boolean? = null

    fun supportMultiProcess(): Boolean? = null

    val imei: String? get() = null

    val macAddress: String? get() = null

    val isPersonalAdsEnabled: Boolean? get() = null

    val isProgrammaticAdsEnabled: Boolean? get() = null

    val oaid: String? get() = null
}
