/*
 * Registers the shared device-info provider when the SDK environment is enabled, and returns that
 * provider's info map as configuration.
 */
package com.lorradex.config;

import com.lorradex.device.DeviceInfoProvider;
import com.lorradex.device.DeviceInfoRegistry;
import com.lorradex.env.SdkEnv;
import com.lorradex.meta.ClassMetadata;
import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.Map;

@ClassMetadata(data = {0, 1, 578, 21})
public class ConfigProvider {

    public ConfigProvider(PluginValueSet pluginValueSet) {
        if (SdkEnv.enabled) {
            DeviceInfoRegistry.getInstance().register(DeviceInfoProvider.INSTANCE);
        }
    }

    /**
     * Returns null when the SDK version is 7500 or newer.
     */
    public Map<String, Object> getConfig() {
        // For example, version 7499 still receives the device-info map.
        if (SdkEnv.sdkVersion >= 7500) return null;
        return DeviceInfoProvider.INSTANCE.getInfo();
    }
}
