/*
 * Holds a DSL label and tag and reports no extra parameters.
 */
package com.lorradex.adparams;

import com.lorradex.binding.GdtConfigHelper;
import com.lorradex.binding.Subscribe;
import com.lorradex.meta.ClassMetadata;

import java.util.Collections;
import java.util.Map;

@Subscribe
@ClassMetadata(data = {0, 1, 1614, 32})
// 带标签的参数
public class TagParams implements ExtraParams {

    // 标签文本
    @GdtConfigHelper(key = "label", source = "DSL")
    public String label;

    @GdtConfigHelper(key = "tag", source = "DSL")
    public String tag;

    @Override
    public Map<String, String> getExtras() {

            // Collections.EMPTY_MAP is one shared immutable map, so a caller that tries to add
            // entries gets UnsupportedOperationException.
            return Collections.EMPTY_MAP;
    }

    // 获取标签文本
    public String getLabel(){
        return this.label;
    }

    public String getTag() {
        return tag;
    }
}
