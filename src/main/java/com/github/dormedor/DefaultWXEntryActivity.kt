/*
 * Receives callbacks from the WeChat SDK, rebroadcasts them on the default EventBus, then closes
 * itself. onCreate resolves an app id, creates the IWXAPI and hands it the launching intent.
 * onNewIntent hands later intents to the same instance, and the SDK then calls onReq or onResp on
 * this activity. onResp posts a WXPayResult for pay responses and a WXAuthResult for every other
 * response, so listeners elsewhere pick up the result by event type.
 */
package com.github.dormedor

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import cn.wandersnail.commons.util.Logger

import com.github.dormedor.entity.WXAuthResult
import com.github.dormedor.entity.WXPayResult
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import galbedex.lib.utils.AppUtils

import org.greenrobot.eventbus.EventBus

/**
 * Authpay默认的微信回调页
 */
open class DefaultWXEntryActivity : Activity(), IWXAPIEventHandler {
    /**
     * Stays null when no app id is found, and then onNewIntent ignores incoming intents.
     */
    private var wxApi: IWXAPI? = null

    /**
     * 返回微信Appid，如果有的话
     */
    open fun wxAppId(): String? {
        return AppUtils.getAppConfig()?.wxAppId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 如果传入微信appid，则优先使用传入的。否则使用MKMP Config中的appid
        val appId = if (!wxAppId().isNullOrBlank()) wxAppId() else AppUtils.getAppConfig()?.wxAppId
        if (!appId.isNullOrBlank()) {
            wxApi = WXAPIFactory.createWXAPI(this, appId)
            wxApi!!.handleIntent(intent, this)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        wxApi?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        Logger.d("BaseWXEntryActivity", "onPayReq, errCode = ${req?.type}")
    }

    override fun onResp(resp: BaseResp?) {
        val errCode = resp?.errCode
        val errMsg = resp?.errStr
        val openId = resp?.openId
        val type = resp?.type
        val transaction = resp?.transaction
        Logger.d(
            "BaseWXEntryActivity",
            "onResp, errCode = $errCode，errMsg = $errMsg，openId = $openId，type = $type，transaction = $transaction"
        )
        resp?.let {
            if (it.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                // 支付返回
                EventBus.getDefault().post(WXPayResult(it.errCode))
            } else {
                // 登录授权
                EventBus.getDefault().post(WXAuthResult(it))
            }
        }
        // Finishes on every call, including a null response, so the activity closes once any
        // result arrives.
        finish()
    }
}
