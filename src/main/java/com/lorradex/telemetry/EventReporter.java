/*
 * Builds telemetry event objects and hands them to EventDispatcher. Each event is stamped with an
 * event_source code (2 for ad events, 3 for the device snapshot, 4 for the runtime snapshot, 5 for
 * custom events) and a millisecond ts. Ad and custom events are assembled on the TelemetryThread
 * handler, while reportSnapshots builds and dispatches on the calling thread. Ad event types are
 * first checked against an allow list taken from the runtime state, falling back to
 * EventDefaults.allowedTypes, and the set built from that list is cached in two static fields.
 * Failures are logged through ErrorLogger under one key and never rethrown.
 */
package com.lorradex.telemetry;

import android.os.Handler;
import android.text.TextUtils;

import com.lorradex.ad.AdConfig;
import com.lorradex.adcallback.CallbackWrapper;
import com.lorradex.annotation.ClassMetadata;
import com.lorradex.device.DeviceInfo;
import com.lorradex.errors.ErrorLogger;
import com.lorradex.event.EventDefaults;
import com.lorradex.event.EventDispatcher;
import com.lorradex.state.LaunchState;
import com.lorradex.stats.SessionStats;
import com.lorradex.stats.StartupTimer;
import com.lorradex.util.DeviceUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

@ClassMetadata(value = {0, 1, 699, 28})
public class EventReporter {
    // Holds the array the cached set was built from, alongside the set itself. loadAllowSet reuses
    // the set only while the runtime state returns this same array instance.
    public static volatile JSONArray cachedAllowList;
    public static volatile Set<String> cachedAllowSet;

    /**
     * 把 extras 的字段合并进 base。
     */
    public static void mergeInto(JSONObject base, JSONObject extras) {
        copyFields(base, extras);
    }

    // start_type is 1 when LaunchState.started is false and 0 otherwise, and show_time is added
    // only when an AdConfig is given. If any step throws, the object is returned holding just the
    // keys put before the failure.
    private static JSONObject buildRuntimeInfo(AdConfig adConfig, int reqType) {
        JSONObject runtimeInfo = new JSONObject();
        try {
            runtimeInfo.putOpt("start_type", !LaunchState.started.get() ? 1 : 0);
            runtimeInfo.putOpt("session_ad_index", DeviceUtils.sessionAdIndex.get());
            if (adConfig != null) {
                runtimeInfo.putOpt("show_time", StartupTimer.getInstance().getShowTime(adConfig.getShowId()));
            }
            runtimeInfo.putOpt("sdk_init_timestamp", StartupTimer.getInstance().getSdkInitTimestamp());
            runtimeInfo.putOpt("app_cold_startup_time", StartupTimer.getInstance().getColdStartupTime());

            long useTime = SessionStats.getUseDuration7d();
            // Total 7-day duration is use plus idle time: for example, use 300 and idle 100 give
            // 400 here and 300 for app_use_7_duration.
            runtimeInfo.putOpt("app_total_7_duration", useTime + SessionStats.getIdleDuration7d());
            runtimeInfo.putOpt("app_use_7_duration", useTime);
            runtimeInfo.putOpt("start_session", SessionStats.getStartSession());
            runtimeInfo.putOpt("req_type", reqType);
        } catch (Throwable t) {
            ErrorLogger.report("s_feature_data_v2", null, t);
        }
        return runtimeInfo;
    }

    /**
     * 上报广告事件。
     */
    public static void reportAdEvent(final String type, final String reqId, final String extraJson) {
        // Filtering runs on the caller's thread before posting, so rejected types never reach the
        // handler.
        if (TextUtils.isEmpty(type) || !isAllowed(type)) {
            return;
        }
        runOnHandler(new Runnable() {
            @Override
            public void run() {
                try {
                    // The reqId argument wins, and the extra's req_id is used only when reqId is
                    // empty. Malformed extraJson throws inside the JSONObject constructor, and the
                    // catch drops the event.
                    String resolvedReqId = reqId;
                    int slotType = 0;
                    if (!TextUtils.isEmpty(extraJson)) {
                        JSONObject extra = new JSONObject(extraJson);
                        slotType = extra.optInt("ad_slot_type", 0);
                        if (TextUtils.isEmpty(resolvedReqId)) {
                            resolvedReqId = extra.optString("req_id");
                        }
                    }

                    JSONObject event = new JSONObject();
                    event.putOpt("event_source", 2);
                    event.putOpt("type", type);
                    event.putOpt("ts", System.currentTimeMillis());

                    JSONObject adInfo = new JSONObject();
                    adInfo.putOpt("req_id", resolvedReqId);
                    adInfo.putOpt("ad_slot_type", slotType);
                    event.putOpt("ad_info", adInfo);

                    EventDispatcher.getInstance().dispatch(event);
                } catch (Throwable t) {
                    ErrorLogger.report("s_feature_data_v2", null, t);
                }
            }
        });
    }

