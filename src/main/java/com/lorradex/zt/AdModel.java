/*
 * Holds the data for one ad: creative fields, sizes, JSON payloads, flags and the AdStateListener
 * that chain links report to. Instances come only through AdModelBuilder, whose fluent setters
 * fill public fields. build hands the builder to the constructor, which copies each value through
 * the builder's static getters. After construction setStyle is the only setter, though every field
 * except reusable stays public and assignable, and jsonData may be filled lazily from a
 * JsonProvider.
 */
package com.lorradex.zt;

import android.view.View;

import com.lorradex.wxl.ClassMetadata;

import java.util.Map;

import org.json.JSONObject;

@ClassMetadata(data = {0, 1, 951, 493})
public class AdModel {
    // This is the only final field, fixed at construction; the builder defaults it to true and
    // offers no setter for it.
    public final boolean reusable;
    // AdController reports progress, retries, speed changes, pause and failures here, each tagged
    // with its adType.
    public AdStateListener stateListener;
    public String adId;
    public String source;
    public String mediaUrl;
    public View adView;
    public JSONObject deepLinkJson;
    public JSONObject extJson;
    public JSONObject trackingJson;
    // Null until set through the builder or produced by the first getJsonData call that finds a
    // jsonProvider.
    public JSONObject jsonData;
    // Consulted only while jsonData is still null.
    public JsonProvider jsonProvider;
    public String buttonText;
    public String keyword;
    public int viewWidth;
    public int viewHeight;
    public int imageWidth;
    public int imageHeight;
    public int videoDuration;
    public long timestamp;
    public int retryInterval;
    public int requestType;
    public String creativeType;
    public double price;
    public int skipSeconds;
    public int style;
    public boolean fullScreen;
    public boolean autoPlay;
    public boolean touchable;
    public boolean clickable;
    public boolean downloadable;
    // The constructor overwrites this initializer, so the builder's value, true by default, is
    // what the model ends up with.
    public boolean enabled = true;
    public int retryCount;
    public Map<String, String> extras;
    public int layoutType;
    // slotId, creativeId, dspName, skipSeconds, mediaUrl, buttonText and retryCount have no getter
    // on AdModel and are read through their public fields.
    public String slotId;
    public String creativeId;
    public String dspName;

    // The constructor copies every builder field one to one. Later reassignments on the builder do
    // not reach this model, but JSON objects, the extras map, the view and the listener are the
    // same references the builder holds.
    public AdModel(AdModelBuilder builder) {
        // jsonData may still be null here; getJsonData then falls back to the provider copied on
        // the next line.
        this.jsonData = AdModelBuilder.getJsonData(builder);
        this.jsonProvider = AdModelBuilder.getJsonProvider(builder);
        this.adId = AdModelBuilder.getAdId(builder);
        this.stateListener = AdModelBuilder.getStateListener(builder);
        this.style = AdModelBuilder.getStyle(builder);
        this.slotId = AdModelBuilder.getSlotId(builder);
        this.creativeId = AdModelBuilder.getCreativeId(builder);
        this.dspName = AdModelBuilder.getDspName(builder);
        this.fullScreen = AdModelBuilder.isFullScreen(builder);
        this.skipSeconds = AdModelBuilder.getSkipSeconds(builder);
        this.timestamp = AdModelBuilder.getTimestamp(builder);
        this.requestType = AdModelBuilder.getRequestType(builder);
        this.mediaUrl = AdModelBuilder.getMediaUrl(builder);
        this.extras = AdModelBuilder.getExtras(builder);
        this.layoutType = AdModelBuilder.getLayoutType(builder);
        this.clickable = AdModelBuilder.isClickable(builder);
        this.source = AdModelBuilder.getSource(builder);
        this.imageWidth = AdModelBuilder.getImageWidth(builder);
        this.imageHeight = AdModelBuilder.getImageHeight(builder);
        this.videoDuration = AdModelBuilder.getVideoDuration(builder);
        this.viewWidth = AdModelBuilder.getViewWidth(builder);
        this.viewHeight = AdModelBuilder.getViewHeight(builder);
        this.buttonText = AdModelBuilder.getButtonText(builder);
        this.price = AdModelBuilder.getPrice(builder);
        this.retryCount = AdModelBuilder.getRetryCount(builder);
        this.autoPlay = AdModelBuilder.isAutoPlay(builder);
        this.extJson = AdModelBuilder.getExtJson(builder);
        this.trackingJson = AdModelBuilder.getTrackingJson(builder);
        this.deepLinkJson = AdModelBuilder.getDeepLinkJson(builder);
        this.downloadable = AdModelBuilder.isDownloadable(builder);
        this.creativeType = AdModelBuilder.getCreativeType(builder);
        this.reusable = AdModelBuilder.isReusable(builder);
        this.enabled = AdModelBuilder.isEnabled(builder);
        this.retryInterval = AdModelBuilder.getRetryInterval(builder);
        this.keyword = AdModelBuilder.getKeyword(builder);
        this.adView = AdModelBuilder.getAdView(builder);
        this.touchable = AdModelBuilder.isTouchable(builder);
    }

