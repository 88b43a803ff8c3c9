/*
 * Reads live player, web view and native ad counts from their managers and forwards tag and
 * enabled settings to MonitorConfig. The setters return this, so calls chain, as in
 * getInstance().setTag("x").setEnabled(false).
 */
package com.lorradex.perfmon;

import com.lorradex.meta.ClassMetadata;
import com.lorradex.nativead.NativeAdManager;
import com.lorradex.video.PlayerManager;
import com.lorradex.web.WebViewManager;

@ClassMetadata(data = {0, 1, 1018, 21})
public final class PerfMonitor {
    public static final PerfMonitor instance = new PerfMonitor();

    private PerfMonitor() {
    }

    public static PerfMonitor getInstance() {
        return instance;
    }

    public final int getPlayerCount() {
        return PlayerManager.getInstance().getCount();
    }

    public final int getWebViewCount() {
        return WebViewManager.getInstance().getCount();
    }

    public final int getNativeAdCount() {
        return NativeAdManager.getInstance().getCount();
    }

    // MonitorConfig stores a null tag as the empty string.
    public final PerfMonitor setTag(String str) {
        MonitorConfig.setTag(str);
        return this;
    }

    public final PerfMonitor setEnabled(boolean z) {
        MonitorConfig.setEnabled(z);
        return this;
    }
}