    /**
     * 上报自定义事件。
     */
    public static void reportCustomEvent(final String eventType, final JSONObject data) {
        // Custom events skip the allow list; only an empty type is rejected.
        if (TextUtils.isEmpty(eventType)) {
            return;
        }
        runOnHandler(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject event = new JSONObject();
                    event.putOpt("event_source", 5);
                    event.putOpt("type", eventType);
                    event.putOpt("ts", System.currentTimeMillis());
                    // Merged after event_source, type and ts are set, so same-named keys in data
                    // overwrite them.
                    mergeInto(event, data);
                    EventDispatcher.getInstance().dispatch(event);
                } catch (Throwable t) {
                    ErrorLogger.report("s_feature_data_v2", null, t);
                }
            }
        });
    }

    /**
     * 上报设备/运行时信息快照。
     */
    public static void reportSnapshots(AdConfig adConfig, int reqType) {
        // Uses two separate try blocks, so a failure building the device snapshot still lets the
        // runtime snapshot go out.
        try {
            JSONObject deviceObj = new JSONObject();
            deviceObj.putOpt("event_source", 3);
            deviceObj.putOpt("type", "device_snapshot");
            deviceObj.putOpt("ts", System.currentTimeMillis());
            deviceObj.putOpt("device", DeviceInfo.toJson());
            EventDispatcher.getInstance().dispatch(deviceObj);
        } catch (Throwable t) {
            ErrorLogger.report("s_feature_data_v2", null, t);
        }

        try {
            JSONObject runtimeObj = new JSONObject();
            runtimeObj.putOpt("event_source", 4);
            runtimeObj.putOpt("type", "runtime_snapshot");
            runtimeObj.putOpt("ts", System.currentTimeMillis());
            runtimeObj.putOpt("runtime", buildRuntimeInfo(adConfig, reqType));
            EventDispatcher.getInstance().dispatch(runtimeObj);
        } catch (Throwable t) {
            ErrorLogger.report("s_feature_data_v2", null, t);
        }
    }

    // Each key is copied in its own try, so one value that putOpt rejects, such as a non-finite
    // double, is logged and the remaining keys are still copied. Empty keys are skipped.
    private static void copyFields(JSONObject base, JSONObject source) {
        if (base == null || source == null) {
            return;
        }
        Iterator<String> it = source.keys();
        while (it.hasNext()) {
            String key = it.next();
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            try {
                base.putOpt(key, source.opt(key));
            } catch (Throwable t) {
                ErrorLogger.report("s_feature_data_v2", null, t);
            }
        }
    }

    // Without a handler from TelemetryThread the task is dropped, not queued.
    private static void runOnHandler(Runnable task) {
        Handler handler = TelemetryThread.getHandler();
        if (handler == null) {
            return;
        }
        handler.post(task);
    }

    private static boolean isAllowed(String type) {
        try {
            Set<String> allowSet = loadAllowSet();
            // A "*" entry allows every type. If loading the set throws, the check answers true, so
            // errors never block reporting.
            if (allowSet.contains("*")) {
                return true;
            }
            return allowSet.contains(type);
        } catch (Throwable t) {
            ErrorLogger.report("s_feature_data_v2", null, t);
            return true;
        }
    }

    // Synchronized so the two cache fields are written together. A null list returns the defaults
    // without touching the cache. The cache key is array identity, so contents are not compared,
    // and empty or missing entries are left out of the set.
    private static synchronized Set<String> loadAllowSet() {
        JSONArray allowList = null;
        if (CallbackWrapper.getRuntimeState() != null) {
            allowList = CallbackWrapper.getRuntimeState().getEventAllowList();
        }
        if (allowList == null) {
            return EventDefaults.allowedTypes;
        }
        // 同一份配置数组只构建一次集合
        Set<String> cached = cachedAllowSet;
        if (cached != null && cachedAllowList == allowList) {
            return cached;
        }
        Set<String> set = new HashSet<>();
        for (int i = 0; i < allowList.length(); i++) {
            String item = allowList.optString(i, null);
            if (!TextUtils.isEmpty(item)) {
                set.add(item);
            }
        }
        cachedAllowList = allowList;
        cachedAllowSet = set;
        return set;
    }
}
