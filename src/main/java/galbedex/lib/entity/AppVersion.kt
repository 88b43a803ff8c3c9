package galbedex.lib.entity

class AppVersion {
    var versionCode: Int? = null

    var versionName: String? = null

    var updateTime: Long? = null
}
