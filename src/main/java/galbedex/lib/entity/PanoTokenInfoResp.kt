/*
 * Extends Resp with a nullable PanoTokenInfo data field, null by default.
 */
package galbedex.lib.entity

class PanoTokenInfoResp : Resp() {
    var data: PanoTokenInfo? = null
}
