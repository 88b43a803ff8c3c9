/*
 * Route path strings for the four ad provider services, each a distinct path under its own prefix.
 */
package com.github.fendarel;

public interface RoutePaths {
    String BYTEDANCE_AD_PROVIDER = "/bytedancead/provider";//头条广告
    String TENCENT_AD_PROVIDER = "/tencentad/provider";//腾讯广告
    String KUAISHOU_AD_PROVIDER = "/kuaishouad/provider";//快手广告
    String BAIDU_AD_PROVIDER = "/baidu/provider";//百度广告
}
