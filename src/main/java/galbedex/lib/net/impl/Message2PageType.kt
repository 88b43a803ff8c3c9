/*
 * Type token for MyPage of Message2, used by UnreadMessage2Callback.
 */
package galbedex.lib.net.impl

import com.google.gson.reflect.TypeToken
import galbedex.lib.entity.Message2
import galbedex.lib.entity.MyPage

internal class Message2PageType : TypeToken<MyPage<Message2>>()
