/*
 * Supplies the PitayaHost callbacks with SDK-side values: settings, version code, ad log text, app
 * id, channel, a fixed platform id and priority, and reporting flags that always return true.
 * sendEvent sends events one of two ways by name. The lifecycle hooks onStatus, onInit and
 * onReport do nothing here, so the subclass created in PitayaUtils.startInit overrides onInit and
 * onReport to act on init results.
 */
package com.lorradex.pitaya;

import android.text.TextUtils;

import com.lorradex.adcallback.SdkInfo;
import com.lorradex.adlog.AdLogService;
import com.lorradex.annotation.ClassMetadata;
import com.lorradex.channel.ChannelReader;
import com.lorradex.eventlog.EventRecorder;
import com.lorradex.eventparams.ParamsFiller;
import com.lorradex.feature.FeatureReporter;
import com.lorradex.monitor.PitayaMonitor;
import com.lorradex.network.NetworkState;
import com.lorradex.pitayaapi.PitayaError;
import com.lorradex.pitayaapi.PitayaHost;
import com.lorradex.sdk.SdkGlobals;
import com.lorradex.sdk.SdkVersion;
import com.lorradex.service.ServiceRegistry;
import com.lorradex.settings.SettingsProvider;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

@ClassMetadata(value = {0, 1, 682, 23})
public class PitayaTracker implements PitayaHost {

    @Override
    public SettingsProvider getSettings() {
        return SdkGlobals.getSettingsProvider();
    }

    @Override
    public String getVersion() {
        return String.valueOf(SdkVersion.getVersionCode());
    }

    @Override
    public void onStatus(boolean success, PitayaError error) {
    }

    @Override
    public String getAdLog() {
        AdLogService adLogService = (AdLogService) ServiceRegistry.get("ad_log", SdkGlobals.getSettingsProvider());
        // An "ad_log" service that is not registered gives an empty string rather than null.
        return adLogService != null ? adLogService.getLog() : "";
    }

    @Override
    public String getAppId() {
        return SdkInfo.appId;
    }

    @Override
    public String getChannel() {
        String channel = ChannelReader.getChannel();
        // A null channel is reported as an empty string.
        return channel == null ? "" : channel;
    }

    @Override
    public void onReport(boolean success, PitayaError error, JSONObject result) {
        if (error == null) {
            return;
        }
        error.getDomain();
        error.getCode();
        error.getSubCode();
        error.getSummary();
        error.getStacks();
    }

    @Override
    public String getPlatformId() {
        return "1371";
    }

    @Override
    public void sendEvent(final String eventName, JSONObject json) {
        // A null payload becomes an empty object, so both routes below always get a JSONObject.
        if (json == null) {
            json = new JSONObject();
        }
        // The feature-engineering event goes through EventRecorder. Its filler copies every
        // payload key into the recorder's target object and then passes that object to
        // FeatureReporter. Every other event name goes straight to PitayaMonitor.
        if (TextUtils.equals(eventName, "pitaya_feature_engineering")) {
            // The anonymous filler needs a final copy to capture, because json may have been
            // reassigned above.
            final JSONObject params = json;
            EventRecorder.from(NetworkState.getInstance().getEnvironment()).record(eventName, (byte) 0, new ParamsFiller() {
                @Override
                public JSONObject fill(JSONObject target) throws JSONException {
                    Iterator<String> it = params.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        target.put(key, params.get(key));
                    }
                    FeatureReporter.report(eventName, target);
                    return null;
                }
            });
        } else {
            PitayaMonitor.getInstance().reportEvent(eventName, json);
        }
    }

    @Override
    public boolean isReportable() {
        return true;
    }

    @Override
    public int getPriority() {
        return 2;
    }

    @Override
    public boolean isUploadable() {
        return true;
    }

    @Override
    public void onInit() {
    }
}
