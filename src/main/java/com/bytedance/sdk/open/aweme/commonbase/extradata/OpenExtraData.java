/*
 * Collects a timeline of named timestamps and a JSON object of extra report parameters for one SDK
 * call, and converts to and from JSON with Gson. Each added time point is reported at once through
 * OpenExtraUtils.mobEvent, which reads the whole current list and parameter set. Parameters must
 * therefore be put before the point whose event should carry them. The isProcessed flag lets the
 * response side handle this data only once.
 */
package com.bytedance.sdk.open.aweme.commonbase.extradata;

import com.bytedance.sdk.open.aweme.utils.GsonUtil;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONObject;

public class OpenExtraData {
    /**
     * 该数据是否已经处理过了，如果处理过就设置为true，
     * 如果isProcessed为true就不再处理
     */
    @SerializedName("open_is_processed")
    public boolean isProcessed = false;

    @SerializedName("open_time_points")
    private ArrayList<OpenTimePoint> timePoints = new ArrayList<>();

    @SerializedName("open_mob_params")
    private JSONObject mobParams = new JSONObject();

    /**
     * Adds the point and immediately reports an event that includes it.
     */
    public void addTimePoint(OpenTimePoint point) {
        timePoints.add(point);
        OpenExtraUtils.mobEvent(this, point);
    }

    public void addTimePoint(OpenTimePoint point, JSONObject jsonObject) {
        synchronized (this) {
            timePoints.add(point);
        }
        OpenExtraUtils.mobEvent(this, point, jsonObject);
    }

    /**
     * Any parse failure yields null instead of throwing.
     */
    public static OpenExtraData formJson(String openExtra) {
        try {
        return GsonUtil.fromJson(openExtra, OpenExtraData.class);
        } catch (Exception e) {
        return null;
        }
        }

    public void addTimePoint(String point, JSONObject jsonObject) {
        // Stamps the point with the current wall-clock time in milliseconds.
        addTimePoint(new OpenTimePoint(point, System.currentTimeMillis()),
                jsonObject);
    }

    public void addTimePoints(String point) {
        addTimePoint(new OpenTimePoint(point, System.currentTimeMillis()));
    }

    public JSONObject getMobParam() {
        return mobParams;
    }

    public ArrayList<OpenTimePoint> getTimePoints() {
        return timePoints;
    }

    public void putMobIntParam(String key, int value) {
        try {
            // A failing put, for example with a null key, is ignored, so the parameter is simply
            // absent from later events.
            mobParams.put(key, value);
        } catch (Exception ignored) {

        }
    }

    public void putMobStringParam(String key, String value) {
        try {
            mobParams.put(key, value);
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns an empty string if Gson serialization throws.
     */
    public String toJson() {
        try {
            return GsonUtil.toJson(this);
        } catch (Exception e) {
            return "";
        }
    }

}
