/*
 * Extends Resp with data as a nullable MyPage of Msg.
 */
package galbedex.lib.entity

class MsgResp : Resp() {
    var data: MyPage<Msg>? = null
}
