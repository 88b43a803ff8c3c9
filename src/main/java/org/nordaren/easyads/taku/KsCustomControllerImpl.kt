/*
 * Answers the SDK's privacy and device-data questions from the provider's config instead of
 * letting the SDK read them itself. Permission checks map to config flags, and phone state is
 * always refused. Missing string values come back as empty strings, while a missing package list
 * or location comes back as null.
 */
package org.nordaren.easyads.taku

import com.kwad.sdk.api.KsCustomController
import com.kwad.sdk.api.KsLocation

class KsCustomControllerImpl internal constructor(private val provider: TakuAdProvider) : KsCustomController() {
    override fun canReadLocation(): Boolean = provider.config.canUseLocation()

    /**
     * The MAC address permission follows the network-state setting, not a flag of its own.
     */
    override fun canUseMacAddress(): Boolean = provider.config.canUseNetworkState()

    // 未提供oaid时才允许SDK自行获取
    override fun canUseOaid(): Boolean = provider.config.oaid.isNullOrBlank()

    override fun canUseStoragePermission(): Boolean = provider.config.canUseStorage()

    override fun canReadInstalledPackages(): Boolean = provider.config.canReadAppList()

    override fun canUsePhoneState(): Boolean = false

    override fun getAndroidId(): String = provider.config.androidId ?: ""

    override fun getInstalledPackages(): List<String>? = provider.config.installedPackages?.run {
        // Only package names are passed on. For example, two installed entries give a two-element
        // list of their packageName values.
        mutableListOf<String>().also { l -> forEach { l.add(it.packageName) }}
    }

    override fun getKsLocation(): KsLocation? = provider.config.location?.run {
        KsLocation(latitude, longitude)
    }

    override fun getMacAddress(): String = provider.config.macAddress ?: ""

    override fun getOaid(): String = provider.config.oaid ?: ""
}
