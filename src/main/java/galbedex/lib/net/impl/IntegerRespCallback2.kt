/*
 * Reads the body as plain decimal text: "42" gives 42, while "4.2" throws NumberFormatException.
 */
package galbedex.lib.net.impl

import callback.JsonRespCallback
import galbedex.lib.net.callback.RespDataCallback

class IntegerRespCallback2(callback: RespDataCallback<Int>) : JsonRespCallback<Int>(callback) {
    override fun parseJson(json: String): Int {
        return json.toInt()
    }
}
