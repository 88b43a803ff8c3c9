package com.lorradex.zt;

import org.json.JSONObject;

/**
 * Supplies an ad's JSON on demand for AdModel.getJsonData.
 */
public interface JsonProvider {
    JSONObject toJson();
}
