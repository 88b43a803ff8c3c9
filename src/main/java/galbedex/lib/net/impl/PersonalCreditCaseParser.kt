/*
 * Maps the JSON onto a PersonalCreditCase with the credit query API's Gson. Malformed JSON makes
 * fromJson throw, which DecryptingRespCallback catches when it is the caller.
 */
package galbedex.lib.net.impl

import callback.JsonRespCallback
import galbedex.lib.entity.PersonalCreditCase
import galbedex.lib.net.callback.RespDataCallback

class PersonalCreditCaseParser internal constructor(
    callback: RespDataCallback<PersonalCreditCase>,
    private val creditApi: CreditQueryApiImpl
) : JsonRespCallback<PersonalCreditCase>(callback) {
    override fun parseJson(json: String): PersonalCreditCase? {
        return creditApi.gson()
            .fromJson<PersonalCreditCase?>(json, PersonalCreditCase::class.java)
    }
}
