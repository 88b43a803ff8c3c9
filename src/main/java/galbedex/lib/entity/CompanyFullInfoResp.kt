/*
 * Extends Resp with a nullable CompanyFullInfo data field, null by default.
 */
package galbedex.lib.entity

class CompanyFullInfoResp : Resp() {
    var data: CompanyFullInfo? = null
}
