// Missing from the tree; only what the com.lorradex files in the build use.
package com.lorradex.uau;

public interface PluginStateHandler {
    void onStateChange(String pluginName, int state, String extra);
}
