/*
 * Reads self reward callback settings from a JSON object and writes them back into a target
 * object. Getters expose the two parsed values.
 */
package com.lorradex.adconfig;

import com.lorradex.annotation.ClassMetadata;

import org.json.JSONException;
import org.json.JSONObject;

@ClassMetadata(value = {0, 1, 376, 615})
public class RewardCallbackConfig {
    public boolean enableRewardCallback;
    public int browseDurationLimit;

    // obj must be non-null. The flag defaults to false and the browse duration limit to 10 when
    // their keys are missing.
    public RewardCallbackConfig(JSONObject obj) {
        this.enableRewardCallback = obj.optBoolean("enable_reward_callback");
        this.browseDurationLimit = obj.optInt("browse_duration_limit", 10);
    }

    public boolean isEnableRewardCallback() {
        return this.enableRewardCallback;
    }

    public int getBrowseDurationLimit() {
        return this.browseDurationLimit;
    }

    // Nests both values under self_reward_callback, replacing any existing entry. The constructor
    // reads these keys flat, so re-reading this output means passing
    // target.optJSONObject("self_reward_callback").
    public void writeToJson(JSONObject target) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("enable_reward_callback", isEnableRewardCallback());
            jsonObject.put("browse_duration_limit", getBrowseDurationLimit());
            target.put("self_reward_callback", jsonObject);
        } catch (JSONException ignored) {
        }
    }
}
