// Stand-in for the Pangle plugin framework's plugin-state listener, which can't be had here: the member the code overrides.
package com.bytedance.pangle;

public abstract class ZeusPluginStateListener {
    public abstract void onStateChangeOnCurThread(String pluginName, int state, Object... args);
}
