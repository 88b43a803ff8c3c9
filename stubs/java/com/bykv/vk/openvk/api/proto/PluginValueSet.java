// Stand-in for the Pangle ad SDK's value set (values by integer key), which can't be had here: the members the code calls.
package com.bykv.vk.openvk.api.proto;

public interface PluginValueSet {
    int intValue(int key);

    int intValue(int key, int defaultValue);

    boolean booleanValue(int key);

    <T> T objectValue(int key, Class<T> type);
}
