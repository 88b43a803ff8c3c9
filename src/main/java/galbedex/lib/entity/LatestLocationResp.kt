/*
 * Extends Resp with a nullable LatestLocation data field, null by default.
 */
package galbedex.lib.entity

class LatestLocationResp : Resp() {
    var data: LatestLocation? = null
}
