/*
 * Holds resource counts taken at one moment, with EMPTY as an all-zero value, and toJson turns the
 * six fields into a flat JSON object.
 */
package com.lorradex.perfmon;

import org.json.JSONException;
import org.json.JSONObject;

import com.lorradex.meta.ClassMetadata;

@ClassMetadata(data = {0, 1, 1018, 23})
public final class PerfSnapshot {
    public static final PerfSnapshot EMPTY = new PerfSnapshot(0, 0, 0, 0, 0L, 0);
    public final int webviewCount;
    public final int playerCount;
    public final int nativeAdCount;
    public final int oomCount;
    // cacheKb has no getter, so it is read only through the field or toJson.
    public final long cacheKb;
    public final int threadCount;

    // Argument order is web view, player, native ad, OOM, cacheKb, thread count;
    // PerfCollector.snapshot passes its values in this order.
    public PerfSnapshot(int i, int i2, int i3, int i4, long j, int i5) {
        this.webviewCount = i;
        this.playerCount = i2;
        this.nativeAdCount = i3;
        this.oomCount = i4;
        this.cacheKb = j;
        this.threadCount = i5;
    }

    public int getWebViewCount() {
        return this.webviewCount;
    }

    public int getPlayerCount() {
        return this.playerCount;
    }

    public int getNativeAdCount() {
        return this.nativeAdCount;
    }

    public int getThreadCount() {
        return this.threadCount;
    }

    public int getOomCount() {
        return this.oomCount;
    }

    // Each key maps to one field; a JSONException is swallowed, so the returned object then holds
    // only the keys added before it.
    public JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("webview_count", this.webviewCount);
            jSONObject.put("player_count", this.playerCount);
            jSONObject.put("native_ad_count", this.nativeAdCount);
            jSONObject.put("oom_count", this.oomCount);
            jSONObject.put("cache_kb", this.cacheKb);
            jSONObject.put("thread_count", this.threadCount);
        } catch (JSONException unused) {
        }
        return jSONObject;
    }
}
