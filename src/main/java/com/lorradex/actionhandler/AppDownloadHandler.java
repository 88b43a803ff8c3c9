/*
 * Handles a download action for an ad. isDownloadReady first checks that the ad, context, download
 * URL, event tag and popup manager are present, and fills an empty URL from the app JSON. handle
 * then builds an AppDownloadModel from the annotated fields and the call's args, sets its flags,
 * listener and download config, and passes it with the PiP controller to a DownloadLauncher. The
 * outcome reaches the caller only through the callback, since handle returns true on every path.
 */
package com.lorradex.actionhandler;

import android.content.Context;
import android.text.TextUtils;

import com.lorradex.adconfig.AppInfo2;
import com.lorradex.adconfig.Ad;
import com.lorradex.adconfig.DownloadConfig;
import com.lorradex.callback.ActionCallback;
import com.lorradex.downloadapi.DownloadStatusChangeListener;
import com.lorradex.downloadmodel.AppDownloadModel;
import com.lorradex.downloadmodel.DownloadModel;
import com.lorradex.handler.ActionHandler;
import com.lorradex.inject.GdtConfigHelper;
import com.lorradex.inject.Subscribe;
import com.lorradex.landing.LandingPageConverter;
import com.lorradex.launcher.DownloadLauncher;
import com.lorradex.meta.ClassMetadata;
import com.lorradex.pip.PipController;
import com.lorradex.popup.DownloadPopupManager;
import com.lorradex.util.AppInfoParser;

import java.util.Map;

import org.json.JSONObject;

@Subscribe
@ClassMetadata(value = {0, 1, 514, 51})
public class AppDownloadHandler implements ActionHandler {
    @GdtConfigHelper(key = "material_meta", scope = "ALL")
    public Ad materialMeta;
    @GdtConfigHelper(key = "download_conf", scope = "ALL")
    public JSONObject downloadConf;
    @GdtConfigHelper(key = "context", scope = "ALL")
    public Context context;
    @GdtConfigHelper(key = "download_url", scope = "ALL")
    public String downloadUrl;
    @GdtConfigHelper(key = "enable_update_download_model", scope = "ALL")
    public boolean enableUpdateDownloadModel;
    @GdtConfigHelper(key = "download_status_listener", scope = "ALL")
    public DownloadStatusChangeListener downloadStatusListener;
    @GdtConfigHelper(key = "event_tag", scope = "ALL")
    public String eventTag;
    @GdtConfigHelper(key = "app", scope = "ALL")
    public JSONObject app;
    @GdtConfigHelper(key = "dialog_to_landing_page_convert", scope = "ALL")
    public LandingPageConverter dialogToLandingPageConvert;

    // The volatile flags are read once per handle call and copied into the model as booleans, so a
    // change made while launch runs does not alter that call's model.
    @GdtConfigHelper(key = "is_open_market_intercept_for_dsp", scope = "ALL")
    public volatile boolean isOpenMarketInterceptForDsp;
    @GdtConfigHelper(key = "convert_from_landing_page", scope = "ALL")
    public volatile boolean convertFromLandingPage = false;
    @GdtConfigHelper(key = "is_click_button", scope = "ALL")
    public volatile boolean isClickButton;
    @GdtConfigHelper(key = "pip_controller", scope = "ALL")
    public PipController pipController;
    // Stays 0 unless something sets it, and is passed unchanged to setNeedCheckCompliance.
    @GdtConfigHelper(key = "need_check_compliance", scope = "ALL")
    public int needCheckCompliance = 0;
    @GdtConfigHelper(key = "download_popup_manager", scope = "ALL")
    public DownloadPopupManager downloadPopupManager;

    @Override
    public boolean handle(Map<String, Object> params, Map<String, Object> args, ActionCallback callback) {
        // This check must run before the model is built, because it may write downloadUrl from
        // app. When it fails, onFailure gets a null second argument and nothing is launched.
        if (!isDownloadReady()) {
            callback.onFailure(args, null);
            return true;
        }
        // This value is read from the call's args and sent along with the DSP market-intercept
        // flag.
        int a11yTransparentFocus = DownloadModel.getA11yTransparentFocus(args);
        // The model is built anew on each call from the current field values, so it takes the
        // downloadUrl that isDownloadReady may just have filled.
        DownloadModel appDownloadExtraParam = new AppDownloadModel(materialMeta, context, eventTag, downloadPopupManager, downloadUrl, enableUpdateDownloadModel, args,false);

        appDownloadExtraParam.setClickButton(isClickButton);
        appDownloadExtraParam.setOpenMarketIntercept(isOpenMarketInterceptForDsp, a11yTransparentFocus);

        appDownloadExtraParam.setDownloadStatusListener(downloadStatusListener);

        appDownloadExtraParam.setConvertFromLandingPage(convertFromLandingPage);
        appDownloadExtraParam.setNeedCheckCompliance(needCheckCompliance);
        appDownloadExtraParam.setDialogToLandingPageConvert(dialogToLandingPageConvert);
        // A new DownloadConfig wraps downloadConf on every call.
        appDownloadExtraParam.setDownloadConfig(new DownloadConfig(downloadConf));

        DownloadLauncher downloadHandler = new DownloadLauncher(appDownloadExtraParam, pipController);

        // launch's boolean picks the callback: true gives onSuccess and false gives onFailure with
        // null, while handle still returns true.
        if (downloadHandler.launch(args)) {
            callback.onSuccess(args);
        } else {
            callback.onFailure(args, null);
        }
        return true;
    }

    // The checks run in the order ad, context, URL, event tag, popup manager, and the method
    // returns false at the first missing item; only the URL has a fallback.
    private boolean isDownloadReady() {
        if (materialMeta == null) {
            return false;
        }
        if (context == null) {
            return false;
        }
        // Example: downloadUrl is null and app parses to info with a non-empty URL, so the field
        // is overwritten and the check passes; later calls keep that value and skip parsing. A
        // null parse result or an empty URL gives false.
        if (TextUtils.isEmpty(downloadUrl)) {
            // 未注入下载地址时从 app 信息中读取
            AppInfo2 appInfo  = AppInfoParser.parse(app);
            if (appInfo != null) {
                downloadUrl = appInfo.getDownloadUrl();
            }
            if (TextUtils.isEmpty(downloadUrl)) {
                return false;
            }
        }
        if (TextUtils.isEmpty(eventTag)) {
            return false;
        }
        if (downloadPopupManager == null) {
            return false;
        }
        return true;
    }
}
