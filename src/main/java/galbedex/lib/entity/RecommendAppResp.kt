/*
 * Extends Resp with a nullable RecommendAppConfig data field, null by default.
 */
package galbedex.lib.entity

class RecommendAppResp : Resp() {
    var data: RecommendAppConfig? = null
}
