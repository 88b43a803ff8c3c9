/*
 * Typed holder for config JSON: the four fields carry JsonKey annotations naming the keys csensor,
 * clk, show and tsensor, and nothing in this class assigns them.
 */
package com.dalrilor.fusion;

import org.json.JSONObject;

public class ConfigModel extends JsonModel {

    @JsonKey(key = "csensor")
    private CsensorConfig csensorConfig;
    @JsonKey(key = "clk")
    private ClickConfig clickConfig;
    @JsonKey(key = "show")
    private ShowConfig showConfig;
    @JsonKey(key = "tsensor")
    private TsensorConfig tsensorConfig;

    public ConfigModel(JSONObject object) {
        // No parsing happens here; the object goes straight to JsonModel, and the getters return
        // whatever those fields hold.
        super(object);
    }

    public CsensorConfig getCsensorConfig() {
        return csensorConfig;
    }

    public ClickConfig getClickConfig() {
        return clickConfig;
    }

    public ShowConfig getShowConfig() {
        return showConfig;
    }

    public TsensorConfig getTsensorConfig() {
        return tsensorConfig;
    }
}
