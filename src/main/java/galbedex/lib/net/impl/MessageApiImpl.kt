/*
 * Implements MessageApi as one postFormWithEncryptedData request per call. The push-alias calls
 * build maps whose optional keys vary by call. The read-marking calls post bare id lists. The
 * unread queries page with page and size, and their replies are parsed by callbacks that hold this
 * instance.
 */
package galbedex.lib.net.impl

import galbedex.lib.entity.Message2
import galbedex.lib.entity.Msg
import galbedex.lib.entity.MyNotification
import galbedex.lib.entity.MyPage
import galbedex.lib.net.MessageApi
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.utils.AppUtils

/**
 * 消息相关接口实现
 */
internal class MessageApiImpl(api: MkmpApiImpl) : BaseApiImpl(api), MessageApi {
    override fun deleteGeTuiPushAlias(alias: String, cid: String?, callback: SimpleRespCallback?) {
        val map = HashMap<String?, Any?>()
        map["alias"] = alias
        // withoutCid is added only for a non-blank cid; null, empty or "  " leave only alias in
        // the map.
        if (cid?.isNotBlank() == true) {
            map["withoutCid"] = cid
        }
        postFormWithEncryptedData("/api/getui/push/alias/delete", map, "删除个推别名失败", callback)
    }

    /**
     * Uses the same endpoint as deleteGeTuiPushAlias, but the cid goes under onlyCid and is always
     * sent.
     */
    override fun deleteGeTuiPushAliasByCid(cid: String, alias: String, callback: SimpleRespCallback?) {
        val map = HashMap<String?, Any?>()
        map["alias"] = alias
        map["onlyCid"] = cid
        postFormWithEncryptedData("/api/getui/push/alias/delete", map, "删除个推别名失败", callback)
    }

    override fun deleteJPushAlias(alias: String, regId: String?, callback: SimpleRespCallback?) {
        val map = HashMap<String?, Any?>()
        map["alias"] = alias
        // Same rule as above: a null or blank regId sends only alias.
        if (regId?.isNotBlank() == true) {
            map["withoutRegId"] = regId
        }
        postFormWithEncryptedData("/api/jpush/alias/delete", map, "删除极光推送别名失败", callback)
    }

    override fun getUnreadMessages(page: Int, size: Int, callback: RespDataCallback<MutableList<Msg>>) {
        val map = HashMap<String?, Any?>()
        map["page"] = page
        map["size"] = size
        // UnreadMsgCallback returns only the page records and drops the rest of the MyPage.
        postFormWithEncryptedData("/api/msg/unread/page", map, "获取未读消息失败", UnreadMsgCallback(callback, this))
    }

    override fun getUnreadMessages2(page: Int, size: Int, callback: RespDataCallback<List<Message2>>) {
        val map = HashMap<String?, Any?>()
        map["page"] = page
        map["size"] = size
        // Mirrors getUnreadMessages on the msg2 endpoint and yields Message2 records.
        postFormWithEncryptedData(
            "/api/msg2/unread/page",
            map,
            "获取未读消息失败",
            UnreadMessage2Callback(callback, this)
        )
    }

    override fun markMessage2Read(ids: MutableList<Int>, callback: SimpleRespCallback?) {
        // Posts to the msg2 mark endpoint, while markMessageRead uses the msg one.
        postFormWithEncryptedData("/api/msg2/mark/read", ids, "标记消息已读失败", callback)
    }

    override fun markMessageRead(id: Int, callback: SimpleRespCallback?) {
        // Wraps the single id, so 7 becomes [7], and delegates to the list overload below.
        markMessageRead(listOf(id), callback)
    }

    override fun markNotificationAsRead(ids: MutableList<Int>, callback: SimpleRespCallback?) {
        postFormWithEncryptedData("/api/notifi/mark/read", ids, "标记通知已读失败", callback)
    }

    override fun queryUnreadNotifications(page: Int, size: Int, callback: RespDataCallback<MyPage<MyNotification>>?) {
        val map = HashMap<String?, Any?>()
        map["page"] = page
        map["size"] = size
        // Unlike the message queries, this adds channel and buildVersion from AppUtils, and the
        // reply keeps the whole MyPage.
        map["channel"] = AppUtils.channel
        map["buildVersion"] = AppUtils.buildVersion
        postFormWithEncryptedData("/api/notifi/unread", map, "获取未读通知失败", UnreadNotificationCallback(callback, this))
    }

    override fun setGeTuiPushAlias(cid: String, alias: String, callback: SimpleRespCallback?) {
        val map = HashMap<String?, Any?>()
        map["alias"] = alias
        map["cid"] = cid
        postFormWithEncryptedData("/api/getui/push/alias/set", map, "设置个推别名失败", callback)
    }

    override fun markMessageRead(ids: List<Int>, callback: SimpleRespCallback?) {
        // The id list itself is the body; an empty list is still posted.
        postFormWithEncryptedData("/api/msg/mark/read", ids, "标记消息已读失败", callback)
    }
}
