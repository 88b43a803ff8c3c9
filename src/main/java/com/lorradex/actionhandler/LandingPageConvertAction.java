/*
 * Runs a landing-page conversion once its injected fields pass a presence check: it builds a
 * LandingPageConverter from the ad material, context, flags, runtime variables and the callback,
 * executes it, and reports the result through the callback. When the check fails nothing is built
 * and only onFailure is sent. handle returns true on every path.
 */
package com.lorradex.actionhandler;

import android.content.Context;

import com.lorradex.adconfig.Ad;
import com.adsdk.handler.ActionHandler;
import com.adsdk.callback.ActionCallback;
import com.adsdk.annotation.ClassMeta;
import com.adsdk.annotation.FieldMeta;
import com.adsdk.convert.LandingPageConverter;
import com.adsdk.metadata.ClassMetadata;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@ClassMeta
@ClassMetadata(
        ids = {0, 1, 514, 84}
)
public class LandingPageConvertAction implements ActionHandler {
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
    @FieldMeta(
            key = "event_tag",
            scope = "ALL"
    )
    public String eventTag;
    @FieldMeta(
            key = "convert_from_landing_page",
            scope = "ALL"
    )
    public boolean convertFromLandingPage;
    @FieldMeta(
            key = "wc_miniapp_info",
            scope = "ALL"
    )
    public JSONObject wcMiniappInfo;
    @FieldMeta(
            key = "landing_page_source",
            scope = "ALL"
    )
    public int landingPageSource;

    public LandingPageConvertAction() {
    }

    @Override
    public boolean handle(Map<String, Object> params, Map<String, Object> runtimeVariables, ActionCallback handlerChain) {
        // Missing data fails the action through the callback rather than by throwing.
        if (!this.isRequiredDataPresent()) {
            handlerChain.onFailure(runtimeVariables, null);
            return true;
        } else {
            LandingPageConverter converter = new LandingPageConverter(this.materialMeta, this.context, this.convertFromLandingPage, this.eventTag, runtimeVariables, handlerChain, this.landingPageSource, false);
            // execute receives a new empty map, not runtimeVariables; the converter already holds
            // runtimeVariables and handlerChain from its constructor.
            if (converter.execute(new HashMap())) {
                handlerChain.onSuccess(runtimeVariables);
            } else {
                handlerChain.onFailure(runtimeVariables, null);
            }

            return true;
        }
    }

    // materialMeta, context and wcMiniappInfo must all be non-null; the first null found returns
    // false, so a null context gives false whatever wcMiniappInfo holds.
    private boolean isRequiredDataPresent() {
        if (this.materialMeta == null) {
            return false;
        } else if (this.context == null) {
            return false;
        } else {
            return this.wcMiniappInfo != null;
        }
    }
}
