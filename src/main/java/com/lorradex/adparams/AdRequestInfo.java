/*
 * Read-only contract for one ad request. It exposes identifiers (session, campaign, request,
 * package, placement), device and slot data, creative and bid details, deep-link and conversion
 * models, the raw JSON payload, a priority and a verified flag. Whether any value may be null is
 * left to the implementer.
 */
package com.lorradex.adparams;

import com.lorradex.adconfig.AdSlot;
import com.lorradex.adconfig.BidInfo;
import com.lorradex.adconfig.Creative;
import com.lorradex.adconfig.DeepLinkModel;
import com.lorradex.adconfig.DeviceInfo;
import com.lorradex.adconfig.SubConvertLinkInfo;

import org.json.JSONObject;

// 广告请求信息接口
public interface AdRequestInfo {

    String getUserAgent();

    String getSessionId();

    DeviceInfo getDeviceInfo();

    AdSlot getAdSlot();

    String getCreativeType();

    JSONObject getJsonPayload();

    String getCampaignId();

    int getPriority();

    BidInfo getBidInfo();

    String getRequestIdValue();

    String getPackageName();

    DeepLinkModel getDeepLinkData();

    Creative getCreative();

    String getConvertTagValue();

    SubConvertLinkInfo getConvertInfo();

    boolean isVerified();

    String getPlacement();

}
