/*
 * Shows a permission popup for one ad and relays the user's choice. handle registers a listener
 * with PopupManager under adId, launches the popup through TTDelegateActivity with the same id and
 * the app manage model, then reports success at once. The registered listener later passes
 * confirm, deny or cancel to the injected listener and logs the event tag configured for that
 * choice.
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
        ids = {0, 1, 514, 23}
)
public class PermissionPopupAction implements ActionHandler {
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
            key = "permission_popup_listener",
            scope = "ALL"
    )
    public PopupListener permissionPopupListener;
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

    public PermissionPopupAction() {
    }

    @Override
    public boolean handle(Map<String, Object> params, Map<String, Object> runtimeVariables, ActionCallback handlerChain) {
        // Registration happens before the launch call and uses the same adId that the launch
        // receives.
        PopupManager.registerListener(this.adId, this.createListener());
        TTDelegateActivity.k(this.context, this.adId, this.appManageModel);
        // Success is sent right after launching, without waiting for the user; the choice arrives
        // later only through the listener.
        handlerChain.onSuccess(runtimeVariables);
        return true;
    }

    // Forwards the popup result to the injected listener and reports the matching event.
    private PopupListener createListener() {
        return new PopupListener() {
            @Override
            public void onConfirm() {
                // Without an injected listener the choice is dropped and no event is logged, even
                // when confirmEvent is set; onDeny and onCancel behave the same way.
                if (permissionPopupListener != null) {
                    permissionPopupListener.onConfirm();
                    PermissionPopupAction.this.sendEvent(confirmEvent);
                }

            }

            @Override
            public void onDeny() {
                if (permissionPopupListener != null) {
                    permissionPopupListener.onDeny();
                    PermissionPopupAction.this.sendEvent(denyEvent);
                }

            }

            @Override
            public void onCancel() {
                if (permissionPopupListener != null) {
                    permissionPopupListener.onCancel();
                    PermissionPopupAction.this.sendEvent(cancelEvent);
                }

            }
        };
    }

    // Logs only when materialMeta is non-null and the tag is neither null nor empty; for example a
    // null denyEvent makes a deny log nothing. context is put into the extra data even when it is
    // null.
    private void sendEvent(String eventTag) {
        if (this.materialMeta != null && !TextUtils.isEmpty(eventTag)) {
            HashMap<String, Object> extraData = new HashMap<>();
            extraData.put("material_meta", this.materialMeta);
            extraData.put("context", this.context);
            EventLogger.logEvent(eventTag, this.materialMeta.getLogData(), extraData);
        }

    }
}
