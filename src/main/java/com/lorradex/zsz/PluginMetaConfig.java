/*
 * Typed accessors over nested plugin metadata. The constructor parses the given SparseArray once,
 * and the getters read the fixed keys 265001 to 265007, one key per getter.
 */
package com.lorradex.zsz;

import android.util.SparseArray;

import com.lorradex.args.ArgsParser;
import com.lorradex.wxl.ClassMetadata;
import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.Map;

@ClassMetadata(data = {0, 1, 832, 23})
public class PluginMetaConfig {

    public final PluginValueSet values;

    public PluginMetaConfig(SparseArray<Object> valuesIn) {
        this.values = ArgsParser.parse(valuesIn).valueSet();
    }
    public Map<String, String> getHeaders() {
        // This is a raw Map lookup, so key and value types are not verified here; a non-string
        // entry surfaces only when it is used.
        return values.objectValue(265007, Map.class);
    }
    public String getName() {
        return values.objectValue(265001, String.class);
    }
    public String getUrl() {
        return values.objectValue(265002, String.class);
    }
    public int getPriority() {
        // The value is returned as a primitive int, so unlike the String getters this one cannot
        // signal absence with null.
        return values.intValue(265004);
    }
    public String getDescription() {
        return values.objectValue(265003, String.class);
    }
    public String getAuthor() {
        return values.objectValue(265005, String.class);
    }
    public String getVersion() {
        return values.objectValue(265006, String.class);
    }
}
