/*
 * Parses exchange rate JSON into a CurrencyExchangeRates with the shared Gson instance. The
 * wrapped callback may be null.
 */
package galbedex.lib.net.impl

import galbedex.lib.entity.CurrencyExchangeRates
import galbedex.lib.net.callback.RespDataCallback

import callback.JsonRespCallback

/**
 * 获取汇率回调
 */
internal class CurrencyExchangeRatesCallback(
    callback: RespDataCallback<CurrencyExchangeRates>?,
    private val generalApi: GeneralApiImpl
) : JsonRespCallback<CurrencyExchangeRates>(callback) {
    override fun parseJson(json: String): CurrencyExchangeRates? {
        return generalApi.gson().fromJson(json, CurrencyExchangeRates::class.java)
    }
}
