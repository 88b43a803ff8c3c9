package com.lorradex.adparams;

import com.lorradex.adconfig.MiniAppInfo;

// 小程序信息接口
public interface MiniAppSource {
    // 获取小程序信息
    MiniAppInfo getMiniAppInfo();

    // 获取跳转的目标链接
    String getTargetUrl();

    // 获取扩展参数
    String getExt();
}
