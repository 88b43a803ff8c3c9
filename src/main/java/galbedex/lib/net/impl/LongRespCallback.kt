/*
 * Reads the body as decimal text into a Long; "9000000000" fits. The wrapped callback may be null.
 */
package galbedex.lib.net.impl

import callback.JsonRespCallback
import galbedex.lib.net.callback.RespDataCallback

class LongRespCallback(callback: RespDataCallback<Long>?) : JsonRespCallback<Long>(callback) {
    override fun parseJson(json: String): Long {
        return json.toLong()
    }
}
