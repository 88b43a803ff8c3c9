/*
 * Returns the body text unchanged, with no JSON decoding or checking.
 */
package galbedex.lib.net.impl

import callback.JsonRespCallback
import galbedex.lib.net.callback.RespDataCallback

class StringRespCallback(callback: RespDataCallback<String>) : JsonRespCallback<String>(callback) {
    override fun parseJson(json: String): String {
        return json
    }
}
