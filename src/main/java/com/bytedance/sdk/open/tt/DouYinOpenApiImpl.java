/*
 * Routes each open API call (authorize, share, share to contact, open record, common ability) to
 * the first remote host app that supports the needed ability and API level. It builds a
 * RequestContext, fills in that host's entry, package and name, and hands off to the feature's
 * implementation object. Authorization alone falls back, first to the overridable
 * authorizeFallback hook and then to a web activity. Replies come back through handleIntent, which
 * reads a type from the intent extras and passes the bundle to the matching data handler.
 */
package com.bytedance.sdk.open.tt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.open.aweme.CommonConstants;
import com.bytedance.sdk.open.aweme.authorize.AuthImpl;
import com.bytedance.sdk.open.aweme.authorize.handler.SendAuthDataHandler;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.handler.IDataHandler;
import com.bytedance.sdk.open.aweme.commonability.CommonAbility;
import com.bytedance.sdk.open.aweme.commonability.CommonAbilityDataHandler;
import com.bytedance.sdk.open.aweme.commonability.CommonAbilityImpl;
import com.bytedance.sdk.open.aweme.commonbase.RequestContext;
import com.bytedance.sdk.open.aweme.commonbase.extradata.OpenExtraUtils;
import com.bytedance.sdk.open.aweme.core.OpenLogService;
import com.bytedance.sdk.open.aweme.core.OpenServiceManager;
import com.bytedance.sdk.open.aweme.helper.OpenEventHelper;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.aweme.share.ShareDataHandler;
import com.bytedance.sdk.open.aweme.share.ShareImpl;
import com.bytedance.sdk.open.aweme.utils.LogUtils;
import com.bytedance.sdk.open.douyin.ContactShareImpl;
import com.bytedance.sdk.open.douyin.OpenRecordImpl;
import com.bytedance.sdk.open.douyin.ShareToContact;
import com.bytedance.sdk.open.douyin.model.OpenRecord;
import com.bytedance.sdk.open.douyin.ui.DouYinWebAuthorizeActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Dispatches open API requests to an installed host app, falling back to web authorization.
 */
public class DouYinOpenApiImpl implements OpenApi {
    private static final String TAG = "DouYinOpenBaseApiImpl";
    protected static final String ENTRY_ACTIVITY = "douyinapi.DouYinEntryActivity";
    /**
     * Ability ids, used both as keys into dataHandlers and as the ability number passed to
     * supports and entryFor on each host.
     */
    private static final int TYPE_AUTHORIZE = 1;
    private static final int TYPE_SHARE = 2;
    private static final int TYPE_IM = 3;
    /**
     * Held weakly so the SDK does not keep the Activity alive; every use calls get() again and may
     * receive null once it is collected.
     */
    protected final WeakReference<Activity> activityRef;
    protected final String clientKey;
    protected final AuthImpl authImpl;
    protected final ShareImpl shareImpl;

    protected final ContactShareImpl contactImpl;

    protected final OpenRecordImpl recordImpl;

    /**
     * Response handlers keyed by ability id; the constructor registers three of them, and
     * handleIntent reads them back.
     */
    private Map<Integer, IDataHandler> dataHandlers = new HashMap<>(4);
    protected final CommonAbilityImpl commonAbilityImpl;

    /**
     * The activity must be non-null here, since getApplicationContext is called on it; the share
     * and common-ability implementations keep the application context, not the activity.
     */
    public DouYinOpenApiImpl(Activity activity, String clientKey) {
        this.activityRef = new WeakReference<>(activity);
        this.clientKey = clientKey;
        this.authImpl = new AuthImpl(clientKey);
        this.shareImpl = new ShareImpl(activity.getApplicationContext(), clientKey);
        this.contactImpl = new ContactShareImpl(clientKey);
        this.recordImpl = new OpenRecordImpl(clientKey);
        this.commonAbilityImpl = new CommonAbilityImpl(activity.getApplicationContext(), clientKey);
        dataHandlers.put(TYPE_AUTHORIZE, new SendAuthDataHandler());
        dataHandlers.put(TYPE_SHARE, new ShareDataHandler());
        dataHandlers.put(TYPE_IM, new CommonAbilityDataHandler());
    }

