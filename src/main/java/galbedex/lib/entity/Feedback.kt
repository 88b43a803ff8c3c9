package galbedex.lib.entity

class Feedback {
    var channel: String? = null
}
