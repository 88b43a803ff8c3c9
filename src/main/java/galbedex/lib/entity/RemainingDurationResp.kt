/*
 * Extends Resp with a nullable RemainingDuration data field, null by default.
 */
package galbedex.lib.entity

class RemainingDurationResp : Resp() {
    var data: RemainingDuration? = null
}
