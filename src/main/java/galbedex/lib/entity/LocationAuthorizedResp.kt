/*
 * Extends Resp with data as a nullable list of LocationAuthorized.
 */
package galbedex.lib.entity

class LocationAuthorizedResp : Resp() {
    var data: List<LocationAuthorized>? = null
}
