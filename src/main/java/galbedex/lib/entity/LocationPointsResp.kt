/*
 * Extends Resp with data as a nullable MyPage of LocationPoint.
 */
package galbedex.lib.entity

class LocationPointsResp : Resp() {
    var data: MyPage<LocationPoint>? = null
}
