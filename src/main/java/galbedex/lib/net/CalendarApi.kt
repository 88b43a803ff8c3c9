/*
 * Asynchronous calendar API: almanac for a date, and constellation info by date and name, via
 * callbacks.
 */
package galbedex.lib.net

import galbedex.lib.entity.Almanac
import galbedex.lib.entity.Constellation
import galbedex.lib.net.callback.RespDataCallback

interface CalendarApi {
    /**
     * 获取某个日期的万年历
     */
    fun getAlmanac(date: String, callback: RespDataCallback<Almanac>)

    /**
     * 获取星座信息
     */
    fun getConstellation(
        date: String,
        name: String,
        callback: RespDataCallback<Constellation>
    )
}
