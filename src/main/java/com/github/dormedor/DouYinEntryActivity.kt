/*
 * Receives Douyin open-platform callbacks. onCreate passes the launching intent to the SDK, which
 * calls back onResp or onErrorIntent on this activity. Authorization responses are posted on
 * EventBus as DouYinAuthResult, which DouYinLogin subscribes to.
 */
package com.github.dormedor

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler
import com.bytedance.sdk.open.aweme.common.model.BaseReq
import com.bytedance.sdk.open.aweme.common.model.BaseResp
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.github.dormedor.entity.DouYinAuthResult

import org.greenrobot.eventbus.EventBus

/**
 * Authpay默认的抖音回调页
 */
class DouYinEntryActivity: Activity(), IApiEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DouYinOpenApiFactory.create(this).handleIntent(intent, this)
    }

    override fun onErrorIntent(intent: Intent?) {
        finish()
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        // Other response types neither post an event nor finish, so the activity stays open.
        if (resp?.type == 2) { // 授权回调响应
            EventBus.getDefault().post(DouYinAuthResult(resp as Authorization.Response))
            finish()
        }
    }
}
