/*
 * Looks up the caller's public IP and a province-plus-city place name through four HTTP
 * geolocation endpoints, one function each, on a singleton with no fields. Each function sends an
 * asynchronous GET, reads the body as a string and parses it as JSON. It then calls its callback
 * exactly once per request: with the place text on success, or with null on a transport error, a
 * non-2xx status, a parse failure or a failure code inside the body. The three lookups by IP build
 * the place name by the same rule, and since no state is shared they can be called in any order.
 */
package galbedex.lib.utils

import cn.wandersnail.commons.util.Logger
import com.github.jalvovia.Http
import com.github.jalvovia.SslParams
import com.github.jalvovia.callback.RequestCallback
import cn.wandersnail.http.converter.StringConverter
import com.google.gson.JsonParser
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

object IPGeoUtil {
    /**
     * 通过搜狐 API 获取客户端 IP、地理位置信息
     * @param callback 回调
     */
    fun getClientGeo(callback: (String?, String?) -> Unit) {
        // The body is read as plain text because the JSON object is cut out of it below rather
        // than parsed whole.
        Http.newRequest().url("https://pv.sohu.com/cityjson?ie=utf-8")
            .converter(StringConverter())
            .enqueue(object : RequestCallback<String> {
                override fun onError(throwable: Throwable) {
                    Logger.e("IPGeoUtil", "sohu IP定位失败：${throwable.message ?: throwable.javaClass.name}")
                    callback(null, null)
                }

                override fun onResponse(response: Response<ResponseBody>, string: String?, responseBody: ResponseBody?) {
                    if (response.isSuccessful && string != null) {
                        // 解析以 { 开始以 } 结尾的字串，否则解析失败
                        val startIndex = string.indexOfFirst { it == '{' }
                        // The +1 makes the end index exclusive so the closing brace is kept. If
                        // either brace is absent, the index is -1 or 0, so substring or the JSON
                        // constructor throws and the catch handles it.
                        val endIndex = string.indexOfLast { it == '}' } + 1
                        try {
                            val json = JSONObject(string.substring(startIndex, endIndex))
                            // optString returns an empty string for a missing key, so a successful
                            // result can still pass an empty ip or geo to the callback.
                            val ip = json.optString("cip")
                            val geo = json.optString("cname")
                            Logger.d("IPGeoUtil", "sohu IP定位成功：${geo}，${ip}")
                            // The return skips the shared callback(null, null) at the end, so only
                            // one callback is made.
                            callback(ip, geo)
                            return
                        } catch (e: Exception) {
                            Logger.e("IPGeoUtil", "sohu IP定位失败：${e.message ?: e.javaClass.name}")
                        }
                    } else {
                        Logger.e("IPGeoUtil", "sohu IP定位失败：${response.code()}，${response.message()}")
                    }
                    // Every failure path of this response ends here: an HTTP error, a null body,
                    // or a parse exception.
                    callback(null, null)
                }
            })
    }

    /**
     * 通过网易 API 获取 IP 地理位置信息
     * @param ip IP
     * @param callback 回调
     */
    fun getGeo126Net(ip: String, callback: (String?) -> Unit) {
        // Same fetch-and-cut-out flow as getClientGeo, but the object is read with Gson and only a
        // place name is reported.
        Http.newRequest().url("https://ip.ws.126.net/ipquery?ip=$ip")
            .converter(StringConverter())
            .enqueue(object : RequestCallback<String> {
                override fun onError(throwable: Throwable) {
                    Logger.e("IPGeoUtil", "126Net IP定位失败：${throwable.message ?: throwable.javaClass.name}")
                    callback(null)
                }

                override fun onResponse(response: Response<ResponseBody>, string: String?, responseBody: ResponseBody?) {
                    if (response.isSuccessful && string != null) {
                        // 解析以 { 开始以 } 结尾的字串，否则解析失败
                        val startIndex = string.indexOfFirst { it == '{' }
                        val endIndex = string.indexOfLast { it == '}' } + 1
                        try {
                            // Malformed text makes parseString throw. An array or a bare value
                            // makes asJsonObject throw. Both cases are caught below and become a
                            // null result.
                            val json = JsonParser.parseString(string.substring(startIndex, endIndex)).asJsonObject
                            val city = json.get("city")?.asString ?: ""
                            val provinceName = json.get("province")?.asString ?: ""
                            var geo = ""
                            // Province comes first, then the city with 市 appended if it lacks it,
                            // and the city is dropped when it equals the province. For example, 广东
                            // and 深圳 give 广东深圳市, 北京 and 北京 give 北京, and an empty province with 上海市
                            // gives 上海市. If both are empty the result is an empty string, which is
                            // still reported as success.
                            if (provinceName.isNotEmpty()) geo = provinceName
                            if (city.isNotEmpty() &&
                                (provinceName.isEmpty() || provinceName != city)
                            ) {
                                val cityName = if (!city.endsWith("市")) "${city}市" else city
                                geo += cityName
                            }
                            Logger.d("IPGeoUtil", "126Net IP定位成功：${geo}")
                            callback(geo)
                            return
                        } catch (e: Exception) {
                            Logger.e("IPGeoUtil", "126Net IP定位失败：${e.message ?: e.javaClass.name}")
                        }
                    } else {
                        Logger.e("IPGeoUtil", "126Net IP定位失败：${response.code()}，${response.message()}")
                    }
                    callback(null)
                }
            })
    }

