/*
 * Sends the calling feature's requests. Each method packs its arguments into a payload (a Contact,
 * a key-value map, a list of ids, a single id or nothing) and hands it to
 * postFormWithEncryptedData with an endpoint path and a failure message. Calls that only report
 * success or failure pass the caller's SimpleRespCallback through unchanged. Calls that return
 * data wrap the caller's callback in a parser that receives this instance so it can use gson().
 * Nothing is validated here, so values reach the server as given.
 */
package galbedex.lib.net.impl

import android.text.TextUtils
import galbedex.lib.entity.CallRecord
import galbedex.lib.entity.Contact
import galbedex.lib.entity.MyPage
import galbedex.lib.entity.RemainingDuration
import galbedex.lib.net.CallApi
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback

class CallApiImpl(api: MkmpApiImpl) : BaseApiImpl(api), CallApi {
    override fun addCallContact(
        name: String,
        phone: String,
        callback: SimpleRespCallback
    ) {
        // The contact is sent as a Contact object rather than a map, and only name and phone are
        // set.
        val contact = Contact()
        contact.name = name
        contact.phone = phone
        postFormWithEncryptedData(
            "/api/call/contact/add",
            contact,
            "添加联系人失败",
            callback
        )
    }

    override fun askIfCanCall(
        channelId: String,
        phone: String,
        callback: SimpleRespCallback
    ) {
        // The phone number travels under the key username, the same key dial uses.
        val params: MutableMap<String, Any> = HashMap()
        params["channelId"] = channelId
        params["username"] = phone
        postFormWithEncryptedData(
            "/api/audio/call/query/avl",
            params,
            "询问是否可通话失败",
            callback
        )
    }

    override fun batchDeleteCallContact(ids: List<Int>, callback: SimpleRespCallback) {
        // The id list is the whole payload, and an empty list is sent as is.
        postFormWithEncryptedData(
            "/api/call/contact/delete/batch",
            ids,
            "批量删除联系人失败",
            callback
        )
    }

    override fun deleteCallContact(id: Int, callback: SimpleRespCallback) {
        // A bare id is the whole payload, with no wrapping map.
        postFormWithEncryptedData("/api/call/contact/delete", id, "删除联系人失败", callback)
    }

    override fun dial(
        phone: String,
        anonymous: Boolean,
        channelId: String,
        callback: SimpleRespCallback
    ) {
        val params: MutableMap<String, Any> = HashMap()
        params["username"] = phone
        params["anonymous"] = anonymous
        params["channelId"] = channelId
        postFormWithEncryptedData("/api/audio/call/dial", params, "通话发起失败", callback)
    }

    override fun getCallContactList(callback: RespDataCallback<List<Contact>>) {
        // No payload is sent; the parser turns the returned JSON into the contact list.
        postFormWithEncryptedData(
            "/api/call/contact/list",
            null,
            "获取联系人列表失败",
            CallContactListParser(callback, this)
        )
    }

    override fun getCallRecords(
        page: Int,
        size: Int,
        callback: RespDataCallback<MyPage<CallRecord>>
    ) {
        // page and size are passed through unchecked, so zero or negative values reach the server
        // unchanged.
        val params: MutableMap<String, Any> = HashMap()
        params["page"] = page
        params["size"] = size
        postFormWithEncryptedData(
            "/api/call/record/list",
            params,
            "查询通话记录失败",
            CallRecordPageParser(callback, this)
        )
    }

    override fun getCallRemainingDuration(callback: RespDataCallback<RemainingDuration>) {
        postFormWithEncryptedData(
            "/api/audio/call/remaining/duration",
            null,
            "查询剩余通话时长失败",
            RemainingDurationParser(callback, this)
        )
    }

    override fun notifyAcceptAnswerCall(
        targetUserId: String,
        channelId: String,
        callback: SimpleRespCallback?
    ) {
        // notifyAcceptAnswerCall, notifyCallConnectFail and notifyRefuseAnswerCall send the same
        // two keys and differ only in path, and their callback may be null.
        val params: MutableMap<String, Any> = HashMap()
        params["targetUserId"] = targetUserId
        params["channelId"] = channelId
        postFormWithEncryptedData(
            "/api/audio/call/accept/answer",
            params,
            "通知接起电话失败",
            callback
        )
    }

    override fun notifyCallConnectFail(
        targetUserId: String,
        channelId: String,
        callback: SimpleRespCallback?
    ) {
        val params: MutableMap<String, Any> = HashMap()
        params["targetUserId"] = targetUserId
        params["channelId"] = channelId
        postFormWithEncryptedData(
            "/api/audio/call/notify/connectfail",
            params,
            "通知通话连接失败",
            callback
        )
    }

    override fun notifyCallEnd(
        targetUserId: String,
        channelId: String,
        duration: Int,
        callback: SimpleRespCallback?
    ) {
        val params: MutableMap<String, Any> = HashMap()
        params["channelId"] = channelId
        params["duration"] = duration
        // A blank target id is left out of the map, so only channelId and duration are sent;
        // duration goes as given, with no unit conversion.
        if (!targetUserId.isNullOrBlank()) {
            params["targetUserId"] = targetUserId
        }
        postFormWithEncryptedData(
            "/api/audio/call/notify/end",
            params,
            "通知通话结束失败",
            callback
        )
    }

    override fun notifyIfCanCall(
        channelId: String,
        targetUserId: String,
        canCall: Boolean,
        reason: String?,
        callback: SimpleRespCallback?
    ) {
        val params: MutableMap<String, Any> = HashMap()
        // Unlike the other notify calls, the target id goes under the key userId.
        params["userId"] = targetUserId
        params["canCall"] = canCall
        // channelId is optional here and is dropped when blank.
        if (!channelId.isNullOrBlank()) {
            params["channelId"] = channelId
        }
        // TextUtils.isEmpty is true for null or zero length, so a reason made only of spaces is
        // still sent; the non-null assertion holds because a null reason never gets past this
        // check.
        if (!TextUtils.isEmpty(reason)) {
            params["reason"] = reason!!
        }
        postFormWithEncryptedData(
            "/api/audio/call/notify/avl",
            params,
            "通知是否可以通话失败",
            callback
        )
    }

    override fun notifyRefuseAnswerCall(
        targetUserId: String,
        channelId: String,
        callback: SimpleRespCallback?
    ) {
        val params: MutableMap<String, Any> = HashMap()
        params["targetUserId"] = targetUserId
        params["channelId"] = channelId
        postFormWithEncryptedData(
            "/api/audio/call/refuse/answer",
            params,
            "通知拒接失败",
            callback
        )
    }
}
