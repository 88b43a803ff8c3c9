/*
 * Routes config reads and writes by adapter key. Keys of the three ConfigSource instances
 * registered in the constructor go to that source's methods, and any other key falls back to a
 * PreferenceStore opened under that key. The instance is created lazily with double-checked
 * locking on a volatile field, so every source is registered before any caller can see the
 * instance.
 */
package com.lorradex.pitaya;

import android.text.TextUtils;

import com.lorradex.annotation.ClassMetadata;

import java.util.HashMap;
import java.util.Map;

@ClassMetadata(value = {0, 1, 682, 21})
public class AdapterRegistry {
    public static volatile AdapterRegistry instance;
    // Filled only during construction, so later readers see a fixed set of sources.
    public Map<String, ConfigSource> adapters = new HashMap<>();

    private AdapterRegistry() {
        register(com.lorradex.adconfig.AdConfigSource.getInstance());
        register(com.lorradex.localconfig.LocalConfigSource.getInstance());
        register(com.lorradex.interact.InteractConfigSource.getInstance());
    }

    public static AdapterRegistry getInstance() {
        if (instance == null) {
            synchronized (AdapterRegistry.class) {
                if (instance == null) {
                    instance = new AdapterRegistry();
                }
            }
        }
        return instance;
    }

    private void register(ConfigSource adapter) {
        // A later source with the same key replaces the earlier one.
        this.adapters.put(adapter.getKey(), adapter);
    }

    // Empty or null adapter results are normalized to the string "-1", and the fallback store also
    // uses "-1" as its default, so callers check for "-1" rather than null.
    public String getConfig(String adapterKey, String configKey, String defValue) {
        if (this.adapters.containsKey(adapterKey)) {
            String value = this.adapters.get(adapterKey).getConfig(configKey, defValue);
            return TextUtils.isEmpty(value) ? "-1" : value;
        }
        return com.lorradex.storage.PreferenceStore.open(defValue, adapterKey, 0, null).getString(configKey, "-1");
    }

    // Uses the same routing as getConfig: registered keys go to their source's setConfig, and
    // every other key is written to a PreferenceStore opened under adapterKey.
    public void setConfig(String adapterKey, String key, String value, String valueType) {
        if (this.adapters.containsKey(adapterKey)) {
            this.adapters.get(adapterKey).setConfig(key, value, valueType);
        } else {
            com.lorradex.storage.PreferenceStore.open(valueType, adapterKey, 0, null).putString(key, value);
        }
    }
}
