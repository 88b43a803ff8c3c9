package galbedex.lib.net

import galbedex.lib.entity.CompanyFullInfo
import galbedex.lib.entity.PersonalCreditCase
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback

/**
 * 征信相关接口
 */
interface CreditQueryApi {
    fun completePersonalCreditQuery(session: String, callback: SimpleRespCallback?)

    fun getPersonalCreditAvailableTimes(callback: RespDataCallback<Long>)

    fun queryCompanyFullInfo(keyword: String, callback: RespDataCallback<CompanyFullInfo>)

    fun queryPersonalCredit(idCard: String, phone: String, name: String, callback: RespDataCallback<PersonalCreditCase>)
}
