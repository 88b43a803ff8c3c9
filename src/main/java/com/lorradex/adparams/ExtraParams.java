package com.lorradex.adparams;

import java.util.Map;

// 提供额外参数的接口
public interface ExtraParams {

    // 获取额外的参数集合
    Map<String, String> getExtras();

}
