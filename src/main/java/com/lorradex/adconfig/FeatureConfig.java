/*
 * Holds three limits in process-wide static fields, where -1 means unset. loadFromJson resets all
 * three and then reads them from the nested path app_common_config.med_fea_cf. loadFromStore and
 * saveToStore move the same three values to and from a RemotePreferencesHost under keys prefixed
 * med_fea_cf_. The getters just return the current static values.
 */
package com.lorradex.adconfig;

import com.lorradex.annotation.ClassMetadata;
import com.elrelia.RemotePreferencesHost;

import org.json.JSONObject;

@ClassMetadata(value = {0, 1, 376, 1833})
public class FeatureConfig {
    public static int avgHoldTimeLimit1 = -1;
    public static int avgHoldTimeLimit2 = -1;
    public static int minShowLimit = -1;

    public static void loadFromJson(JSONObject data) {
        // The reset comes first, so null data or a missing object at any level leaves all three at
        // -1 instead of keeping values from an earlier load.
        avgHoldTimeLimit1 = -1;
        avgHoldTimeLimit2 = -1;
        minShowLimit = -1;

        if(data == null) {
            return;
        }

        JSONObject cfg = data.optJSONObject("app_common_config");
        if(cfg == null) {
            return;
        }

        JSONObject medFeaCfg = cfg.optJSONObject("med_fea_cf");
        if(medFeaCfg == null) {
            return;
        }

        // A missing key gives -1. For example,
        // {"app_common_config":{"med_fea_cf":{"min_show_limit":3}}} sets minShowLimit to 3 and
        // leaves both hold-time limits at -1.
        avgHoldTimeLimit1 = medFeaCfg.optInt("avg_hold_time_limit1", -1);
        avgHoldTimeLimit2 = medFeaCfg.optInt("avg_hold_time_limit2", -1);
        minShowLimit = medFeaCfg.optInt("min_show_limit", -1);
    }

    // Passes -1 as the default for each key and does not reset first. ss must be non-null.
    public static void loadFromStore(RemotePreferencesHost ss) {
        avgHoldTimeLimit1 = ss.getInt("med_fea_cf_avg_hold_time_limit1", -1);
        avgHoldTimeLimit2 = ss.getInt("med_fea_cf_avg_hold_time_limit2", -1);
        minShowLimit = ss.getInt("med_fea_cf_min_show_limit", -1);
    }

    // Stores the current values as they are, -1 included, under the same keys that loadFromStore
    // reads.
    public static void saveToStore(RemotePreferencesHost ss) {
        ss.putInt("med_fea_cf_avg_hold_time_limit1", avgHoldTimeLimit1);
        ss.putInt("med_fea_cf_avg_hold_time_limit2", avgHoldTimeLimit2);
        ss.putInt("med_fea_cf_min_show_limit", minShowLimit);
    }

    public static int getAvgHoldTimeLimit1() {
        return avgHoldTimeLimit1;
    }

    public static int getAvgHoldTimeLimit2() {
        return avgHoldTimeLimit2;
    }

    public static int getMinShowLimit() {
        return minShowLimit;
    }
}
