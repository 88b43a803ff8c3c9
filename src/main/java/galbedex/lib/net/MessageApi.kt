package galbedex.lib.net

import galbedex.lib.entity.Message2
import galbedex.lib.entity.Msg
import galbedex.lib.entity.MyNotification
import galbedex.lib.entity.MyPage
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback

/**
 * 消息、通知、推送相关接口
 */
interface MessageApi {
    fun deleteGeTuiPushAlias(alias: String, cid: String?, callback: SimpleRespCallback?)

    fun deleteGeTuiPushAliasByCid(cid: String, alias: String, callback: SimpleRespCallback?)

    fun deleteJPushAlias(alias: String, regId: String?, callback: SimpleRespCallback?)

    fun getUnreadMessages(page: Int, size: Int, callback: RespDataCallback<MutableList<Msg>>)

    fun getUnreadMessages2(page: Int, size: Int, callback: RespDataCallback<List<Message2>>)

    fun markMessage2Read(ids: MutableList<Int>, callback: SimpleRespCallback?)

    fun markMessageRead(id: Int, callback: SimpleRespCallback?)

    fun markNotificationAsRead(ids: MutableList<Int>, callback: SimpleRespCallback?)

    fun queryUnreadNotifications(page: Int, size: Int, callback: RespDataCallback<MyPage<MyNotification>>?)

    fun setGeTuiPushAlias(cid: String, alias: String, callback: SimpleRespCallback?)

    fun markMessageRead(ids: List<Int>, callback: SimpleRespCallback?)
}
