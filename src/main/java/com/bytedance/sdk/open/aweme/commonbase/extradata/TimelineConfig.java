/*
 * Describes extra durations to report, read from a settings value: each DurationStage gives the
 * output key and the start and end stage names whose times are subtracted.
 */
package com.bytedance.sdk.open.aweme.commonbase.extradata;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TimelineConfig {
    @SerializedName("custom_duration_stage")
    public ArrayList<DurationStage> customDurationStages = new ArrayList<>();

    public class DurationStage {
        @SerializedName("param_key")
        public String paramKey;
        @SerializedName("start")
        public String start;
        @SerializedName("end")
        public String end;
    }
}
