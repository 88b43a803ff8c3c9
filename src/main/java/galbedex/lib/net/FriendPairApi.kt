package galbedex.lib.net

import galbedex.lib.entity.Couple
import galbedex.lib.entity.Friend
import galbedex.lib.entity.LatestLocation
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback

/**
 * 好友、情侣相关接口
 */
interface FriendPairApi {
    fun getFriendList(callback: RespDataCallback<List<Friend>>)

    fun deleteFriend(id: Int, callback: SimpleRespCallback)

    fun getCouple(callback: RespDataCallback<Couple?>)

    fun bindCouple(username: String, callback: SimpleRespCallback)

    fun replyBindCoupleRequest(reqUserId: String, agree: Boolean, callback: SimpleRespCallback)

    fun unbindCouple(id: Int, callback: SimpleRespCallback)

    fun pokeCouple(callback: SimpleRespCallback)

    fun seekHelp(ids: List<String>, location: LatestLocation?, callback: SimpleRespCallback?)
}
