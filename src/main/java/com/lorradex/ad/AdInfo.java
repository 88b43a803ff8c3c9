/*
 * Describes one ad slot and the ad loaded into it. That covers creative and reward assets, sizes,
 * timing, bid type, exposure and retry counts, and free-form extras by key. Only getters and
 * setters are declared, so all state and validity rules live in the implementations.
 * LoadListenerProxy and AdSdkApiProxy pass instances across their Function bridge wrapped in
 * AdSlotWrapper.
 */
package com.lorradex.ad;

import java.util.List;

import org.json.JSONObject;

public interface AdInfo {

    String getAppName();

    int getBidType();

    /**
     * Deprecated along with getPriority, getExtraJson and getLegacyTag, while setPriority and
     * setTag are not.
     */
    @Deprecated
    int getLegacyId();

    boolean isClickable();

    AdCreative getCreative();

    int getDuration();

    void setErrorCode(int code);

    long getFetchTime();

    int getHeight();

    float getRatio();

    AdCreative getReward();

    int getRevenue();

    List<String> getImageUrls();

    @Deprecated
    int getPriority();

    @Deprecated
    JSONObject getExtraJson();

    String getDescription();

    /**
     * Extras are untyped Objects, so a reader of getExtra must cast to whatever type was stored
     * under that key with putExtra.
     */
    Object getExtra(String key);

    String getSlotId();

    String getTemplate();

    String getTitleText();

    void setTimeout(int timeout);

    String getUrl();

    int getVideoType();

    int getWindowMode();

    Object getWebPayload(String key);

    void setWindowMode(int mode);

    void setClickable(boolean clickable);

    void setDuration(int duration);

    void setTimestamp(long timestamp);

    void setCreative(AdCreative creative);

    void setTitle(String title);

    void putExtra(String key, Object value);

    int getExposeCount();

    void setExposeCount(int count);

    @Deprecated
    String getLegacyTag();

    void setTag(String tag);

    void setTags(List<String> tags);

    AdCreative getPayloadInfo();

    boolean isSkippable();

    long getYieldTime();

    boolean isExpired();

    void setGroupId(int id);

    boolean isValid();

    void setSource(String source);

    void setVisible(boolean visible);

    int getVolume();

    int getIndex();

    void setIndex(int index);

    void setLevel(int level);

    int getOrientation();

    void setPayload(AdCreative creative);

    void setPriority(int priority);

    void setSlotId(String slotId);

    void setRetryCount(int retryCount);

    int getRetryCount();

}