    @Override
    public boolean supportsApi(int remoteSdkVersion, int requestApi, CommonConstants.InvokeStrategy strategy) {
        // Any remoteSdkVersion outside 1 to 5 is rejected before hosts are queried, so 6 returns
        // false at once.
        if (remoteSdkVersion != TYPE_AUTHORIZE && remoteSdkVersion != TYPE_SHARE
                && remoteSdkVersion != TYPE_IM && remoteSdkVersion != 4 && remoteSdkVersion != 5) {
            return false;
        }

        // Hosts are scanned in the order remoteHosts returns for the strategy, and the first one
        // supporting the pair decides the answer.
        for (RemoteHostInfo info : RemoteHostInfo.remoteHosts(activityRef.get(), strategy)) {
            if (info.supports(remoteSdkVersion, requestApi)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean authorize(Authorization.Request request, CommonConstants.InvokeStrategy strategy) {
        // The invoke event is logged before the null check, so null requests are still counted.
        OpenEventHelper.mobApiInvoke("auth");
        if (request == null) {
            return false;
        }

        RequestContext ctx = new RequestContext(clientKey, "opensdk-china-external",
                "0.2.0.11", ENTRY_ACTIVITY);
        OpenExtraUtils.addCallApiPoint(ctx.getOpenExtraData(), "auth");

        // The native attempt stores the chosen host's name in the extra data; if it fails, the
        // next line replaces it with "sdk" so the fallback and web attempts are reported as
        // SDK-driven.
        if (authorizeNative(ctx, request, strategy)) {
            return true;
        }
        ctx.getOpenExtraData().putMobStringParam("call_host_name", "sdk");
        if (authorizeFallback(request, ctx)) {
            return true;
        }
        if (authorizeWeb(request, ctx)) {
            return true;
        }
        return false;
    }

    /**
     * Hook between the native and web attempts; returning false here sends authorize straight on
     * to authorizeWeb, and subclasses may override it.
     */
    protected boolean authorizeFallback(Authorization.Request request, RequestContext ctx) {
        return false;
    }

    @Override
    public boolean commonAbility(CommonAbility.Request request, CommonConstants.InvokeStrategy strategy) {
        OpenEventHelper.mobApiInvoke("common");
        if (request == null) {
            return false;
        }

        RequestContext ctx = new RequestContext(clientKey, "opensdk-china-external",
                "0.2.0.11", ENTRY_ACTIVITY);
        OpenExtraUtils.addCallApiPoint(ctx.getOpenExtraData(), "common");

        int type = request.commonType;
        for (RemoteHostInfo info : RemoteHostInfo.remoteHosts(activityRef.get(), strategy)) {
            // The required level is the larger of what the common type needs and what the request
            // asks for; for example, supportApi(type) of 2 and requireApi of 3 needs a host
            // supporting level 3 for ability 5.
            if (info.supports(5, Math.max(CommonAbility.supportApi(type), request.requireApi))) {
                ctx.remoteRequestEntry = info.entryFor(5);
                ctx.remotePackageName = info.packageName();
                ctx.getOpenExtraData().putMobStringParam("call_host_name", info.name());
                // The first matching host's result is returned as is, so a failed open does not
                // move on to later hosts.
                return commonAbilityImpl.open(activityRef.get(), request, ctx);
            }
        }
        return false;
    }

    /**
     * Hosts named "douyinLite" are skipped unless the request allows lite, and a host qualifies
     * when it supports the authorize ability at level 1. Only the first qualifying host is tried,
     * and its result is returned.
     */
    protected boolean authorizeNative(RequestContext ctx, Authorization.Request request, CommonConstants.InvokeStrategy strategy) {
        for (RemoteHostInfo info : RemoteHostInfo.remoteHosts(activityRef.get(), strategy)) {
            boolean supportApi = info.supports(TYPE_AUTHORIZE, 1);
            if (TextUtils.equals(info.name(), "douyinLite") && !request.isSupportLite) {
                continue;
            }
            if (supportApi) {
                ctx.remoteRequestEntry = info.entryFor(TYPE_AUTHORIZE);
                ctx.remotePackageName = info.packageName();
                ctx.getOpenExtraData().putMobStringParam("call_host_name", info.name());
                return authImpl.authorizeNative(activityRef.get(), request, ctx);
            }
        }
        return false;
    }

    @Override
    public boolean share(Share.Request request, CommonConstants.InvokeStrategy strategy) {
        OpenEventHelper.mobApiInvoke("share");
        if (request == null) {
            return false;
        }

        RequestContext ctx = new RequestContext(clientKey, "opensdk-china-external",
                "0.2.0.11", ENTRY_ACTIVITY);
        OpenExtraUtils.addCallApiPoint(ctx.getOpenExtraData(), "share");

        for (RemoteHostInfo info : RemoteHostInfo.remoteHosts(activityRef.get(), strategy)) {
            // Unlike the authorize path, share has no fallback: if no host supports the request's
            // requireApi, false is returned.
            if (info.supports(TYPE_SHARE, request.requireApi)) {
                ctx.remoteRequestEntry = info.entryFor(TYPE_SHARE);
                ctx.remotePackageName = info.packageName();
                ctx.getOpenExtraData().putMobStringParam("call_host_name", info.name());
                return shareImpl.share(activityRef.get(), request, ctx);
            }
        }
        return false;
    }

    @Override
    public boolean shareToContact(ShareToContact.Request request, CommonConstants.InvokeStrategy strategy) {
        OpenEventHelper.mobApiInvoke("im");
        RequestContext ctx = new RequestContext(clientKey, "opensdk-china-external",
                "0.2.0.11", ENTRY_ACTIVITY);
        OpenExtraUtils.addCallApiPoint(ctx.getOpenExtraData(), "im");
        for (RemoteHostInfo info : RemoteHostInfo.remoteHosts(activityRef.get(), strategy)) {
            // The contact-share level is fixed at 1 rather than taken from the request.
            if (info.supports(TYPE_IM, 1)) {
                ctx.remoteRequestEntry = info.entryFor(TYPE_IM);
                ctx.remotePackageName = info.packageName();
                ctx.getOpenExtraData().putMobStringParam("call_host_name", info.name());
                return contactImpl.shareToContact(activityRef.get(), request, ctx);
            }
        }
        return false;
    }

    @Override
    public boolean openRecord(OpenRecord.Request request, CommonConstants.InvokeStrategy strategy) {
        OpenEventHelper.mobApiInvoke("open_record");
        RequestContext ctx = new RequestContext(clientKey, "opensdk-china-external",
                "0.2.0.11", ENTRY_ACTIVITY);
        OpenExtraUtils.addCallApiPoint(ctx.getOpenExtraData(), "open_record");
        for (RemoteHostInfo info : RemoteHostInfo.remoteHosts(activityRef.get(), strategy)) {
            // Ability 4 is the same value supportsApi accepts alongside the named types.
            if (info.supports(4, request.requireApi)) {
                ctx.remotePackageName = info.packageName();
                ctx.remoteRequestEntry = info.entryFor(4);
                ctx.getOpenExtraData().putMobStringParam("call_host_name", info.name());
                return recordImpl.openRecord(activityRef.get(), request, ctx);
            }
        }
        return false;
    }

    protected boolean authorizeWeb(Authorization.Request request, RequestContext ctx) {
        // The request carries the context's extra data into the web flow, including the "sdk" host
        // name set in authorize; this changes the caller's request object.
        request.openExtraData = ctx.getOpenExtraData();
        return this.authImpl.authorizeWeb(activityRef.get(), DouYinWebAuthorizeActivity.class, request);
    }

    @Override
    public boolean handleIntent(Intent data, IApiEventHandler handler) {
        OpenServiceManager.getInst().getService(OpenLogService.class).i(TAG, "handleIntent");
        if (handler == null) {
            return false;
        }
        if (data == null) {
            handler.onErrorIntent(data);
            return false;
        }
        Bundle bundle = data.getExtras();
        if (bundle == null) {
            handler.onErrorIntent(data);
            return false;
        }
        // Bundle.getInt yields 0 for an absent key, so 0 triggers a read of the second key; if
        // both are missing, type stays 0.
        int type = bundle.getInt("_bytedance_params_type");
        if (type == 0) {
            type = bundle.getInt("_aweme_open_sdk_params_type");
        }
        OpenServiceManager.getInst().getService(OpenLogService.class).i(TAG, "handleIntent, type=" + type);
        // Types come in pairs that share a handler: 1 and 2 go to auth, 3 and 4 to share, 9 and 10
        // to common ability. For 5 to 8, a new handler is built on each call instead of being
        // taken from dataHandlers.
        switch (type) {
            case 1:
            case 2:
                return dataHandlers.get(TYPE_AUTHORIZE).handle(type, bundle, handler);
            case 3:
            case 4:
                return dataHandlers.get(TYPE_SHARE).handle(type, bundle, handler);
            case 5:
            case 6:
                return new OpenRecordDataHandler().handle(type, bundle, handler);
            case 7:
            case 8:
                return new ImDataHandler().handle(type, bundle, handler);
            case 9:
            case 10:
                return dataHandlers.get(TYPE_IM).handle(type, bundle, handler);
            default:
                LogUtils.w(TAG, "handleIntent: unknown type " + type);
                break;
        }
        // Reached only from the default branch, so unknown types, including 0, go to the auth
        // handler with their raw value.
        return dataHandlers.get(TYPE_AUTHORIZE).handle(type, bundle, handler);
    }
}
