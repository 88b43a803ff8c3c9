/*
 * Extends Resp with a nullable Int data field, null by default.
 */
package galbedex.lib.entity

class MsgUnreadCountResp : Resp() {
    var data: Int? = null
}
