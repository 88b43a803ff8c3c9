/*
 * Extends Resp with data as a nullable list of Contact.
 */
package galbedex.lib.entity

class ContactResp : Resp() {
    var data: List<Contact>? = null
}
