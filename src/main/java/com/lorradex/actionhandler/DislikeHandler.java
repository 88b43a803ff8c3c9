/*
 * Shows a dislike UI for an ad. outerDislike is preferred, then adDislike, and otherwise context
 * and materialMeta go to TTDelegateActivity.k. Every path reports onSuccess and returns true.
 */
package com.lorradex.actionhandler;

import android.app.Dialog;
import android.content.Context;

import com.lorradex.adconfig.Ad;
import com.lorradex.callback.ActionCallback;
import com.lorradex.dislike.AdDislike;
import com.lorradex.handler.ActionHandler;
import com.lorradex.inject.GdtConfigHelper;
import com.lorradex.inject.Subscribe;
import com.lorradex.meta.ClassMetadata;
import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;

import java.util.Map;

@Subscribe
@ClassMetadata(value = {0, 1, 514, 59})
public class DislikeHandler implements ActionHandler {
    @GdtConfigHelper(key = "outer_dislike", scope = "ALL")
    public Dialog outerDislike;
    @GdtConfigHelper(key = "ad_dislike", scope = "ALL")
    public AdDislike adDislike;
    @GdtConfigHelper(key = "context", scope = "ALL")
    public Context context;
    @GdtConfigHelper(key = "material_meta", scope = "ALL")
    public Ad materialMeta;
    @Override
    public boolean handle(Map<String, Object> params, Map<String, Object> args, ActionCallback callback) {
        // When both dialogs are set only outerDislike is shown, and adDislike is ignored.
        if (outerDislike != null) {
            outerDislike.show();
            callback.onSuccess(args);
            return true;
        }
        if (adDislike != null) {
            adDislike.show();
            callback.onSuccess(args);
            return true;
        }
        // Reached only when both dialogs are null; success is reported next because no result of k
        // is checked.
        TTDelegateActivity.k(context, materialMeta);
        callback.onSuccess(args);
        return true;
    }
}
