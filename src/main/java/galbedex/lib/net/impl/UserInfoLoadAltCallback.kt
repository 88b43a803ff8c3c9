/*
 * Decodes a UserInfo with the shared Gson for a UserInfoUpdateCallback, which saves any non-null
 * result into the stored login data.
 */
package galbedex.lib.net.impl

import callback.JsonRespCallback
import galbedex.lib.entity.UserInfo

class UserInfoLoadAltCallback(callback: UserInfoUpdateCallback, private val generalApi: GeneralApiImpl) :
    JsonRespCallback<UserInfo>(callback) {
    override fun parseJson(json: String): UserInfo? {
        return generalApi.gson().fromJson(json, UserInfo::class.java)
    }
}
