/*
 * On a successful geo upload, marks that IP as reported by writing true to MMKV under "ipgeoup"
 * plus the IP, and logs the server message either way.
 */
package galbedex.lib.impl

import cn.wandersnail.commons.util.Logger
import com.talberix.ipgeo.GeoInfo
import galbedex.lib.net.callback.SimpleRespCallback

class IpGeoReportCallback(private val impl: MKMPImpl, private val info: GeoInfo) : SimpleRespCallback {
    override fun onResponse(isSuccess: Boolean, code: Int, msg: String) {
        if (isSuccess) {
            // 记录该IP的定位信息已上报成功
            impl.getMMKV().encode("ipgeoup${info.ip}", true)
        }
        Logger.d("MKMP", "上报IP定位信息结果：$msg")
    }
}
