// Stand-in for the DouYin open SDK's API, which can't be had here: only the members the code calls.
// No DouYin app is installed and no web sign-in can be reached, so every authorization comes back to
// the caller's entry activity as cancelled, the way the SDK delivers its responses.
package com.bytedance.sdk.open.douyin.api;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.init.DouYinOpenSDKConfig;

public class DouYinOpenApi {
    private static final String EXTRA_TYPE = "douyin_open_sdk.type";
    private static final String EXTRA_ERROR_CODE = "douyin_open_sdk.error_code";
    private static final String EXTRA_ERROR_MSG = "douyin_open_sdk.error_msg";
    private static final String EXTRA_STATE = "douyin_open_sdk.state";

    private final Activity activity;
    private final DouYinOpenSDKConfig config;

    public DouYinOpenApi(Activity activity, DouYinOpenSDKConfig config) {
        this.activity = activity;
        this.config = config;
    }

    public boolean authorize(Authorization.Request request) {
        if (config == null || request.callerLocalEntry == null) {
            return false;
        }
        if (config.getLogService() != null) {
            config.getLogService().i("DouYinOpenApi", "DouYin is not installed, authorization cancelled");
        }
        Intent intent = new Intent();
        intent.setClassName(activity.getPackageName(), request.callerLocalEntry);
        intent.putExtra(EXTRA_TYPE, request.getType());
        intent.putExtra(EXTRA_ERROR_CODE, BaseResp.ERROR_CANCEL);
        intent.putExtra(EXTRA_ERROR_MSG, "cancelled");
        intent.putExtra(EXTRA_STATE, request.state);
        activity.startActivity(intent);
        return true;
    }

    public boolean handleIntent(Intent intent, IApiEventHandler handler) {
        if (intent == null || intent.getIntExtra(EXTRA_TYPE, 0) != Authorization.TYPE) {
            if (handler != null) {
                handler.onErrorIntent(intent);
            }
            return false;
        }
        Authorization.Response response = new Authorization.Response();
        response.errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, BaseResp.ERROR_CANCEL);
        response.errorMsg = intent.getStringExtra(EXTRA_ERROR_MSG);
        response.state = intent.getStringExtra(EXTRA_STATE);
        if (handler != null) {
            handler.onResp(response);
        }
        return true;
    }
}
