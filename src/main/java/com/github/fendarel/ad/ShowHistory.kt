/*
 * Keeps per-account, per-type ad display records in MMKV as three JSON strings keyed by account
 * id: the last display attempt time, the last successful display time, and a daily success count.
 * Each private helper reads one of these stores, or writes it when given a value. The public
 * methods combine them so that the daily count resets lazily whenever the last success was not
 * today. A read creates a missing account entry only in memory, and a missing type reads as 0.
 */
package com.github.fendarel.ad

import android.text.format.DateUtils
import com.tencent.mmkv.MMKV
import org.json.JSONObject

object ShowHistory {
    /**
     * Returns the stored value for this account and type, or 0 if there is none. When times is
     * given, it stores it, saves the whole JSON back and returns it. A stored string that is not
     * valid JSON makes the JSONObject constructor throw.
     */
    private fun setOrPutDayDisplayTimes(
        accountId: Int,
        type: String,
        times: Int? = null
    ): Int {
        val kv = MMKV.defaultMMKV()
        var jsonObject = JSONObject()
        val temp = kv.decodeString("_router_ad_show_day_times")
        if (!temp.isNullOrEmpty()) {
            jsonObject = JSONObject(temp)
        }
        var historyType = jsonObject.optJSONObject("$accountId")
        if (historyType == null) {
            historyType = JSONObject()
            jsonObject.put("$accountId", historyType)
        }
        if (times != null) {
            historyType.put(type, times)
            kv.encode("_router_ad_show_day_times", jsonObject.toString())
            return times
        }
        return historyType.optInt(type)
    }

    private fun setOrPutDisplayTime(
        accountId: Int,
        type: String,
        time: Long? = null
    ): Long {
        val kv = MMKV.defaultMMKV()
        var jsonObject = JSONObject()
        val temp = kv.decodeString("_router_ad_show_history")
        if (!temp.isNullOrEmpty()) {
            jsonObject = JSONObject(temp)
        }
        var historyType = jsonObject.optJSONObject("$accountId")
        if (historyType == null) {
            historyType = JSONObject()
            jsonObject.put("$accountId", historyType)
        }
        if (time != null) {
            historyType.put(type, time)
            kv.encode("_router_ad_show_history", jsonObject.toString())
            return time
        }
        return historyType.optLong(type)
    }

    private fun setOrPutSuccessDisplayTime(
        accountId: Int,
        type: String,
        time: Long? = null
    ): Long {
        val kv = MMKV.defaultMMKV()
        var jsonObject = JSONObject()
        val temp = kv.decodeString("_router_ad_show_success_history")
        if (!temp.isNullOrEmpty()) {
            jsonObject = JSONObject(temp)
        }
        var historyType = jsonObject.optJSONObject("$accountId")
        if (historyType == null) {
            historyType = JSONObject()
            jsonObject.put("$accountId", historyType)
        }
        if (time != null) {
            historyType.put(type, time)
            kv.encode("_router_ad_show_success_history", jsonObject.toString())
            return time
        }
        return historyType.optLong(type)
    }

    fun getDayDisplayTimes(accountId: Int, type: String): Int {
        val times = setOrPutDayDisplayTimes(accountId, type)
        val lastSuccessTime = setOrPutSuccessDisplayTime(accountId, type)
        // A count only counts for the day of the last success: 3 shows recorded yesterday read as
        // 0 today, and so does a never-stored success time of 0.
        if (!DateUtils.isToday(lastSuccessTime)) return 0
        return times
    }

    fun getDisplayTime(accountId: Int, type: String): Long {
        return setOrPutDisplayTime(accountId, type)
    }

    fun setDisplayTime(accountId: Int, type: String, time: Long) {
        setOrPutDisplayTime(accountId, type, time)
    }

    fun setSuccessDisplayTime(accountId: Int, type: String, time: Long) {
        // The increment must run before the success time is updated, because getDayDisplayTimes
        // checks the previous success. With 3 shows yesterday it returns 0, so today's first
        // success stores 1.
        setOrPutDayDisplayTimes(accountId, type, getDayDisplayTimes(accountId, type) + 1)
        setOrPutSuccessDisplayTime(accountId, type, time)
    }


}
