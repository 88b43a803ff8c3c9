/*
 * Turns AdError values into readable messages, using a code-to-description table that
 * loadErrorCodes fills on a background thread by reading table rows from a web page. describeError
 * can only use that table once the load has finished. Before then, or if loading fails, it falls
 * back to the raw code and message.
 */
package com.github.ad.tencent

import com.qq.e.comm.util.AdError
import org.jsoup.Jsoup
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread

object ErrorUtil {

    // 缓存优量汇的错误码
    private val errorCodes = ConcurrentHashMap<String, String>()

    /**
     * 描述错误信息
     *
     * @param err AdError
     * @return String
     */
    fun describeError(err: AdError?): String {
        if (err == null) {
            return ""
        }
        // Returns the first cached code that appears as a substring of the message. If several
        // codes match, the map's iteration order decides which one wins.
        for (entry in errorCodes.entries) {
            if (err.errorMsg.contains(entry.key)) {
                return "code = ${err.errorCode}\uFF0CsubCode = ${entry.key}\uFF0Cmsg = ${entry.value}"
            }
        }
        return "code = ${err.errorCode}\uFF0Cmsg = ${err.errorMsg}"
    }

    /**
     * 判断信息中是否包含已知的错误码
     *
     * @param msg String?
     * @return Boolean
     */
    fun hasKnownErrorCode(msg: String?): Boolean {
        if (msg == null) {
            return false
        }
        val knowCodes = arrayOf(
            "102006",
            "100135",
            "100133",
            "106001",
            "107041",
            "112001",
            "107000"
        )
        // This is a plain substring test, so a code embedded inside a longer number also counts as
        // known.
        for (code in knowCodes) {
            if (msg.contains(code)) {
                return true
            }
        }
        return false
    }

    fun loadErrorCodes() {
        thread {
            try {
                // Fails fast with ClassNotFoundException, which is caught below, when Jsoup is not
                // on the classpath.
                Class.forName("org.jsoup.Jsoup")
                Jsoup.connect("https://developers.adnet.qq.com/backend/error_code.html")
                    .get()
                    .select("table").select("tr").forEach {
                        it.select("td").run {
                            // Rows with fewer than two cells are skipped. The first cell becomes
                            // the key and the second its description.
                            if (size >= 2) {
                                errorCodes[this[0].text()] = this[1].text()
                            }
                        }
                    }
            } catch (ignore: Exception) {
                // Jsoup 不可用或页面加载失败时忽略
            }
        }
    }

}
