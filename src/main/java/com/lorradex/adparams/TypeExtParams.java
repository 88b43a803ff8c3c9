/*
 * Holds a DSL type string and a DATA_SOURCE ext string, exposed by plain getters, with no extra
 * parameters.
 */
package com.lorradex.adparams;

import com.lorradex.binding.GdtConfigHelper;
import com.lorradex.binding.Subscribe;
import com.lorradex.meta.ClassMetadata;

import java.util.Collections;
import java.util.Map;

@Subscribe
@ClassMetadata(data = {0, 1, 1614, 59})
// 只含类型和扩展字段（ext）的参数
public class TypeExtParams implements ExtraParams {

    // 类型
    @GdtConfigHelper(key = "type", source = "DSL")
    public String type;

    // 扩展字段
    @GdtConfigHelper(key = "ext", source = "DATA_SOURCE")
    public String ext;

    // 获取额外的参数集合
    @Override
    public Map<String, String> getExtras() {

            // Returns the shared immutable empty map. Unlike the HashMap from DownloadAdParams,
            // any put on it throws UnsupportedOperationException.
            return Collections.EMPTY_MAP;
    }

    // 获取类型
    public String getType() {
        return this.type;
    }

    // 获取扩展字段
    public String getExt() {
        return this.ext;
    }
}
