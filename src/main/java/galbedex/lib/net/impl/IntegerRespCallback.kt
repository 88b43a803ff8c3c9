/*
 * Reads the response body as a plain integer.
 */
package galbedex.lib.net.impl

import galbedex.lib.net.callback.RespDataCallback

import callback.JsonRespCallback

/**
 * 返回Int类型数据的回调
 */
internal class IntegerRespCallback(callback: RespDataCallback<Int>) :
    JsonRespCallback<Int>(callback) {
    /**
     * toInt throws NumberFormatException on text like "12.5", while "12" gives 12.
     */
    override fun parseJson(json: String): Int {
        return json.toInt()
    }
}
