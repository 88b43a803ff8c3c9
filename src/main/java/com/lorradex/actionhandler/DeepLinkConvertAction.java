/*
 * Runs a deep-link conversion from values injected into its public fields: the app_info JSON is
 * parsed into an AppInfo2 that feeds a DownloadConverter, the deep_link JSON becomes a
 * DeepLinkModel, and both go into a ConvertTask that receives every remaining field before it
 * executes. handle only reads these fields and never assigns them, so they must be set before it
 * is called. The task's outcome is reported through the callback, while handle itself returns true
 * either way.
 */
package com.lorradex.actionhandler;

import android.content.Context;

import com.lorradex.adconfig.AppInfo2;
import com.lorradex.adconfig.Ad;
import com.lorradex.adconfig.DeepLinkModel;
import com.adsdk.parser.AppInfoParser;
import com.adsdk.handler.ActionHandler;
import com.adsdk.callback.ActionCallback;
import com.adsdk.pip.PipController;
import com.adsdk.annotation.ClassMeta;
import com.adsdk.annotation.FieldMeta;
import com.adsdk.convert.ConvertTask;
import com.adsdk.convert.DownloadConverter;
import com.adsdk.download.ITTInnerDownloadAdapter;
import com.adsdk.metadata.ClassMetadata;

import java.util.Map;

import org.json.JSONObject;

@ClassMeta
@ClassMetadata(
        ids = {0, 1, 514, 493}
)
public class DeepLinkConvertAction implements ActionHandler {
    @FieldMeta(
            key = "app_info",
            scope = "ALL"
    )
    public JSONObject appInfo;
    @FieldMeta(
            key = "deep_link",
            scope = "ALL"
    )
    public JSONObject deepLink;
    @FieldMeta(
            key = "event_tag",
            scope = "ALL"
    )
    public String eventTag;
    @FieldMeta(
            key = "convert_tag",
            scope = "ALL"
    )
    public String convertTag;
    @FieldMeta(
            key = "material_meta",
            scope = "ALL"
    )
    public Ad materialMeta;
    @FieldMeta(
            key = "context",
            scope = "ALL"
    )
    public Context context;
    // Marked volatile so that a value written from another thread is seen when handle copies it
    // into the task.
    @FieldMeta(
            key = "is_click_button",
            scope = "ALL"
    )
    public volatile boolean isClickButton;
    @FieldMeta(
            key = "convert_from_downloader",
            scope = "ALL"
    )
    public boolean convertFromDownloader;
    @FieldMeta(
            key = "download_adapter",
            scope = "ALL"
    )
    public ITTInnerDownloadAdapter downloadAdapter;
    @FieldMeta(
            key = "convert_from_landing_page",
            scope = "ALL"
    )
    public boolean convertFromLandingPage;
    @FieldMeta(
            key = "pip_controller",
            scope = "ALL"
    )
    public PipController pipController;

    public DeepLinkConvertAction() {
    }

    @Override
    public boolean handle(Map<String, Object> params, Map<String, Object> runtimeVariables, ActionCallback handlerChain) {
        AppInfo2 appInfo2 = AppInfoParser.parse(this.appInfo);
        // The converter and the task below get the same runtimeVariables map that execute later
        // receives, so all three work on one shared map.
        DownloadConverter downloadConverter = new DownloadConverter(appInfo2, this.context, this.materialMeta, runtimeVariables);
        downloadConverter.setEventTag(this.eventTag);
        DeepLinkModel deepLinkModel = new DeepLinkModel(this.deepLink);
        ConvertTask convertTask = new ConvertTask(downloadConverter, this.materialMeta, this.eventTag, deepLinkModel, this.context, runtimeVariables, false, false);
        convertTask.setConvertFromDownloader(this.convertFromDownloader);
        convertTask.setConvertFromLandingPage(this.convertFromLandingPage);
        convertTask.setDownloadAdapter(this.downloadAdapter);
        convertTask.setConvertTag(this.convertTag);
        convertTask.setPipController(this.pipController);
        convertTask.setClickButton(this.isClickButton);
        // A true result from execute selects onSuccess; false selects onFailure with a null second
        // argument, and both calls receive runtimeVariables.
        if (convertTask.execute(runtimeVariables)) {
            handlerChain.onSuccess(runtimeVariables);
        } else {
            handlerChain.onFailure(runtimeVariables, null);
        }

        // Returns true on both branches, so callers learn the outcome only through the callback.
        return true;
    }
}
