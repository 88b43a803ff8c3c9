/*
 * Extends Resp with a nullable OrderData data field, null by default.
 */
package galbedex.lib.entity

class OrderResp : Resp() {
    var data: OrderData? = null
}
