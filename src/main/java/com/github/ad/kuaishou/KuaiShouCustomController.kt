/*
 * Bridges KsAdSDK's privacy queries to the host AdController, turning null identifiers into empty
 * strings through orEmpty so each of those overrides returns a non-null String.
 */
package com.github.ad.kuaishou

import com.github.fendarel.ad.AdController
import com.kwad.sdk.api.KsCustomController

class KuaiShouCustomController(
    private val controller: AdController
) : KsCustomController() {

    override fun canReadLocation() = controller.canReadLocation()

    override fun getImei() = controller.getImei().orEmpty()

    override fun getOaid() = controller.getOaid().orEmpty()

    override fun getMacAddress() = controller.getMacAddress().orEmpty()

    /**
     * A null or empty getOaid() gives true; a non-empty value gives false, and getOaid passes that
     * value on.
     */
    override fun canUseOaid(): Boolean {
        // 未提供oaid时允许SDK自行获取
        return controller.getOaid().isNullOrEmpty()
    }

    override fun canUsePhoneState() = controller.canReadPhoneState()

    override fun canReadInstalledPackages() = controller.canReadAppList()

    override fun canUseMacAddress() = controller.canReadMacAddress()

    override fun canUseStoragePermission() = controller.canUseStorage()
}
