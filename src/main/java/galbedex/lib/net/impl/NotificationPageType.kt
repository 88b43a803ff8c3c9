/*
 * Type token for MyPage of MyNotification, used by UnreadNotificationCallback.
 */
package galbedex.lib.net.impl

import com.google.gson.reflect.TypeToken
import galbedex.lib.entity.MyNotification
import galbedex.lib.entity.MyPage

internal class NotificationPageType : TypeToken<MyPage<MyNotification>>()
