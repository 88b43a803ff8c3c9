package galbedex.lib.entity

/**
 * 通话联系人
 */
class Contact {
    var name: String? = null

    var phone: String? = null
}
