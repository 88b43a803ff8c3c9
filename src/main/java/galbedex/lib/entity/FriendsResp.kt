/*
 * Extends Resp with data as a nullable list of Friend.
 */
package galbedex.lib.entity

class FriendsResp : Resp() {
    var data: List<Friend>? = null
}
