package com.lorradex.adparams;

// 广告数据源接口
public interface AdDataSource {

    // 获取链接
    String getUrl();

    // 获取标识或描述
    String getLabel();

    // 获取标签
    String getTag();

    // 类型标识
    int getKind();

    // 获取广告ID
    String getAdId();

    // 获取请求ID
    String getRequestId();

    // 落地页类型
    int getLandingType();

    // 转化标签
    String getConvertTag();

    // 获取目标页面链接
    String getTargetUrl();

    // 获取扩展数据
    String getExt();

    // 位置标识
    int getPath();
}
