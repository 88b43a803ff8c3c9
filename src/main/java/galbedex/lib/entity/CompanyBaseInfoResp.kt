/*
 * Extends Resp with a nullable CompanyBaseInfo data field, null by default.
 */
package galbedex.lib.entity

class CompanyBaseInfoResp : Resp() {
    var data: CompanyBaseInfo? = null
}
