/*
 * Shows a privacy popup for one ad and relays the user's choice. handle registers a listener with
 * PopupManager under adId, launches the popup through TTDelegateActivity.l with the same id and
 * the app manage model, then reports success immediately. The listener later forwards confirm,
 * deny or cancel to the injected privacy listener and logs the event tag set for that choice.
 */
package com.lorradex.actionhandler;

import android.content.Context;
import android.text.TextUtils;

import com.lorradex.adconfig.Ad;
import com.adsdk.handler.ActionHandler;
import com.adsdk.callback.ActionCallback;
import com.adsdk.popup.PopupManager;
import com.adsdk.popup.PopupManager.PopupListener;
import com.adsdk.annotation.ClassMeta;
import com.adsdk.annotation.FieldMeta;
import com.adsdk.metadata.ClassMetadata;
import com.adsdk.event.EventLogger;
import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;

import java.util.HashMap;
import java.util.Map;

@ClassMeta
@ClassMetadata(
        ids = {0, 1, 514, 37}
)
public class PrivacyPopupAction implements ActionHandler {
    @FieldMeta(
            key = "ad_id",
            scope = "ALL"
    )
    public String adId;
    @FieldMeta(
            key = "app_manage_model",
            scope = "ALL"
    )
    public String appManageModel;
    @FieldMeta(
            key = "privacy_popup_listener",
            scope = "ALL"
    )
    public PopupListener privacyPopupListener;
    @FieldMeta(
            key = "confirm_event",
            scope = "ALL"
    )
    public String confirmEvent;
    @FieldMeta(
            key = "deny_event",
            scope = "ALL"
    )
    public String denyEvent;
    @FieldMeta(
            key = "cancel_event",
            scope = "ALL"
    )
    public String cancelEvent;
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

    public PrivacyPopupAction() {
    }

    @Override
    public boolean handle(Map<String, Object> params, Map<String, Object> runtimeVariables, ActionCallback handlerChain) {
        // The listener is registered before the launch call, keyed by the same adId that the
        // launch is given.
        PopupManager.registerListener(this.adId, this.createListener());
        TTDelegateActivity.l(this.context, this.adId, this.appManageModel);
        // Success does not wait for the user's choice; that result comes later only through the
        // registered listener.
        handlerChain.onSuccess(runtimeVariables);
        return true;
    }

    // Forwards the popup result to the injected listener and reports the matching event.
    private PopupListener createListener() {
        return new PopupListener() {
            @Override
            public void onConfirm() {
                // If no privacy listener was injected, the choice is ignored and no event is
                // logged even when confirmEvent is set; the deny and cancel handlers follow the
                // same rule.
                if (privacyPopupListener != null) {
                    privacyPopupListener.onConfirm();
                    PrivacyPopupAction.this.sendEvent(confirmEvent);
                }

            }

            @Override
            public void onDeny() {
                if (privacyPopupListener != null) {
                    privacyPopupListener.onDeny();
                    PrivacyPopupAction.this.sendEvent(denyEvent);
                }

            }

            @Override
            public void onCancel() {
                if (privacyPopupListener != null) {
                    privacyPopupListener.onCancel();
                    PrivacyPopupAction.this.sendEvent(cancelEvent);
                }

            }
        };
    }

    // Nothing is logged when materialMeta is null or the tag is null or empty; for example an
    // empty cancelEvent makes a cancel produce no log. A null context is still added to the extra
    // data.
    private void sendEvent(String eventTag) {
        if (this.materialMeta != null && !TextUtils.isEmpty(eventTag)) {
            HashMap<String, Object> extraData = new HashMap<>();
            extraData.put("material_meta", this.materialMeta);
            extraData.put("context", this.context);
            EventLogger.logEvent(eventTag, this.materialMeta.getLogData(), extraData);
        }

    }
}
