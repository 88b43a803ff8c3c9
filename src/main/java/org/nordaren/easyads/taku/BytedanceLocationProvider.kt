/*
 * Supplies the SDK's LocationProvider with latitude and longitude taken from a fixed GeoInfo.
 */
package org.nordaren.easyads.taku

import com.bytedance.sdk.openadsdk.LocationProvider
import org.nordaren.easyads.bean.GeoInfo

class BytedanceLocationProvider internal constructor(private val info : GeoInfo) : LocationProvider {
    override fun getLatitude() = info.latitude

    override fun getLongitude() = info.longitude
}
