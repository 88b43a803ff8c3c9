package com.github.fendarel.ad

class AdCode {
    var codeId: String? = null
    var type: String? = null // banner inst native reward_video splash
    var renderType: Int? = 0
}
