/*
 * Holds a playable reward type parsed from JSON, plus static helpers that read an ad's playable
 * config and material size. The effective reward type also depends on the runtime reward token and
 * the ad's custom-reward flag.
 */
package com.lorradex.adconfig;

import android.text.TextUtils;

import com.lorradex.annotation.ClassMetadata;
import com.lorradex.adcallback.CallbackWrapper;
import com.lorradex.material.MaterialSize;

import org.json.JSONException;
import org.json.JSONObject;

@ClassMetadata(value = {0, 1, 376, 1617})
public class PlayableConfig {
    // Stays 0 when the constructor gets null JSON or the playable_reward_type key is missing.
    public int playableRewardType = 0;

    public PlayableConfig(JSONObject json) {
        if (json == null) {
            return;
        }
        this.playableRewardType = json.optInt("playable_reward_type", 0);
    }

    // Returns 1 when the material size ("<width>x<height>") is wider than tall, else 0.
    public static int getMaterialOrientation(Ad ad) {
        String str;
        MaterialSize mt = AdUtils.getMaterialSize(ad);
        if (mt != null) {
            str = mt.getResolution();
        } else {
            str = null;
        }
        // Parts after the second one are ignored, so "1280x720x3" gives 1. A non-numeric part such
        // as "1280xabc" throws, is caught and gives 0. Equal sides such as "720x720" also give 0.
        try {
            if (TextUtils.isEmpty(str)) {
                return 0;
            }
            String[] split = str.split("x");
            if (split.length < 2) {
                return 0;
            }
            if (Integer.parseInt(split[0]) > Integer.parseInt(split[1])) {
                return 1;
            }
        } catch (Exception ignored) {
        }
        return 0;
    }

    private static PlayableConfig getPlayableConfig(Ad ad) {
        if (ad == null) {
            return null;
        }
        return ad.getPlayableConfig();
    }

    // Returns 0 when there is no ad or config, or when the stored type is outside 0..1. Otherwise
    // it returns 1 if the runtime reward token is empty and the ad has no custom reward, and the
    // stored type if not. For example, stored 0 with an empty token and no custom reward gives 1.
    public static int getPlayableRewardType(Ad ad) {
        PlayableConfig playableConfig = getPlayableConfig(ad);
        if (playableConfig == null) {
            return 0;
        }
        if (playableConfig.playableRewardType < 0 || playableConfig.playableRewardType > 1) {
            return 0;
        }
        return (TextUtils.isEmpty(CallbackWrapper.getRuntimeState().getRewardToken()) && !AdFlags.hasCustomReward(ad)) ? 1 : playableConfig.playableRewardType;
    }

    // Only JSONException is caught. A null json throws NullPointerException to the caller.
    public void writeToJson(JSONObject json) {
        try {
            json.put("playable_reward_type", this.playableRewardType);
        } catch (JSONException ignored) {
        }
    }
}
