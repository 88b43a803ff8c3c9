/*
 * Sends credit query requests. Each method posts a payload to its endpoint through
 * postFormWithEncryptedData with a failure message, and calls that return data wrap the caller's
 * callback in a parser. The payload shape differs per call, from nothing to a bare string to a
 * three-key map.
 */
package galbedex.lib.net.impl

import galbedex.lib.entity.CompanyFullInfo
import galbedex.lib.entity.PersonalCreditCase
import galbedex.lib.net.CreditQueryApi
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback

/**
 * 征信相关接口
 */
class CreditQueryApiImpl(api: MkmpApiImpl) : BaseApiImpl(api), CreditQueryApi {
    /**
     * 通知完成个人失信查询
     */
    override fun completePersonalCreditQuery(
        session: String,
        callback: SimpleRespCallback?
    ) {
        // The session string is the entire payload, with no wrapping key.
        this.postFormWithEncryptedData(
            "/api/creditquery/personal/completequery",
            session,
            "通知完成个人失信查询失败",
            callback
        )
    }

    /**
     * 获取个人信用可用次数
     */
    override fun getPersonalCreditAvailableTimes(callback: RespDataCallback<Long>) {
        // AvailableTimesParser needs no Gson, so it is built without this instance.
        this.postFormWithEncryptedData(
            "/api/creditquery/personal/remaining",
            null,
            "查询个人信用次数失败",
            AvailableTimesParser(callback)
        )
    }

    /**
     * 查询企业信息
     */
    override fun queryCompanyFullInfo(
        keyword: String,
        callback: RespDataCallback<CompanyFullInfo>
    ) {
        this.postFormWithEncryptedData(
            "/api/creditquery/enterprise/business/all",
            keyword,
            "查询企业信息失败",
            CompanyFullInfoParser(callback, this)
        )
    }

    /**
     * 查询个人信用案例
     */
    override fun queryPersonalCredit(
        idCard: String, phone: String, name: String,
        callback: RespDataCallback<PersonalCreditCase>
    ) {
        // The keys are exactly idcard, phone and name, and none is checked for blank before
        // sending.
        val req: MutableMap<String?, Any?> = HashMap<String?, Any?>()
        req["idcard"] = idCard
        req.put("phone", phone)
        req.put("name", name)
        this.postFormWithEncryptedData(
            "/api/creditquery/personal/query",
            req,
            "查询个人信用失败",
            PersonalCreditCaseParser(callback, this)
        )
    }
}
