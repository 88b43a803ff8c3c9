/*
 * Records the stage timestamps of one SDK ability call and reports a dysdk_call_timeline event
 * each time a stage is added. The add*Point helpers stamp the named stages: the API call, the
 * hand-off to the host app, host launch and end, the host calling the SDK back, and completion.
 * Each event carries every mob parameter, the stages sorted by time, and durations between pairs
 * of stages. These pairs come from a fixed table and from a remotely configured list.
 * handleOpenExtraData closes the timeline once per response by adding error details and the
 * completion point.
 */
package com.bytedance.sdk.open.aweme.commonbase.extradata;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.commonbase.OpenEvent;
import com.bytedance.sdk.open.aweme.commonbase.settings.OpenSettingsManager;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.aweme.utils.GsonUtil;
import com.bytedance.sdk.open.aweme.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class OpenExtraUtils {
    private static final String TAG = "OpenExtraUtils";

    private static final String API_NAME = "api_name";

    /**
     * 由sdk发出，作为时机起点
     */
    private static final String SDK_DEVELOP_CALL_API = "sdk_develop_call_api";
    /**
     * sdk调起宿主端
     */
    private static final String SDK_CALL_HOST_APP = "sdk_call_host_app";
    /**
     * 存放actionId
     */
    private static final String ACTION_ID = "action_id";
    /**
     * 宿主端被启动起来后触发
     */
    private static final String DOUYIN_ABILITY_LAUNCH = "douyin_ability_launch";
    /**
     * 宿主端回调结束
     */
    private static final String DOUYIN_ABILITY_END = "douyin_ability_end";
    /**
     * 能力调用完成
     */
    private static final String SDK_ABILITY_COMPLETE = "sdk_ability_complete";
    /**
     * 宿主端（业务侧）开始调用别的app
     */
    private static final String DOUYIN_CALL_OTHER = "douyin_call_other";
    /**
     * 宿主端（业务侧）完成调用别的app，添加该时间点
     */
    private static final String CALL_OTHER_BACK = "douyin_call_other_back";

    /**
     * 宿主端调起第三方应用
     */
    private static final String DOUYIN_CALL_SDK = "douyin_call_sdk";

    /**
     * Each entry names a duration from a start stage to an end stage and is reported only when
     * both stages were recorded. For example, SDK_DEVELOP_CALL_API at 1000 and SDK_CALL_HOST_APP
     * at 1150 give sdk_duration 150.
     */
    private static final StageDuration[] STAGE_DURATION_LIST = {
            new StageDuration("total_duration", SDK_DEVELOP_CALL_API, SDK_ABILITY_COMPLETE),
            new StageDuration("sdk_duration", SDK_DEVELOP_CALL_API, SDK_CALL_HOST_APP),
            new StageDuration("call_douyin_duration", SDK_CALL_HOST_APP, DOUYIN_ABILITY_LAUNCH),
            new StageDuration("ability_duration", DOUYIN_ABILITY_LAUNCH, DOUYIN_ABILITY_END),
            new StageDuration("call_other_duration", DOUYIN_CALL_OTHER, CALL_OTHER_BACK),
            new StageDuration("call_sdk_duration", DOUYIN_CALL_SDK, SDK_ABILITY_COMPLETE),
            new StageDuration("ability_open_duration", DOUYIN_ABILITY_LAUNCH, DOUYIN_CALL_OTHER)
    };

    /**
     * 上报埋点事件dysdk_call_timeline
     */
    public static void mobEvent(OpenExtraData openExtraData, OpenTimePoint timePoint) {
        mobEvent(openExtraData, timePoint, null);
    }

    public static void mobEvent(OpenExtraData openExtraData,
            OpenTimePoint timePoint, JSONObject jsonObject) {
        // Null data or a null point reports nothing.
        if (openExtraData == null || timePoint == null) {
            return;
        }
        // Any exception while building or flushing the event is logged and swallowed, so a
        // reporting error does not reach the caller.
        try {
            OpenEvent.Builder eventBuilder =
                    new OpenEvent.Builder("dysdk_call_timeline");
            buildCommonEventParam(openExtraData, eventBuilder);
            // current_stage names the point that triggered this event, while stages lists every
            // point recorded so far.
            eventBuilder.kv("current_stage", timePoint.getPoint());
            if (jsonObject != null) {
                eventBuilder.addKVJsonObject(jsonObject);
            }
            eventBuilder.build().flush();
        } catch (Exception e) {
            LogUtils.e(TAG, "mobEvent error", e);
        }
    }

    public static void addAbilityEndPoint(BaseReq baseReq) {
        if (baseReq == null || baseReq.openExtraData == null) {
            return;
        }
        // Marks the host-side ability end; nothing happens without a request and its extra data.
        baseReq.openExtraData.addTimePoints(DOUYIN_ABILITY_END);
    }

    public static void addCallApiPoint(OpenExtraData openExtraData, String apiName) {
        if (openExtraData == null) {
            return;
        }
        // A fresh random action id is stored in mobParams, which every later event of this data
        // includes. It is put before the first point, so the first event carries it too.
        openExtraData.putMobStringParam(ACTION_ID, UUID.randomUUID().toString());
        openExtraData.putMobStringParam(API_NAME, apiName);
        openExtraData.putMobStringParam("open_from", "sdk");
        openExtraData.addTimePoints(SDK_DEVELOP_CALL_API);
    }


    public static void addCallHostAppPoint(OpenExtraData openExtraData) {
        if (openExtraData == null) {
            return;
        }
        openExtraData.addTimePoints(SDK_CALL_HOST_APP);
    }


    /**
     * 宿主端被启动起来后触发
     *
     * @param baseReq req
     * @param time    时间戳，单位毫秒
     */
    public static void addDouyinAbilityLaunchPoint(BaseReq baseReq, long time) {
        if (baseReq == null || baseReq.openExtraData == null) {
            return;
        }
        // Uses the caller's timestamp instead of the current time, so the launch can be stamped
        // with a time taken earlier.
        baseReq.openExtraData.addTimePoint(new OpenTimePoint(
                DOUYIN_ABILITY_LAUNCH, time));

    }

    // 宿主端拿到调起第三方应用的时间戳
    public static void addDouyinCallSdkPoint(BaseReq baseReq) {
        if (baseReq == null || baseReq.openExtraData == null) {
            return;
        }
        baseReq.openExtraData.addTimePoints(DOUYIN_CALL_SDK);
    }


    /**
     * Adds every mob parameter to the event, then the sorted stage names and timestamps as
     * comma-joined strings, then each duration whose start and end stages are both present.
     */
    private static void buildCommonEventParam(final OpenExtraData openExtraData,
            OpenEvent.Builder eventBuilder) {
        JSONObject mobParam = openExtraData.getMobParam();
        if (mobParam != null) {
            eventBuilder.addKVJsonObject(mobParam);
        }
        ArrayList<OpenTimePoint> timePoints = openExtraData.getTimePoints();
        Map<String, OpenTimePoint> timePointEventMap = new HashMap<>();
        if (timePoints != null) {
            // Sorting a copy leaves the stored insertion order of timePoints unchanged.
            ArrayList<OpenTimePoint> copyList = new ArrayList<>(timePoints);
            // 按时间排序
            Collections.sort(copyList, new Comparator<OpenTimePoint>() {
                @Override
                public int compare(OpenTimePoint o1, OpenTimePoint o2) {
                    return (int)(o1.getTime() - o2.getTime());
                }
            });
            LogUtils.infoIn(TAG,"timePoints=" + GsonUtil.toJson(copyList));
            StringBuilder timePointList = new StringBuilder();
            StringBuilder timePointsSb = new StringBuilder();
            for (OpenTimePoint timePoint : copyList) {
                timePointList.append(timePoint.getPoint()).append(",");
                timePointsSb.append(timePoint.getTime()).append(",");
                // For a repeated stage name, only the earliest occurrence is kept, so durations
                // use the earliest time of each stage.
                if (!timePointEventMap.containsKey(timePoint.getPoint())) {
                    timePointEventMap.put(timePoint.getPoint(), timePoint);
                }
            }
            // Trims the trailing comma only when something was appended. For example, a@100 and
            // b@250 give stages "a,b" and stages_timestamp "100,250"; an empty list gives two
            // empty strings.
            if (timePointList.length() > 0) {
                // 删除最后一个','
                timePointList.delete(timePointList.length() - 1, timePointList.length());
                timePointsSb.delete(timePointsSb.length() - 1, timePointsSb.length());
            }

            eventBuilder.kv("stages", timePointList.toString());
            eventBuilder.kv("stages_timestamp", timePointsSb.toString());
            // 支持动态配置添加耗时打点
            TimelineConfig timelineConfig = OpenSettingsManager.inst()
                    .getValueDefault("open_timeline_config", TimelineConfig.class, new TimelineConfig());
            // Custom durations from the open_timeline_config setting are reported under their own
            // param keys. The default empty TimelineConfig adds none.
            if (timelineConfig != null && timelineConfig.customDurationStages != null) {
                for (TimelineConfig.DurationStage stage : timelineConfig.customDurationStages) {
                    OpenTimePoint start = timePointEventMap.get(stage.start);
                    OpenTimePoint end = timePointEventMap.get(stage.end);
                    if (start != null && end != null) {
                        // The result is negative if the end stage was recorded before the start
                        // stage.
                        long duration = end.getTime() - start.getTime();
                        eventBuilder.kv(stage.paramKey, duration);
                    }
                }
            }
            // 7个耗时指标
            for (StageDuration stageDuration : STAGE_DURATION_LIST) {
                // The fixed durations are added after the custom ones.
                OpenTimePoint start = timePointEventMap.get(stageDuration.getStartPoint());
                OpenTimePoint end = timePointEventMap.get(stageDuration.getEndPoint());
                if (start != null && end != null) {
                    long duration = end.getTime() - start.getTime();
                    eventBuilder.kv(stageDuration.getName(), duration);
                }
            }
        }
    }

    /**
     * Finishes the timeline for a response by adding the error code, the error message and the
     * completion point.
     */
    public static void handleOpenExtraData(BaseResp resp) {
        if (resp == null || resp.openExtraData == null) {
            return;
        }
        OpenExtraData openExtraData = resp.openExtraData;
        // The flag stops the error details and the completion point from being added twice for the
        // same data.
        if (openExtraData.isProcessed) {
            LogUtils.debugIn(TAG, "openExtraData is processed");
            return;
        }
        openExtraData.isProcessed = true;
        int errorCode = resp.errorCode;
        String errorMsg = resp.errorMsg;

        // Share responses report their subErrorCode instead of the general errorCode.
        openExtraData.putMobIntParam("error_code", (resp instanceof Share.Response
                ? ((Share.Response) resp).subErrorCode
                : errorCode));
        openExtraData.putMobStringParam("error_msg", errorMsg);
        // Added last, so the completion event already carries error_code and error_msg.
        openExtraData.addTimePoints(SDK_ABILITY_COMPLETE);
    }

    /**
     * Immutable triple naming one reported duration and the two stages it spans.
     */
    private static class StageDuration {
        private final String name;
        private final String startPoint;
        private final String endPoint;

        public StageDuration(String name, String startPoint, String endPoint) {
            this.name = name;
            this.startPoint = startPoint;
            this.endPoint = endPoint;
        }

        public String getEndPoint() {
            return endPoint;
        }

        public String getName() {
            return name;
        }

        public String getStartPoint() {
            return startPoint;
        }
    }
}