    // The plain getters below return the copied values as they are, and none of them reads the
    // builder again.
    public int getViewWidth() {
        return viewWidth;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public int getStyle() {
        return style;
    }

    public int getRetryInterval() {
        return retryInterval;
    }

    public String getKeyword() {
        return keyword;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public View getAdView() {
        return adView;
    }

    public boolean isClickable() {
        return clickable;
    }

    // Builds and caches the JSON lazily. When jsonData is null and a provider exists, the provider
    // is called and its result stored. If the provider returns null, it is asked again on the next
    // call. With neither set, null is returned.
    public JSONObject getJsonData() {
        if (jsonData == null && jsonProvider != null) {
            jsonData = jsonProvider.toJson();
        }
        return jsonData;
    }

    public JSONObject getExtJson() {
        return extJson;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public double getPrice() {
        return price;
    }

    public JSONObject getTrackingJson() {
        return trackingJson;
    }

    public boolean isReusable() {
        return reusable;
    }

    public String getCreativeType() {
        return creativeType;
    }

    public int getRequestType() {
        return requestType;
    }

    // Returns the shared map itself, so a caller's edits change this model's extras and those of
    // any other model built from the same map.
    public Map<String, String> getExtras() {
        return extras;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public boolean isTouchable() {
        return touchable;
    }

    public JSONObject getDeepLinkJson() {
        return deepLinkJson;
    }

    public String getAdId() {
        return adId;
    }

    public AdStateListener getStateListener() {
        return stateListener;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public String getSource() {
        return source;
    }

    public boolean isDownloadable() {
        return downloadable;
    }

    // The only mutator on AdModel; it changes the style after build without touching the builder.
    public void setStyle(int style) {
        this.style = style;
    }

    // Collects ad fields through chained setters and passes itself to AdModel's constructor on
    // build. The static getters read a given builder's fields and are how that constructor copies
    // them. Defaults: autoPlay, reusable and enabled start true, touchable false, numbers at zero
    // and references at null.
    @ClassMetadata(data = {0, 1, 951, 809})
    public static class AdModelBuilder {
        public JSONObject jsonData;
        public JsonProvider jsonProvider;
        public String adId;
        public String source;
        public String mediaUrl;
        public View adView;
        public JSONObject deepLinkJson;
        public JSONObject extJson;
        public JSONObject trackingJson;
        public String buttonText;
        public String keyword;
        public int viewWidth;
        public int viewHeight;
        public int imageWidth;
        public int imageHeight;
        public int videoDuration;
        public long timestamp;
        public int retryInterval;
        public int requestType;
        public String creativeType;
        public double price;
        public int skipSeconds;
        public boolean fullScreen;
        public int style;
        // These defaults decide the outcome for fields with no fluent setter (jsonProvider,
        // timestamp, price, autoPlay, reusable, clickable and retryCount), which change only by
        // assigning the public field before build.
        public boolean autoPlay = true;
        public boolean reusable = true;
        public boolean touchable = false;
        public boolean clickable;
        public boolean downloadable;
        public boolean enabled = true;
        public int retryCount;
        public AdStateListener stateListener;
        public Map<String, String> extras;
        public int layoutType;
        public String slotId;
        public String creativeId;
        public String dspName;

        // Static accessors take the builder explicitly; AdModel's constructor uses them to read
        // each field.
        public static String getButtonText(AdModelBuilder builder) {
            return builder.buttonText;
        }

        public static String getCreativeType(AdModelBuilder builder) {
            return builder.creativeType;
        }

        public static int getSkipSeconds(AdModelBuilder builder) {
            return builder.skipSeconds;
        }

        public static String getDspName(AdModelBuilder builder) {
            return builder.dspName;
        }

        public static JSONObject getTrackingJson(AdModelBuilder builder) {
            return builder.trackingJson;
        }

        // Reads the raw field; unlike AdModel.getJsonData, it never consults the provider.
        public static JSONObject getJsonData(AdModelBuilder builder) {
            return builder.jsonData;
        }

        public static long getTimestamp(AdModelBuilder builder) {
            return builder.timestamp;
        }

        public static JsonProvider getJsonProvider(AdModelBuilder builder) {
            return builder.jsonProvider;
        }

        public static int getLayoutType(AdModelBuilder builder) {
            return builder.layoutType;
        }

        public static String getAdId(AdModelBuilder builder) {
            return builder.adId;
        }

        public static int getStyle(AdModelBuilder builder) {
            return builder.style;
        }

        public static int getVideoDuration(AdModelBuilder builder) {
            return builder.videoDuration;
        }

        public static JSONObject getExtJson(AdModelBuilder builder) {
            return builder.extJson;
        }

        public static int getImageHeight(AdModelBuilder builder) {
            return builder.imageHeight;
        }

        public static int getRetryInterval(AdModelBuilder builder) {
            return builder.retryInterval;
        }

        public static String getKeyword(AdModelBuilder builder) {
            return builder.keyword;
        }

        public static AdStateListener getStateListener(AdModelBuilder builder) {
            return builder.stateListener;
        }

        public static View getAdView(AdModelBuilder builder) {
            return builder.adView;
        }

        public static int getViewWidth(AdModelBuilder builder) {
            return builder.viewWidth;
        }

        public static boolean isDownloadable(AdModelBuilder builder) {
            return builder.downloadable;
        }

        public static boolean isAutoPlay(AdModelBuilder builder) {
            return builder.autoPlay;
        }

        public static int getRequestType(AdModelBuilder builder) {
            return builder.requestType;
        }

        public static String getMediaUrl(AdModelBuilder builder) {
            return builder.mediaUrl;
        }

        public static boolean isFullScreen(AdModelBuilder builder) {
            return builder.fullScreen;
        }

        public static int getImageWidth(AdModelBuilder builder) {
            return builder.imageWidth;
        }

        public static double getPrice(AdModelBuilder builder) {
            return builder.price;
        }

        // Returns a raw Map, which the constructor stores as Map<String, String> with no element
        // type check.
        public static Map getExtras(AdModelBuilder builder) {
            return builder.extras;
        }

        public static boolean isEnabled(AdModelBuilder builder) {
            return builder.enabled;
        }

        public static JSONObject getDeepLinkJson(AdModelBuilder builder) {
            return builder.deepLinkJson;
        }

        public static int getViewHeight(AdModelBuilder builder) {
            return builder.viewHeight;
        }

        public static String getSlotId(AdModelBuilder builder) {
            return builder.slotId;
        }

        public static boolean isTouchable(AdModelBuilder builder) {
            return builder.touchable;
        }

        public static String getCreativeId(AdModelBuilder builder) {
            return builder.creativeId;
        }

        public static boolean isReusable(AdModelBuilder builder) {
            return builder.reusable;
        }

        public static String getSource(AdModelBuilder builder) {
            return builder.source;
        }

        public static boolean isClickable(AdModelBuilder builder) {
            return builder.clickable;
        }

        public static int getRetryCount(AdModelBuilder builder) {
            return builder.retryCount;
        }

        // Each setter stores its value and returns this so calls chain; a second call for the same
        // field overwrites the first.
        public AdModelBuilder setSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        // A non-null jsonData makes the model ignore any jsonProvider, because getJsonData
        // consults the provider only while jsonData is null.
        public AdModelBuilder setJsonData(JSONObject data) {
            this.jsonData = data;
            return this;
        }

        // The listener must be set before the model reaches AdController, whose handle calls it
        // unconditionally.
        public AdModelBuilder setStateListener(AdStateListener listener) {
            this.stateListener = listener;
            return this;
        }

        public AdModelBuilder setRetryInterval(int interval) {
            this.retryInterval = interval;
            return this;
        }

        public AdModelBuilder setKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public AdModelBuilder setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
            return this;
        }

        // Sets the initial style only; AdModel.setStyle can change the built model later without
        // affecting this builder.
        public AdModelBuilder setStyle(int style) {
            this.style = style;
            return this;
        }

        public AdModelBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public AdModelBuilder setTouchable(boolean touchable) {
            this.touchable = touchable;
            return this;
        }

        // The view is stored by reference and shared by every model built from this builder.
        public AdModelBuilder setAdView(View adView) {
            this.adView = adView;
            return this;
        }

        public AdModelBuilder setSkipSeconds(int seconds) {
            this.skipSeconds = seconds;
            return this;
        }

        public AdModelBuilder setLayoutType(int type) {
            this.layoutType = type;
            return this;
        }

        // The map is kept by reference, so later edits to it show through in every model built
        // from it.
        public AdModelBuilder setExtras(Map<String, String> extras) {
            this.extras = extras;
            return this;
        }

        public AdModelBuilder setDownloadable(boolean downloadable) {
            this.downloadable = downloadable;
            return this;
        }

        public AdModelBuilder setCreativeId(String creativeId) {
            this.creativeId = creativeId;
            return this;
        }

        public AdModelBuilder setRequestType(int requestType) {
            this.requestType = requestType;
            return this;
        }

        public AdModelBuilder setDspName(String dspName) {
            this.dspName = dspName;
            return this;
        }

        public AdModelBuilder setViewWidth(int viewWidth) {
            this.viewWidth = viewWidth;
            return this;
        }

        public AdModelBuilder setAdId(String adId) {
            this.adId = adId;
            return this;
        }

        public AdModelBuilder setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
            return this;
        }

        // JSON objects are kept by reference, so mutating one after build changes what the model
        // returns.
        public AdModelBuilder setTrackingJson(JSONObject json) {
            this.trackingJson = json;
            return this;
        }

        public AdModelBuilder setImageHeight(int height) {
            this.imageHeight = height;
            return this;
        }

        public AdModelBuilder setButtonText(String text) {
            this.buttonText = text;
            return this;
        }

        public AdModelBuilder setCreativeType(String type) {
            this.creativeType = type;
            return this;
        }

        public AdModelBuilder setSource(String source) {
            this.source = source;
            return this;
        }

        public AdModelBuilder setImageWidth(int width) {
            this.imageWidth = width;
            return this;
        }

        public AdModelBuilder setExtJson(JSONObject json) {
            this.extJson = json;
            return this;
        }

        public AdModelBuilder setViewHeight(int height) {
            this.viewHeight = height;
            return this;
        }

        public AdModelBuilder setDeepLinkJson(JSONObject json) {
            this.deepLinkJson = json;
            return this;
        }

        public AdModelBuilder setVideoDuration(int duration) {
            this.videoDuration = duration;
            return this;
        }

        // Each call creates a new AdModel from the current field values, so one builder can
        // produce several models that share its reference-typed values.
        public AdModel build() {
            return new AdModel(this);
        }
    }
}
