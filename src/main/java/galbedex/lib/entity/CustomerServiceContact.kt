package galbedex.lib.entity

class CustomerServiceContact {
    var email: String? = null
}
