/*
 * Holds four nullable strings: userId, panoAppId, channelId and token. toString renders each one
 * by name, printing null for any that are unset.
 */
package galbedex.lib.entity

class PanoTokenInfo {
    var userId: String? = null

    var panoAppId: String? = null

    var channelId: String? = null

    var token: String? = null

    override fun toString(): String {
        return "PanoTokenInfo(userId=$userId, panoAppId=$panoAppId, channelId=$channelId, token=$token)"
    }


}
