/*
 * Typed read-only view over plugin list values. The constructor parses the SparseArray once into a
 * PluginValueSet, and each getter reads one fixed integer key from that set.
 */
package com.lorradex.zsz;

import android.util.SparseArray;

import com.lorradex.args.ArgsParser;
import com.lorradex.wxl.ClassMetadata;
import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.List;

@ClassMetadata(data = {0, 1, 832, 28})
public class PluginListConfig {

    public final PluginValueSet values;

    public PluginListConfig(SparseArray<Object> valuesIn) {
        this.values = ArgsParser.parse(valuesIn).valueSet();
    }
    // The lookup uses the raw List class, so element types are unchecked; a non-string element
    // fails only when it is read as a String.
    public List<String> getNames() {
        return values.objectValue(262114, List.class);
    }
    public List<String> getTags() {
        return values.objectValue(262115, List.class);
    }
    public boolean isAllowed() {
        return values.booleanValue(262116);
    }
    public boolean isReadOnly() {
        return values.booleanValue(262118);
    }
    public boolean isRequired() {
        return values.booleanValue(262117);
    }
}
