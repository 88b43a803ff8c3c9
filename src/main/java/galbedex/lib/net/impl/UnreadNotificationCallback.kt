/*
 * Parses the unread-notification reply for queryUnreadNotifications into a MyPage of
 * MyNotification.
 */
package galbedex.lib.net.impl

import callback.JsonRespCallback
import galbedex.lib.entity.MyNotification
import galbedex.lib.entity.MyPage
import galbedex.lib.net.callback.RespDataCallback

internal class UnreadNotificationCallback(
    callback: RespDataCallback<MyPage<MyNotification>>?,
    private val api: MessageApiImpl
) : JsonRespCallback<MyPage<MyNotification>>(callback) {
    override fun parseJson(json: String): MyPage<MyNotification>? {
        // Returns the whole page, not just records, unlike the message callbacks.
        return api.gson().fromJson(json, NotificationPageType().type)
    }
}
