/*
 * Answers the TTAdSdk's privacy and device-identifier questions by passing each one to the host
 * AdController, so the host's consent settings decide what the SDK may read.
 */
package com.github.ad.bytedance

import com.bytedance.sdk.openadsdk.LocationProvider
import com.bytedance.sdk.openadsdk.TTCustomController
import com.github.fendarel.ad.AdController

class ByteDanceCustomController(
    private val controller: AdController
) : TTCustomController() {

    /**
     * Always null, so no location object is handed over whatever canReadLocation says.
     */
    override fun getTTLocation(): LocationProvider? {
        return null
    }

    override fun alist(): Boolean {
        return controller.canReadAppList()
    }

    override fun isCanUsePhoneState(): Boolean {
        return controller.canReadPhoneState()
    }

    override fun getDevImei(): String? {
        return controller.getImei()
    }

    override fun getDevOaid(): String? {
        return controller.getOaid()
    }

    override fun isCanUseLocation(): Boolean {
        return controller.canReadLocation()
    }

    override fun isCanUseWriteExternal(): Boolean {
        return controller.canUseStorage()
    }
}
