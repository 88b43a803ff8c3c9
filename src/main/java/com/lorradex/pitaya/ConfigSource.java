/*
 * Named config backend that AdapterRegistry looks up by getKey and reads and writes through.
 */
package com.lorradex.pitaya;

public interface ConfigSource {
    String getConfig(String key, String defValue);

    String getKey();

    void setConfig(String key, String value, String valueType);
}
