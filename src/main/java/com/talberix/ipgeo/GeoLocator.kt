/*
 * Finds where an IP, or the device's own address, is located by starting many IPGeo queries at
 * once and voting on their answers. Each query gets a QueryCallback tagged with the current
 * generation, so answers left over from an earlier locate call are dropped. Each accepted answer
 * extends a running address sent to onAddress and pushes the 8-second timeout back. When the
 * timeout fires, finishLookup picks the most common province and city, then district and ISP among
 * matching answers, and calls onResult or onFail before clearing the listener.
 */
package com.talberix.ipgeo

import android.content.Context
import android.os.Handler
import android.os.Looper

class GeoLocator {
    interface Listener {
        fun onAddress(address: String)
        fun onResult(geoInfo: GeoInfo)
        fun onFail()
    }

    private val ipGeo = IPGeo()
    private var listener: Listener? = null
    private var address = ""
    private var result: GeoInfo? = null
    /**
     * Incremented by each locate call; a callback keeps the value it was created with and is
     * ignored once this moves on.
     */
    private var generation = 0
    private val results = ArrayList<Result>()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Posted on the main looper, so the lookup ends 8 seconds after the last accepted answer.
     */
    private val timeoutTask = Runnable { finishLookup() }

    /**
     * count is a scratch tally that mostCommon resets and reuses, so it is only meaningful right
     * after that call.
     */
    private data class Result(
            val source: String,
            val geo: GeoInfo,
            var count: Int = 1
    )

    private inner class QueryCallback(
            private val generation: Int
    ) : IPGeo.Callback {
        override fun onResult(
                source: String,
                geoInfo: GeoInfo?
        ) {
            synchronized(this@GeoLocator) {
                // Rejects answers from an older generation and any answer whose province or city
                // fails isUsable.
                if (this@GeoLocator.generation != generation || geoInfo == null || !isUsable(
                                geoInfo.province
                        ) || !isUsable(geoInfo.city)
                ) return

                ipGeo.log(
                        "${source}定位成功, $geoInfo"
                )
                results.add(Result(source, geoInfo))
                handler.removeCallbacks(timeoutTask)
                handler.postDelayed(timeoutTask, 8000)
                // Each part is appended only if it is not already a substring. An empty district
                // is never appended because every string contains "". For example, a second answer
                // with the same province and city adds only its district.
                if (!address.contains(geoInfo.province)) {
                    address += geoInfo.province
                }
                if (!address.contains(geoInfo.city)) {
                    address += geoInfo.city
                }

                if (!address.contains(geoInfo.district)) {
                    address += geoInfo.district
                }

                listener?.onAddress(address)
            }
        }
    }

    private fun provinceCityKey(it: Result) = it.geo.province + it.geo.city

    private fun districtOf(it: Result) = it.geo.district

    private fun ispOf(it: Result) = it.geo.isp

    // Counts duplicates on the first result of each key and returns the one with the highest count.
    private fun mostCommon(list: List<Result>, keyOf: (Result) -> String): Result {
        val map = HashMap<String, Result>()
        // Counts are reset because the same Result objects are tallied again in the district and
        // ISP votes.
        list.forEach { it.count = 1 }
        for (item in list) {
            val existing = map[keyOf(item)]
            if (existing == null) {
                map[keyOf(item)] = item
                continue
            }
            existing.count = existing.count + 1
        }
        // Only the first Result per key is counted, so keys A, B, A give A a count of 2. Ties go
        // to whichever entry HashMap iteration reaches first. The list must be non-empty, or maxBy
        // throws; both callers check this.
        return map.values.maxBy { it.count }
    }

    private fun isUsable(value: String): Boolean {
        return value.trim().isNotEmpty() && value != "未知" && !value.equals(
                "unknown",
                ignoreCase = true
        )
    }