    /**
     * 通过 douyacun api 获取 IP 地理位置信息
     * @param token Token
     * @param ip 想要获取地理位置信息的 IP
     * @param callback 回调
     */
    fun getGeoDouyacun(token: String, ip: String, callback: (String?) -> Unit) {
        val sslParams = SslParams()
        // Only this lookup passes an SslParams configuration to the request.
        sslParams.enabled = true
        Http.newRequest().url("https://www.douyacun.com/api/openapi/geo/location?ip=$ip&token=$token")
            .converter(StringConverter())
            .configuration(sslParams)
            .enqueue(object : RequestCallback<String> {
                override fun onError(throwable: Throwable) {
                    Logger.e("IPGeoUtil", "douyacun IP定位失败：${throwable.message ?: throwable.javaClass.name}")
                    callback(null)
                }

                override fun onResponse(response: Response<ResponseBody>, string: String?, responseBody: ResponseBody?) {
                    if (response.isSuccessful && string != null) {
                        // An unparseable body becomes an empty object instead of throwing. optInt
                        // then falls back to -1, so the request is treated as failed.
                        val json = runCatching { JSONObject(string) }.getOrDefault(JSONObject())
                        // Success is decided by the code field in the body, not only by the HTTP
                        // status.
                        if (json.optInt("code", -1) == 0) {
                            val data = json.optJSONObject("data")
                            // A missing data object leaves both parts empty, so a body with code 0
                            // still yields an empty string through the callback.
                            val provinceName = data?.optString("province") ?: ""
                            val city = data?.optString("city") ?: ""
                            var geo = ""
                            // Same province-then-city rule as getGeo126Net.
                            if (provinceName.isNotEmpty()) geo = provinceName
                            if (city.isNotEmpty() &&
                                (provinceName.isEmpty() || provinceName != city)
                            ) {
                                val cityName = if (!city.endsWith("市")) "${city}市" else city
                                geo += cityName
                            }
                            Logger.d("IPGeoUtil", "douyacun IP定位成功：${geo}")
                            callback(geo)
                            return
                        }
                        Logger.e("IPGeoUtil", "douyacun IP定位失败：${json.optInt("code")}")
                    } else {
                        Logger.e("IPGeoUtil", "douyacun IP定位失败：${response.code()}，${response.message()}")
                    }
                    // Reached after an HTTP failure or a non-zero code, so the callback still
                    // fires exactly once.
                    callback(null)
                }
            })
    }

    /**
     * 通过 http://ip-api.com/json 获取 IP 地理位置信息
     * @param ip 想要获取地理位置信息的 IP
     * @param callback 回调
     */
    fun getGeoIpApi(ip: String, callback: (String?) -> Unit) {
        Http.newRequest().url("http://ip-api.com/json/$ip?lang=zh-CN")
            .converter(StringConverter())
            .enqueue(object : RequestCallback<String> {
                override fun onError(throwable: Throwable) {
                    Logger.e("IPGeoUtil", "ip-api IP定位失败：${throwable.message ?: throwable.javaClass.name}")
                    callback(null)
                }

                override fun onResponse(response: Response<ResponseBody>, string: String?, responseBody: ResponseBody?) {
                    if (response.isSuccessful && string != null) {
                        // An unparseable body becomes an empty object whose status is empty, so it
                        // fails the check below and the log shows an empty status.
                        val json = runCatching { JSONObject(string) }.getOrDefault(JSONObject())
                        if (json.optString("status") == "success") {
                            // regionName plays the province role in the shared rule. For example,
                            // regionName 浙江 with city 杭州 gives 浙江杭州市.
                            val provinceName = json.optString("regionName") ?: ""
                            val city = json.optString("city") ?: ""
                            var geo = ""
                            if (provinceName.isNotEmpty()) geo = provinceName
                            if (city.isNotEmpty() &&
                                (provinceName.isEmpty() || provinceName != city)
                            ) {
                                val cityName = if (!city.endsWith("市")) "${city}市" else city
                                geo += cityName
                            }
                            Logger.d("IPGeoUtil", "ip-api IP定位成功：${geo}")
                            callback(geo)
                            return
                        }
                        Logger.e("IPGeoUtil", "ip-api IP定位失败：${json.optString("status")}")
                    } else {
                        Logger.e("IPGeoUtil", "ip-api IP定位失败：${response.code()}，${response.message()}")
                    }
                    // Reached after an HTTP failure or a status other than success, which keeps
                    // the single-callback rule.
                    callback(null)
                }
            })
    }
}
