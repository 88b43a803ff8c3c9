/*
 * Shows a registration popup for one ad and relays the user's choice. handle registers a listener
 * with PopupManager under adId, then launches the popup through TTDelegateActivity with the id,
 * the app manage model and the ad material, and reports success right away. The listener later
 * forwards confirm, deny or cancel to the injected registration listener and logs the event tag
 * configured for that choice.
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
        ids = {0, 1, 514, 32}
)
public class RegistrationPopupAction implements ActionHandler {
    @FieldMeta(
            key = "ad_id",
            scope = "ALL"
    )
    public String adId;
    // Filled from the key app_manage_model, the same key the permission and privacy actions use
    // for their app manage model field.
    @FieldMeta(
            key = "app_manage_model",
            scope = "ALL"
    )
    public String registrationAppManageModel;
    @FieldMeta(
            key = "registration_popup_listener",
            scope = "ALL"
    )
    public PopupListener registrationPopupListener;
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

    public RegistrationPopupAction() {
    }

    @Override
    public boolean handle(Map<String, Object> params, Map<String, Object> runtimeVariables, ActionCallback handlerChain) {
        // Registration precedes the launch and uses the same adId that the launch receives.
        PopupManager.registerListener(this.adId, this.createListener());
        // Unlike the permission and privacy actions, this launch also passes materialMeta.
        TTDelegateActivity.k(this.context, this.adId, this.registrationAppManageModel, this.materialMeta);
        // Success is reported as soon as the popup is launched; the user's choice is delivered
        // later only through the listener.
        handlerChain.onSuccess(runtimeVariables);
        return true;
    }

    // Forwards the popup result to the injected listener and reports the matching event.
    private PopupListener createListener() {
        return new PopupListener() {
            @Override
            public void onConfirm() {
                // With no registration listener injected, a confirm is neither forwarded nor
                // logged, even if confirmEvent is set; deny and cancel follow the same rule.
                if (registrationPopupListener != null) {
                    registrationPopupListener.onConfirm();
                    RegistrationPopupAction.this.sendEvent(confirmEvent);
                }

            }

            @Override
            public void onDeny() {
                if (registrationPopupListener != null) {
                    registrationPopupListener.onDeny();
                    RegistrationPopupAction.this.sendEvent(denyEvent);
                }

            }

            @Override
            public void onCancel() {
                if (registrationPopupListener != null) {
                    registrationPopupListener.onCancel();
                    RegistrationPopupAction.this.sendEvent(cancelEvent);
                }

            }
        };
    }

    // Logs only when materialMeta is non-null and the tag is non-empty; for example a null
    // confirmEvent means a confirm logs nothing. context is put into the extra data even when it
    // is null.
    private void sendEvent(String eventTag) {
        if (this.materialMeta != null && !TextUtils.isEmpty(eventTag)) {
            HashMap<String, Object> extraData = new HashMap<>();
            extraData.put("material_meta", this.materialMeta);
            extraData.put("context", this.context);
            EventLogger.logEvent(eventTag, this.materialMeta.getLogData(), extraData);
        }

    }
}
