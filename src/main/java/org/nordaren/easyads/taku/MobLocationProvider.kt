/*
 * Feeds a fixed GeoInfo to the SDK: a() returns its latitude and b() its longitude.
 */
package org.nordaren.easyads.taku

import com.heytap.msp.mobad.api.MobCustomController
import org.nordaren.easyads.bean.GeoInfo

class MobLocationProvider internal constructor(private val info : GeoInfo) : MobCustomController.LocationProvider {
    override fun a(): Double {
        return info.latitude
    }

    override fun b(): Double {
        return info.longitude
    }
}
