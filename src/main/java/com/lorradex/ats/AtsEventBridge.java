/*
 * Connects this module's events to a host Function in both directions. Outgoing, setCallback
 * stores the Function and hooks EventDispatcher, so each dispatched event map is sent as code 1
 * through reportCode. reportEvent reshapes an event's JSON before sending it, and only while the
 * network is connected. Incoming, the singleton's apply() handles a request and, for code 10003,
 * stores each given setting in the settings store under a key suffixed with "_qa_modify_setting".
 * The senders do nothing until setCallback has supplied a Function.
 */
package com.lorradex.ats;

import android.util.SparseArray;

import com.lorradex.call.CallRequestBuilder;
import com.lorradex.event.EventDispatcher;
import com.lorradex.network.NetworkState;
import com.lorradex.plugin.ArgsParser;
import com.lorradex.runtime.CallbackWrapper;
import com.lorradex.settings.SettingsStore;
import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.Map;
import java.util.function.Function;

import org.json.JSONException;
import org.json.JSONObject;

@com.lorradex.meta.ClassMetadata({0, 1, 498, 37})
public class AtsEventBridge implements Function {

    private AtsEventBridge() {
    }

    public static Function<SparseArray<Object>, Object> callback;

    // The Function must be stored before registerListener runs, since that method returns early
    // while callback is null.
    public static void setCallback(Function<SparseArray<Object>, Object> callback) {
        AtsEventBridge.callback = callback;
        registerListener();
    }

    public static void reportEvent(String eventType, JSONObject args) {
        if (callback == null) {
            return;
        }
        NetworkState networkState = NetworkState.getInstance();
        if (!networkState.isConnected()) {
            return;
        }
        JSONObject jsonObject = buildEventJson(eventType, args);

        CallRequestBuilder builder = CallRequestBuilder.create();
        builder.setMethod(10001).setReturnType(Void.class);
        builder.put(20001, jsonObject);
        callback.apply(builder.build());
    }

    // Picks the shape by content. With "log_extra", "value" and "category" all present, the type
    // goes under "event" and a fixed field list under "params"; otherwise the type goes under
    // "type" with another list at top level. For example, "show" with
    // {"category":"c","value":1,"log_extra":"x","foo":2} gives
    // {"event":"show","params":{"category":"c","log_extra":"x","value":1}}, dropping "foo". Null
    // arguments give an empty object, losing the type too.
    private static JSONObject buildEventJson(String event_type, JSONObject event_args_json) {
        if (event_args_json == null) {
            return new JSONObject();
        }
        try {
            JSONObject finalJson = new JSONObject();

            if (event_args_json.has("log_extra") && event_args_json.has("value") && event_args_json.has("category")) {
                // putOpt skips a null event type, leaving the field out; finalJson holds nothing
                // else yet, so the params lookup below finds nothing and a new object is attached.
                finalJson.putOpt("event", event_type);
                JSONObject newParams = finalJson.optJSONObject("params");
                if (newParams == null) {
                    newParams = new JSONObject();
                    finalJson.putOpt("params", newParams);
                }
                copyField(event_args_json, newParams, "tag");
                copyField(event_args_json, newParams, "category");
                copyField(event_args_json, newParams, "log_extra");
                copyField(event_args_json, newParams, "value");
                copyField(event_args_json, newParams, "ext_value");
                copyField(event_args_json, newParams, "show_time");
                copyField(event_args_json, newParams, "ttdsp_price");
                copyField(event_args_json, newParams, "is_ad_event");
                copyField(event_args_json, newParams, "ad_extra_data");
            } else {
                finalJson.putOpt("type", event_type);
                copyField(event_args_json, finalJson, "os_api");
                copyField(event_args_json, finalJson, "ad_sdk_version");
                copyField(event_args_json, finalJson, "app_version");
                copyField(event_args_json, finalJson, "timestamp");
                copyField(event_args_json, finalJson, "appid");
                copyField(event_args_json, finalJson, "is_plugin");
                copyField(event_args_json, finalJson, "conn_type");
                copyField(event_args_json, finalJson, "device_info");
                copyField(event_args_json, finalJson, "event_extra");
            }
            return finalJson;
        } catch (Throwable t) {
            return event_args_json;
        }

    }

    // Copies a field only when present and not JSON null; a failing put is ignored, so one bad
    // field does not stop the rest.
    private static void copyField(JSONObject src, JSONObject target, String field) {
        if (src == null || target == null) {
            return;
        }
        Object obj = src.opt(field);
        if (obj == null || obj == JSONObject.NULL) {
            return;
        }
        try {
            target.putOpt(field, obj);
        } catch (JSONException e) {
        }
    }

    // Unlike reportEvent, this sends regardless of network state, with the code at key 20004 and
    // the data at key 20005 under method 10005.
    public static void reportCode(int code, JSONObject data) {
        if (callback == null) {
            return;
        }
        CallRequestBuilder builder = CallRequestBuilder.create();
        builder.setMethod(10005).setReturnType(Void.class);
        builder.put(20004, code);
        builder.put(20005, data);
        callback.apply(builder.build());
    }

    private static void registerListener() {
        if (callback == null) {
            return;
        }
        EventDispatcher.getInstance().setEnabled(true);
        // The event id is ignored and every event is sent as code 1; JSONObject.put removes a key
        // whose value is null, and any exception drops the whole event.
        EventDispatcher.getInstance().setListener(new EventDispatcher.EventListener() {
            @Override
            public void onEvent(int event_id, Map<String, Object> event_args) {
                if (event_args == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject();
                    for (String key : event_args.keySet()) {
                        jsonObject.put(key, event_args.get(key));
                    }
                    reportCode(1, jsonObject);
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public Object apply(Object param) {
        return handleCall((SparseArray<Object>) param);
    }

    public Object handleCall(SparseArray<Object> sparseArray) {
        ArgsParser argsParser = ArgsParser.parse(sparseArray);
        PluginValueSet pluginValueSet = argsParser.getValues();
        // Only request code 10003 is acted on; other codes return null with no effect.
        int code = pluginValueSet.intValue(-99999987);
        if (code == 10003) {
            Map<String, String> setting = pluginValueSet.objectValue(20003, Map.class);
            applyQaSettings(setting);
        }
        return null;
    }

    private void applyQaSettings(Map<String, String> setting) {
        CallbackWrapper callbackWrapper = CallbackWrapper.getInstance();
        SettingsStore settings = callbackWrapper.settings;
        if (setting != null && settings != null) {
            for (Map.Entry<String, String> entry : setting.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // A setting "timeout" with value "5" is written as "timeout_qa_modify_setting" =
                // "5"; this method writes only the suffixed key, and nothing when the map or the
                // store is null.
                settings.putString(key + "_qa_modify_setting", value);
            }
        }
    }

    // The JVM creates INSTANCE on first access to this holder, once, even under concurrent
    // getInstance calls.
    @com.lorradex.meta.ClassMetadata({0, 1, 498, 74})
    private static class InstanceHolder {
        public static final AtsEventBridge INSTANCE = new AtsEventBridge();

        public static AtsEventBridge getInstance() {
            return INSTANCE;
        }
    }

    public static AtsEventBridge getInstance() {
        return InstanceHolder.getInstance();
    }
}
