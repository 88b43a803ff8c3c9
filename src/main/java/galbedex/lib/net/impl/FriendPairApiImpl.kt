/*
 * Sends friend and couple requests to the server through two helpers inherited from BaseApiImpl:
 * postFormWithSignedParams for the poke, and postFormWithEncryptedData for every other call. Each
 * call passes a path, a body (null, an id, a username or a map), a failure message and a callback.
 * The two calls that return data wrap the caller's callback in a private JsonRespCallback
 * subclass. That subclass's parseJson uses the owner's gson() to turn response JSON into a Couple
 * or a list of Friend.
 */
package galbedex.lib.net.impl

import com.google.gson.reflect.TypeToken
import callback.JsonRespCallback
import galbedex.lib.entity.Couple
import galbedex.lib.entity.Friend
import galbedex.lib.entity.LatestLocation
import galbedex.lib.net.FriendPairApi
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback

class FriendPairApiImpl(
    api: MkmpApiImpl,
) : BaseApiImpl(api), FriendPairApi {
    override fun getFriendList(callback: RespDataCallback<List<Friend>>) {
        postFormWithEncryptedData(
            "/api/friend/share/list",
            null,
            "查询好友列表失败",
            FriendListCallback(callback, this)
        )
    }

    override fun deleteFriend(id: Int, callback: SimpleRespCallback) {
        postFormWithEncryptedData("/api/friend/share/delete", id, "删除好友失败", callback)
    }

    override fun getCouple(callback: RespDataCallback<Couple?>) {
        postFormWithEncryptedData(
            "/api/couple/query",
            null,
            "查询对象信息失败",
            CoupleCallback(callback, this)
        )
    }

    override fun bindCouple(username: String, callback: SimpleRespCallback) {
        postFormWithEncryptedData("/api/couple/bind", username, "对象绑定失败", callback)
    }

    override fun replyBindCoupleRequest(
        reqUserId: String,
        agree: Boolean,
        callback: SimpleRespCallback
    ) {
        val map = HashMap<String, Any>()
        map["reqUserId"] = reqUserId
        map["agree"] = agree
        postFormWithEncryptedData(
            "/api/couple/bind/callback",
            map,
            "回复对象绑定申请失败",
            callback
        )
    }

    override fun unbindCouple(id: Int, callback: SimpleRespCallback) {
        postFormWithEncryptedData("/api/couple/unbind", id, "对象解绑失败", callback)
    }

    override fun pokeCouple(callback: SimpleRespCallback) {
        val map = java.util.HashMap<String, Any>()
        // The poke has no body, so it sends an empty map through the signed-params helper instead
        // of the encrypted one.
        postFormWithSignedParams("/api/couple/poke", map, "戳一戳对象失败", callback)
    }

    override fun seekHelp(
        ids: List<String>,
        location: LatestLocation?,
        callback: SimpleRespCallback?
    ) {
        val map = HashMap<String, Any>()
        map["observerIds"] = ids
        // Only a non-null lat or lng and a non-blank address are added, so a null location sends
        // only observerIds. For example, lat set, lng null and address "" give the keys
        // observerIds and lat.
        location?.let { l ->
            l.lat?.let { map["lat"] = it }
            l.lng?.let { map["lng"] = it }
            if (!l.address.isNullOrBlank()) map["addr"] = l.address
        }
        postFormWithEncryptedData("/api/friend/help", map, "好友求助失败", callback)
    }

    private class CoupleCallback(
        callback: RespDataCallback<Couple?>,
        private val owner: FriendPairApiImpl
    ) : JsonRespCallback<Couple?>(callback) {
        override fun parseJson(json: String): Couple? {
            return owner.gson().fromJson(json, Couple::class.java)
        }
    }

    private class FriendListCallback(
        callback: RespDataCallback<List<Friend>>,
        private val owner: FriendPairApiImpl
    ) : JsonRespCallback<List<Friend>>(callback) {
        override fun parseJson(json: String): List<Friend> {
            // The TypeToken subclass keeps the generic type List<Friend>, which erasure would drop
            // from a class literal, so Gson builds Friend elements.
            return owner.gson().fromJson(json, FriendListTypeToken().type)
        }

        class FriendListTypeToken : TypeToken<List<Friend>>()
    }
}
