/*
 * Keeps ad show records in EasyAds.mmkv as JSON keyed by network name, then by ad type. It stores
 * a daily show count under ad_show_daily_times and a last show timestamp under ad_show_history,
 * plus global first and last show times. recordShow reads the daily count, increments it and then
 * writes the new timestamp. That order lets the count restart at 1 on a new day. Every reader
 * parses the stored JSON again on each call.
 */
package org.nordaren.easyads

import android.text.format.DateUtils
import org.json.JSONObject

/**
 * 广告展示时间记录器
 */
object AdTimeRecorder {

    /**
     * 获取当天总展示广告次数
     */
    fun getDailyShowTimes(adnName: String, type: String): Int {
        val nowInMillis = accessDailyTimes(adnName, type, null)
        val lastInMillis = readHistoryTime(adnName, type)
        // The stored count carries no date, so it is trusted only if this pair's last recorded
        // show falls today; e.g. a stored count of 5 with last show yesterday returns 0.
        return if (DateUtils.isToday(lastInMillis)) nowInMillis else 0
    }

    /**
     * 获取历史展示广告的时间记录，单位毫秒
     */
    fun getHistoryTime(adnName: String, type: String): Long {
        return readHistoryTime(adnName, type)
    }

    /**
     * 记录广告展示，单位毫秒
     */
    fun recordShow(adnName: String, type: String, timeMillis: Long) {
        // Must come before recordShowHistory: the count is judged against the previous show's
        // date, and updating that date first would make stale counts look like today's.
        accessDailyTimes(adnName, type, getDailyShowTimes(adnName, type) + 1)
        recordShowHistory(adnName, type, timeMillis)
    }

    /**
     * 获取第一次展示广告的时间
     */
    fun getFirstShowTime() = EasyAds.mmkv.decodeLong("ad_first_show_time")

    /**
     * 获取上次展示广告的时间
     */
    fun getLastShowTime() = EasyAds.mmkv.decodeLong("ad_last_show_time")

    /**
     * 获取该类型广告在所有广告平台中最近一次展示的时间
     */
    fun getMaxShowTime(type: String): Long {
        val history = EasyAds.mmkv.decodeString("ad_show_history")
        return if (history.isNullOrBlank()) {
            0
        } else {
            // Networks lacking this type add nothing, so the result stays 0 if no network has
            // shown it.
            var maxShowTime = 0L
            val jsonObject = JSONObject(history)
            val iterator = jsonObject.keys()
            while (iterator.hasNext()) {
                val next = iterator.next()
                jsonObject.optJSONObject(next)?.let { adnObject ->
                    val showTime = adnObject.optLong(type, 0)
                    if (showTime > maxShowTime) {
                        maxShowTime = showTime
                    }
                }
            }
            maxShowTime
        }
    }

    private fun readHistoryTime(adnName: String, type: String): Long {
        val history = EasyAds.mmkv.decodeString("ad_show_history")
        val jsonObject = if (history.isNullOrBlank()) JSONObject() else JSONObject(history)

        // A network never recorded yields 0, which isToday treats as not today.
        val adnObject = jsonObject.optJSONObject(adnName) ?: return 0L
        return adnObject.optLong(type)
    }

    private fun accessDailyTimes(adnName: String, type: String, showTimes: Int?): Int {
        val history = EasyAds.mmkv.decodeString("ad_show_daily_times")
        val jsonObject = if (history.isNullOrBlank()) JSONObject() else JSONObject(history)

        // The empty object is attached so a later put lands inside the tree that gets encoded; on
        // a read it is simply dropped unsaved.
        val adnObject = jsonObject.optJSONObject(adnName) ?: JSONObject().also {
            jsonObject.put(adnName, it)
        }
        if (showTimes == null) {
            return adnObject.optInt(type)
        } else {
            adnObject.put(type, showTimes)
            EasyAds.mmkv.encode("ad_show_daily_times", jsonObject.toString())
            return showTimes
        }
    }

    private fun recordShowHistory(adnName: String, type: String, showTime: Long) {
        // Only the first show after storage is empty sets this, because later calls find a nonzero
        // value.
        if (getFirstShowTime() == 0L) {
            EasyAds.mmkv.encode("ad_first_show_time", showTime)
        }
        EasyAds.mmkv.encode("ad_last_show_time", showTime)

        val history = EasyAds.mmkv.decodeString("ad_show_history")
        val jsonObject = if (history.isNullOrBlank()) JSONObject() else JSONObject(history)
        val adnObject = jsonObject.optJSONObject(adnName) ?: JSONObject().also {
            jsonObject.put(adnName, it)
        }
        adnObject.put(type, showTime)
        EasyAds.mmkv.encode("ad_show_history", jsonObject.toString())
    }

}
