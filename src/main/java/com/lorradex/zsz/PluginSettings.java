/*
 * Typed accessors over plugin settings. The constructor parses a SparseArray into a PluginValueSet
 * once, and getters read keys 264101 to 264111. getMetaConfig wraps the nested SparseArray at key
 * 264103 in a PluginMetaConfig, building a new one on every call.
 */
package com.lorradex.zsz;

import android.util.SparseArray;

import com.lorradex.args.ArgsParser;
import com.lorradex.wxl.ClassMetadata;
import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.Map;

import org.json.JSONObject;

@ClassMetadata(data = {0, 1, 832, 21})
public class PluginSettings {

    public final PluginValueSet values;

    public PluginSettings(SparseArray<Object> valuesIn) {
        this.values = ArgsParser.parse(valuesIn).valueSet();
    }

    public boolean isDebugMode() {
        return this.values.booleanValue(264110);
    }

    public boolean isAutoUpdate() {
        return this.values.booleanValue(264108);
    }

    public String getPluginName() {
        return this.values.objectValue(264101, String.class);
    }

    public Map<String, Object> getExtras() {
        // This is a raw Map lookup, so value types are unchecked.
        return this.values.objectValue(264104, Map.class);
    }

    public String getProcessName() {
        return this.values.objectValue(264111, String.class);
    }

    public boolean isStandalone() {
        return this.values.booleanValue(264102);
    }

    /**
     * 读取嵌套的元数据配置
     * @return 元数据配置，不存在时为 null
     */
    public PluginMetaConfig getMetaConfig() {
        // The nested array is parsed again by PluginMetaConfig each time this method runs, so a
        // caller that needs one stable instance should keep the result.
        SparseArray array = this.values.objectValue(264103, SparseArray.class);

        if (array==null) {
            return null;
        }

        return new PluginMetaConfig(array);
    }

    public boolean isSilent() {
        return this.values.booleanValue(264109);
    }

    public String getVersionName() {
        return this.values.objectValue(264107, String.class);
    }

    public JSONObject getConfigJson() {
        return this.values.objectValue(264106, JSONObject.class);
    }

    public boolean isLoadOnStart() {
        return values.booleanValue(264105);
    }
}
