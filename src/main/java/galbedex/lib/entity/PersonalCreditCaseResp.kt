/*
 * Extends Resp with a nullable PersonalCreditCaseVO data field, null by default.
 */
package galbedex.lib.entity

class PersonalCreditCaseResp : Resp() {
    var data: PersonalCreditCaseVO? = null
}
