package galbedex.lib.entity

class StringResp : Resp() {
    var data: String? = null
}
