/*
 * Opens the ad's material through MaterialOpener.open when both the ad and a context are set, then
 * reports onSuccess. Otherwise it reports onFailure with null, and handle returns true on both
 * paths.
 */
package com.lorradex.actionhandler;

import android.content.Context;

import com.lorradex.adconfig.Ad;
import com.lorradex.callback.ActionCallback;
import com.lorradex.handler.ActionHandler;
import com.lorradex.inject.GdtConfigHelper;
import com.lorradex.inject.Subscribe;
import com.lorradex.material.MaterialOpener;
import com.lorradex.meta.ClassMetadata;

import java.util.Map;

@Subscribe
@ClassMetadata(value = {0, 1, 514, 118})
public class MaterialOpenHandler implements ActionHandler {
    @GdtConfigHelper(key = "material_meta", scope = "ALL")
    public Ad materialMeta;
    @GdtConfigHelper(key = "context", scope = "ALL")
    public Context context;
    @Override
    public boolean handle(Map<String, Object> params, Map<String, Object> args, ActionCallback callback) {
        if (materialMeta == null || context == null) {
            callback.onFailure(args, null);
            return true;
        }
        MaterialOpener.open(context, materialMeta);
        // Success is reported once open returns; an exception thrown by open would skip the
        // callback.
        callback.onSuccess(args);
        return true;
    }
}
