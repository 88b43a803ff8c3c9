/*
 * Plain holder of nullable version, APK and publishing fields. Only force starts non-null,
 * defaulting to false.
 */
package galbedex.lib.entity

import com.google.gson.annotations.SerializedName

class UpgradeInfo {
    var versionCode: Int? = null
    var versionName: String? = null
    var newFeature: String? = null
    var apkUrl: String? = null
    var publishTime: Long? = null
    var fileSize: Long? = null
    var apkMd5: String? = null
    var force: Boolean? = false
    var channel: String? = null
    /**
     * Gson reads and writes this field under the JSON key appId, not packageName.
     */
    @SerializedName("appId")
    var packageName: String? = null
}
