/*
 * Parses an unread Message2 page and returns only its records to getUnreadMessages2's callback.
 */
package galbedex.lib.net.impl

import callback.JsonRespCallback
import galbedex.lib.entity.Message2
import galbedex.lib.entity.MyPage
import galbedex.lib.net.callback.RespDataCallback

internal class UnreadMessage2Callback(callback: RespDataCallback<List<Message2>>, private val api: MessageApiImpl) :
    JsonRespCallback<List<Message2>>(callback) {
    override fun parseJson(json: String): List<Message2>? {
        // Page fields other than records are discarded here.
        val page = api.gson().fromJson<MyPage<Message2>>(json, Message2PageType().type)
        return page.records
    }
}
