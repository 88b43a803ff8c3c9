/*
 * Forwards a cancel action to rewardDialogCallback.onCancel and then reports onSuccess. With no
 * callback set it reports onFailure with null instead, and handle returns true either way.
 */
package com.lorradex.actionhandler;

import com.lorradex.callback.ActionCallback;
import com.lorradex.handler.ActionHandler;
import com.lorradex.inject.GdtConfigHelper;
import com.lorradex.inject.Subscribe;
import com.lorradex.meta.ClassMetadata;
import com.lorradex.reward.RewardDialogCallback;

import java.util.Map;

@Subscribe
@ClassMetadata(value = {0, 1, 514, 494})
public class RewardDialogCancelHandler implements ActionHandler{
    @GdtConfigHelper(key = "reward_dialog_callback", scope = "ALL")
    public RewardDialogCallback rewardDialogCallback;
    @Override
    public boolean handle(Map<String, Object> params, Map<String, Object> args, ActionCallback callback) {
        // A missing callback is the only failure case here.
        if (rewardDialogCallback == null) {
            callback.onFailure(args, null);
            return true;
        }
        rewardDialogCallback.onCancel();
        callback.onSuccess(args);
        return true;
    }
}
