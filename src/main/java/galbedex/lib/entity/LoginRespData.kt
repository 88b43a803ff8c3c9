/*
 * Groups token info, user info and a register flag, all nullable.
 */
package galbedex.lib.entity

class LoginRespData {
    var tokenInfo: TokenInfo? = null

    var userInfo: UserInfo? = null

    var register: Boolean? = null
}
