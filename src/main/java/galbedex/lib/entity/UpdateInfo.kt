package galbedex.lib.entity

class UpdateInfo {
    var versionCode: Int? = null

    var versionName: String? = null

    var packageName: String? = null

    var newFeature: String? = null

    var downloadUrl: String? = null

    var md5: String? = null

    var fileSize: Long? = null

    var publishTime: Long? = null

    var force: Boolean? = null

    /**
     * 来源，pgyer_web时通过网页下载
     */
    var source: String? = null

    var pgyerWebUrl: String? = null

    var pgyerWebCanRunJsKeywords: String? = null

    /**
     * 多组以;分隔，组内关键词以,分隔
     */
    var pgyerWebDownUrlKeywords: String? = null

    /**
     * 以，分隔
     */
    var pgyerWebInstallJs: String? = null
}
