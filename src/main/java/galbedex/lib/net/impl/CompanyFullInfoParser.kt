/*
 * Maps the JSON onto a CompanyFullInfo with the credit query API's Gson. A class literal is enough
 * here because the target type takes no type parameters.
 */
package galbedex.lib.net.impl

import callback.JsonRespCallback
import galbedex.lib.entity.CompanyFullInfo
import galbedex.lib.net.callback.RespDataCallback

class CompanyFullInfoParser internal constructor(
    callback: RespDataCallback<CompanyFullInfo>,
    private val creditApi: CreditQueryApiImpl
) : JsonRespCallback<CompanyFullInfo>(callback) {
    override fun parseJson(json: String): CompanyFullInfo? {
        return creditApi.gson()
            .fromJson<CompanyFullInfo?>(json, CompanyFullInfo::class.java)
    }
}
