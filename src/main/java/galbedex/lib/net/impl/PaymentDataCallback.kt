/*
 * Parses payment JSON into a PaymentData with the shared Gson instance, for the wrapped callback.
 */
package galbedex.lib.net.impl

import galbedex.lib.entity.PaymentData
import galbedex.lib.net.callback.RespDataCallback

import callback.JsonRespCallback

internal class PaymentDataCallback(
    callback: RespDataCallback<PaymentData>,
    private val generalApi: GeneralApiImpl
) : JsonRespCallback<PaymentData>(callback) {
    override fun parseJson(json: String): PaymentData? {
        return generalApi.gson().fromJson(json, PaymentData::class.java)
    }
}
