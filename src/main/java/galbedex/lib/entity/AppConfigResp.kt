/*
 * Extends Resp with a nullable AppConfig data field, null by default.
 */
package galbedex.lib.entity

class AppConfigResp : Resp() {
    var data: AppConfig? = null
}
