/*
 * Pairs a nullable session string with a nullable list of PersonalCreditCase items.
 */
package galbedex.lib.entity

class PersonalCreditCaseVO {
    var session: String? = null
    var caseList: List<PersonalCreditCase>? = null
}
