/*
 * Pairs a stage name with its timestamp in milliseconds, serialized by Gson under the keys point
 * and time.
 */
package com.bytedance.sdk.open.aweme.commonbase.extradata;

import com.google.gson.annotations.SerializedName;

public class OpenTimePoint {
    @SerializedName("point")
    private String point;

    @SerializedName("time")
    private long time;

    public OpenTimePoint(String point, long time){
        this.point = point;
        this.time = time;
    }

    public String getPoint() {
        return point;
    }

    public long getTime() {
        return time;
    }

}
