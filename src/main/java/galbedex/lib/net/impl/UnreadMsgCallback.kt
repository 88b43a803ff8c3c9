/*
 * Parses an unread Msg page for getUnreadMessages and returns just its records.
 */
package galbedex.lib.net.impl

import callback.JsonRespCallback
import galbedex.lib.entity.Msg
import galbedex.lib.entity.MyPage
import galbedex.lib.net.callback.RespDataCallback

/**
 * The cast lets the caller's MutableList-typed callback fit a base typed with List.
 */
@Suppress("UNCHECKED_CAST")
internal class UnreadMsgCallback(callback: RespDataCallback<MutableList<Msg>>, private val api: MessageApiImpl) :
    JsonRespCallback<List<Msg>>(callback as RespDataCallback<List<Msg>>) {
    override fun parseJson(json: String): List<Msg>? {
        val page = api.gson().fromJson<MyPage<Msg>>(json, MsgPageType().type)
        return page.records
    }
}
