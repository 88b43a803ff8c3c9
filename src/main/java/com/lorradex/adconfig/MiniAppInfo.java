// Missing from the tree; only what the com.lorradex files in the build use.
package com.lorradex.adconfig;

import org.json.JSONObject;

public class MiniAppInfo {
    public static MiniAppInfo fromJson(JSONObject json) {
        return json == null ? null : new MiniAppInfo();
    }
}
