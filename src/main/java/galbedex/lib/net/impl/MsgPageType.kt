/*
 * Type token for MyPage of Msg, used by UnreadMsgCallback.
 */
package galbedex.lib.net.impl

import com.google.gson.reflect.TypeToken
import galbedex.lib.entity.Msg
import galbedex.lib.entity.MyPage

internal class MsgPageType : TypeToken<MyPage<Msg>>()
