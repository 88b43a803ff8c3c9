/*
 * Lazily creates one shared static JSONObject and, on each call, refreshes its use_mediation key
 * from NetworkState before returning that same instance. If the refresh fails, it logs the error
 * rather than throwing.
 */
package com.lorradex.telemetry;

import com.lorradex.annotation.ClassMetadata;
import com.lorradex.oj.AppLog;
import com.lorradex.state.NetworkState;

import org.json.JSONObject;

@ClassMetadata(value = {0, 1, 699, 21})
public class EnvInfo {

    public static JSONObject envJson;

    public static JSONObject getEnvJson() {
        if (envJson == null) {
            envJson = new JSONObject();
        }
        try {
            envJson.put("use_mediation", NetworkState.getInstance().isMediationEnabled());
        } catch (Throwable e) {
            AppLog.error("Tmee_TTEnvUtils", "getEvnJson error:" + e.toString());
        }
        return envJson;
    }
}