    private fun finishLookup() {
        // A run after a result has been set does nothing until locate resets result to null.
        if (result != null) return
        try {
            // Copies under the lock so callbacks can keep adding results while the vote runs.
            val snapshot = synchronized(this) { ArrayList(results) }
            if (snapshot.isEmpty()) {
                IPGeo.logEnabled
                listener?.onFail()
                listener = null
                return
            }

            val consensus = mostCommon(snapshot, ::provinceCityKey)
            // The winner's own GeoInfo is reused, so the district and ISP votes write into that
            // object.
            val finalGeo = consensus.geo
            val withDistrict = snapshot.filter {
                it.geo.province == consensus.geo.province &&
                        it.geo.city == consensus.geo.city &&
                        it.geo.district.isNotEmpty()
            }
            if (withDistrict.isNotEmpty()) {
                finalGeo.district = mostCommon(withDistrict, ::districtOf).geo.district
            }

            // consensus.geo is finalGeo, so this filter uses the district just chosen and votes on
            // ISP only among answers that match it.
            val withIsp = snapshot.filter {
                it.geo.province == consensus.geo.province &&
                        it.geo.city == consensus.geo.city &&
                        it.geo.district == consensus.geo.district &&
                        it.geo.isp.isNotEmpty()
            }
            if (withIsp.isNotEmpty()) {
                finalGeo.isp = mostCommon(withIsp, ::ispOf).geo.isp
            }

            if (IPGeo.logEnabled) {
                finalGeo.province
                finalGeo.city
                finalGeo.district
                finalGeo.isp
            }
            result = finalGeo
            listener?.onResult(finalGeo)
            // Clearing the listener keeps the lookup from reporting a second time.
            listener = null
        } catch (e: Exception) {
            if (IPGeo.logEnabled) {
                e.message
            }
        }
    }

    fun locate(
            context: Context,
            ip: String?,
            extended: Boolean,
            listener: Listener?
    ) {
        val targetIp = ip ?: ""
        val ipPart = if (targetIp.isNotEmpty()) {
            if (!Regex("\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}").matches(
                            targetIp
                    )
            ) ""
            else targetIp
        } else targetIp
        // Resets state under the same lock the callbacks take, so a late answer sees the new
        // generation and is dropped.
        synchronized(this) {
            this.listener = listener
            address = ""
            generation++
            results.clear()
            result = null
        }
        ipGeo.init(context)

        if (ipPart.isNotEmpty()) {
            // Nine sources are queried with the given IP; extended adds three that resolve the
            // device's own address.
            ipGeo.queryByIp1(ipPart, QueryCallback(generation))
            ipGeo.queryByIp2(ipPart, QueryCallback(generation))
            ipGeo.queryByIpOrOwn1(ipPart, QueryCallback(generation))
            ipGeo.queryByIp3(ipPart, QueryCallback(generation))
            ipGeo.queryByIp4(ipPart, QueryCallback(generation))
            ipGeo.queryByIp5(ipPart, QueryCallback(generation))
            ipGeo.queryByIp6(ipPart, QueryCallback(generation))
            ipGeo.queryByIp7(ipPart, QueryCallback(generation))
            ipGeo.queryByIpOrOwn2(ipPart, QueryCallback(generation))
            if (extended) {
                ipGeo.queryOwnIp1(QueryCallback(generation))
                ipGeo.queryOwnIp2(QueryCallback(generation))
                ipGeo.queryOwnIp3(QueryCallback(generation))
            }
        } else {
            // Without a usable IP, only own-address sources run, and the two either-or queries get
            // an empty IP.
            ipGeo.queryOwnIp1(QueryCallback(generation))
            ipGeo.queryOwnIp2(QueryCallback(generation))
            ipGeo.queryOwnIp3(QueryCallback(generation))
            ipGeo.queryByIpOrOwn1("", QueryCallback(generation))
            ipGeo.queryByIpOrOwn2("", QueryCallback(generation))
        }
        // Armed even if no answer ever arrives, so onFail follows after 8 seconds.
        handler.postDelayed(timeoutTask, 8000)
    }

}
