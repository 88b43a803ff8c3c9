/*
 * Extends Resp with a nullable AppInfo data field, null by default.
 */
package galbedex.lib.entity

class AppInfoResp : Resp() {
    var data: AppInfo? = null
}
