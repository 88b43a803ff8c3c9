/*
 * Extends Resp with a nullable Couple data field, null by default.
 */
package galbedex.lib.entity

class CoupleResp : Resp() {
    var data: Couple? = null
}
