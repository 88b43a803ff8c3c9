package galbedex.lib.entity

class TokenInfo {
    var token: String? = null
}
