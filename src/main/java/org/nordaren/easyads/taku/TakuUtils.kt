/*
 * Gathers stateless helpers around the ad SDKs. isDuplicateReqId keeps a per-day set of request
 * keys in MMKV as Gson JSON, and rewrites it on each first sighting, so the same key returns false
 * once and true afterwards that day. isBlockedError matches an error against a fixed list of
 * codes. applyExtraUserData pushes location, wxOpenId and the shake preference into GlobalSetting.
 * The two normalize functions map a network name onto a fixed set of six names.
 */
package org.nordaren.easyads.taku

import com.google.gson.Gson
import com.qq.e.comm.managers.setting.GlobalSetting
import com.qq.e.comm.util.AdError
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.EasyAdsConfig

internal object TakuUtils {

    /**
     * 判断某条广告（类型、请求ID）是否相同
     *
     * @return true - 相同
     */
    fun isDuplicateReqId(adType: String, reqId: String): Boolean {
        // An empty request id is never a duplicate and is never recorded.
        if (reqId.isEmpty()) return false
        val mmkv = EasyAds.mmkv
        val str = mmkv.decodeString("GDT_REQIDS")
        // A missing, unparsable or null-parsed stored value falls back to an empty cache dated
        // today.
        val cache = if (str == null) {
            ReqIdCache()
        } else {
            try {
                Gson().fromJson(str, ReqIdCache::class.java) ?: ReqIdCache()
            } catch (e: Exception) {
                ReqIdCache()
            }
        }
        val now = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(System.currentTimeMillis())
        // Keys from any earlier day are dropped, so duplicates are only detected within one
        // calendar day in the device's default time zone.
        if (cache.date != now) {
            cache.reqIds.clear()
        }
        // Example: adType "feed" with reqId "abc" gives key "feed_abc"; only the key's presence
        // matters, the stored value is always empty.
        val currentKey = "${adType}_${reqId}"
        if (cache.reqIds[currentKey] != null) {
            return true
        }
        // Recording and saving happen only on a first sighting; saving also stamps today's date
        // and persists the clearing done above.
        cache.reqIds[currentKey] = ""
        cache.date = now
        mmkv.encode("GDT_REQIDS", Gson().toJson(cache))
        return false
    }

    /**
     * Shape stored as JSON under GDT_REQIDS; its default date is today, so a fresh cache is never
     * cleared on the same day.
     */
    private class ReqIdCache {
        var date = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            .format(System.currentTimeMillis())
        var reqIds = HashMap<String, String>()
    }


    /**
     * 根据错误码判断是否为禁用广告
     */
    fun isBlockedError(error: AdError?): Boolean {
        if (error == null) return false

        val blockedErrorArray = arrayOf(
            "102006",
            "100135",
            "100133",
            "106001",
            "107041",
            "109502",
            "112001",
            "107000"
        )
        // A code matches either as a substring of errorMsg or as the exact string of errorCode; a
        // null message skips the substring test.
        for (blockedErrorCode in blockedErrorArray) {
            if (error.errorMsg?.contains(blockedErrorCode) == true) return true
            if (blockedErrorCode == error.errorCode.toString()) return true
        }
        return false
    }


    fun applyExtraUserData(config: EasyAdsConfig) {
        // Does nothing unless the gdt SDK is present, leaving any earlier global data untouched.
        if (!EasyAds.isAdnSdkExists("gdt")) return
        val data = HashMap<String, String>()
        val location = config.location
        if (location != null) {
            // Six decimals with an English locale keep a dot as the separator; for example, 31.2
            // becomes "31.200000".
            data["lat"] = String.format(Locale.ENGLISH, "%.6f", location.latitude)
            data["lng"] = String.format(Locale.ENGLISH, "%.6f", location.longitude)
            data["loc_time"] = "${location.secondsTimestamp}"
        }
        val wxOpenId = config.wxOpenId
        if (!wxOpenId.isNullOrBlank()) {
            data["wxopenid"] = wxOpenId
        }
        // shakable is always sent, as "1" or "0".
        data["shakable"] = if (config.canShakeAd()) "1" else "0"
        GlobalSetting.setExtraUserData(data)
    }

    fun normalizePangleAdnName(pangleAdnName: String): String {
        // Only the six listed names pass unchanged; any other name, including a different letter
        // case, maps to an empty string.
        return when (pangleAdnName) {
            "pangle" -> "pangle"
            "sigmob" -> "sigmob"
            "ks" -> "ks"
            "gdt" -> "gdt"
            "baidu" -> "baidu"
            "mintegral" -> "mintegral"
            else -> ""
        }
    }

    /**
     * Accepts the same six names; anything else yields an empty string.
     */
    fun normalizeCustomAdnName(customAdnName: String): String {
        return when (customAdnName) {
            "pangle" -> "pangle"
            "sigmob" -> "sigmob"
            "ks" -> "ks"
            "gdt" -> "gdt"
            "baidu" -> "baidu"
            "mintegral" -> "mintegral"
            else -> ""
        }
    }


}
