/*
 * Handles the app-info response from initialization: it stores the IP and location only when none
 * is stored yet, and starts a market version check and an exchange-rate query whenever data
 * arrived. It then records the init result on the shared MKMPImpl and reports it to the
 * InitDataProvider, while a nested callback fills MKMPImpl's rate map.
 */
package galbedex.lib.impl

import cn.wandersnail.commons.util.Logger
import galbedex.lib.entity.AppInfo
import galbedex.lib.entity.CurrencyExchangeRates
import galbedex.lib.entity.InitResult
import galbedex.lib.iter.InitDataProvider
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.utils.AppUtils

class AppInfoCallback(
    private val impl: MKMPImpl, 
    private val provider: InitDataProvider
) : RespDataCallback<AppInfo> {
    override fun onResponse(isSuccess: Boolean, code: Int, msg: String, data: AppInfo?) {
        // 保存 IP 相关信息
        data?.ipGeoInfo?.let {
            if (!it.ip.isNullOrBlank()) {
                // The IP is stored only when none is saved yet, so later responses never overwrite
                // it.
                if (AppUtils.getCurrentIp().isNullOrBlank()) {
                    AppUtils.setCurrentIp(it.ip!!)
                }
                if (!it.province.isNullOrBlank() && !it.city.isNullOrBlank()) {
                    if (AppUtils.getCurrentIpCity().isNullOrBlank()) {
                        // This runs only with a non-blank province and city and no city stored
                        // yet, and the three parts are joined without separators.
                        AppUtils.setCurrentIpCity(it.province + it.city + it.district)
                        // 来源为服务端数据库时交给 MKMPImpl 处理
                        if (it.src == "server_db") {
                            impl.cacheIpGeoFor(it.ip!!, it.province!!, it.city!!, it.district)
                        }
                    }
                }
            }
        }
        
        data?.let {
            // 非调试模式下检查应用市场版本
            if (!impl.isDebugMode) {
                impl.marketVersionChecker.checkMarketVersion(it, false)
            }
            // 获取汇率数据
            impl.apiClient.queryCurrencyExchangeRates(CurrencyRatesCallback(impl))
        }
        
        if (isSuccess) {
            impl.initResult = InitResult.SUCCESS
            provider.onInitComplete(InitResult.SUCCESS)
            impl.refreshOrderStatus()
        } else {
            // A specific non-SUCCESS result from apiClient wins; a null result, or SUCCESS despite
            // this failed response, falls back to INIT_DATA_LOAD_FAIL.
            val result = impl.apiClient.initResult
            if (result != null && result != InitResult.SUCCESS) {
                impl.initResult = result
                provider.onInitComplete(result)
            } else {
                impl.initResult = InitResult.INIT_DATA_LOAD_FAIL
                provider.onInitComplete(InitResult.INIT_DATA_LOAD_FAIL)
            }
        }
    }
    
    private class CurrencyRatesCallback(private val impl: MKMPImpl) : RespDataCallback<CurrencyExchangeRates> {
        override fun onResponse(
            isSuccess: Boolean, code: Int, msg: String, data: CurrencyExchangeRates?
        ) {
            data?.conversionRates?.let {
                Logger.d("MKMP", "货币汇率获取成功，size = ${it.size}")
                // Clearing first makes the map mirror the latest rates, and null data leaves the
                // old rates in place.
                impl.exchangeRates.clear()
                impl.exchangeRates.putAll(it)
            }
        }
    }
}
