/*
 * Takes a fixed copy of an existing AdConfig as a subclass of it. The constructor first rebuilds
 * the superclass value array from the source config's getters, keeping the same handle. It then
 * copies each value into a final field of its own. The overridden getters return those fields, so
 * later reads do not go back to the source config. The source is read twice, once for the array
 * and once for the fields, so both copies match only if its getters return the same values on each
 * call.
 */
package com.lorradex.adconfig;

import android.util.SparseArray;

import com.lorradex.annotation.ClassMetadata;
import com.lorradex.config.AdConfig;

/**
 * Every field is final and set once in the constructor. Each overridden getter returns its field
 * instead of reading the superclass's value array.
 */
@ClassMetadata(value = {0, 1, 376, 23})
public class AdConfigWrapper extends AdConfig {
    public final String title;
    public final String subtitle;
    public final String description;
    public final String iconUrl;
    public final boolean interactive;
    public final int width;
    public final int height;
    public final float scale;
    public final float ratio;
    public final boolean autoPlay;
    public final boolean muted;
    public final int duration;
    public final String videoUrl;
    public final int bitrate;
    public final String format;
    public final int priority;
    public final String landingUrl;
    public final String clickUrl;
    public final Object extra;
    public final String token;
    public final int cacheTime;
    public final boolean reward;
    public final int[] sizes;
    public final int orientation;
    public final String trackingUrl;
    public final int maxLoad;

    // config must be non-null. A null config throws NullPointerException inside buildSparseArray,
    // which runs before super completes.
    public AdConfigWrapper(AdConfig config) {
        // A call to super must be the first statement, so the value array comes from a static
        // helper. The fields cannot be read until after this call.
        super(buildSparseArray(config), config.getHandle());

        this.title = config.getTitle();
        this.subtitle = config.getSubtitle();
        this.description = config.getDescription();
        this.iconUrl = config.getIconUrl();
        this.interactive = config.isInteractive();
        this.width = config.getWidth();
        this.height = config.getHeight();
        this.scale = config.getScale();
        this.ratio = config.getRatio();
        this.autoPlay = config.isAutoPlay();
        this.muted = config.isMuted();

        // Duration, video URL and bitrate go into both the fields and the builder, so the
        // superclass array and the getters start with the same values.
        this.duration = config.getDuration();
        this.videoUrl = config.getVideoUrl();
        this.bitrate = config.getBitrate();

        this.format = config.getFormat();
        this.priority = config.getPriority();
        this.landingUrl = config.getLandingUrl();
        this.clickUrl = config.getClickUrl();
        this.extra = config.getExtra();
        this.token = config.getToken();
        this.cacheTime = config.getCacheTime();
        this.reward = config.isReward();
        // The field keeps the exact array reference that config.getSizes() returned. Nothing here
        // copies the array.
        this.sizes = config.getSizes();
        this.orientation = config.getOrientation();
        this.trackingUrl = config.getTrackingUrl();
        this.maxLoad = config.getMaxLoad();
    }

    // Feeds the source handle and each value into an AdConfig.Builder, then takes the sparse array
    // from the built config's valueSet. Ad type is passed to the builder here but gets no field in
    // this class. getAdType is not overridden, so that value is served by the superclass.
    private static SparseArray<Object> buildSparseArray(AdConfig config) {
        SparseArray sa = new AdConfig.Builder(config.getHandle())
                .setTitle(config.getTitle())
                .setSubtitle(config.getSubtitle())
                .setDescription(config.getDescription())
                .setIconUrl(config.getIconUrl())
                .setInteractive(config.isInteractive())
                .setWidth(config.getWidth())
                .setHeight(config.getHeight())
                .setScale(config.getScale())
                .setRatio(config.getRatio())
                .setAutoPlay(config.isAutoPlay())
                .setMuted(config.isMuted())
                .setDuration(config.getDuration())
                .setVideoUrl(config.getVideoUrl())
                .setTrackingUrl(config.getTrackingUrl())
                .setOrientation(config.getOrientation())
                .setMaxLoad(config.getMaxLoad())
                .setSizes(config.getSizes())
                .setBitrate(config.getBitrate())
                .setFormat(config.getFormat())
                .setPriority(config.getPriority())
                .setLandingUrl(config.getLandingUrl())
                .setClickUrl(config.getClickUrl())
                .setExtra(config.getExtra())
                .setAdType(config.getAdType())
                .setToken(config.getToken())
                .setCacheTime(config.getCacheTime())
                .setReward(config.isReward())
                .build().valueSet.sparseArray();
        return sa;
    }

    // Returns the title captured at construction. Later changes to the source config do not show
    // here.
    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public String getIconUrl() {
        return this.iconUrl;
    }

    @Override
    public boolean isInteractive() {
        return this.interactive;
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public float getScale() {
        return this.scale;
    }

    @Override
    public float getRatio() {
        return this.ratio;
    }

    @Override
    public boolean isAutoPlay() {
        return this.autoPlay;
    }

    @Override
    public boolean isMuted() {
        return this.muted;
    }

    @Override
    public int getDuration() {
        return this.duration;
    }

    @Override
    public String getVideoUrl() {
        return this.videoUrl;
    }

    @Override
    public int getBitrate() {
        return this.bitrate;
    }

    @Override
    public String getFormat() {
        return this.format;
    }

    @Override
    public int getPriority() {
        return this.priority;
    }

    @Override
    public String getLandingUrl() {
        return this.landingUrl;
    }

    @Override
    public String getClickUrl() {
        return this.clickUrl;
    }

    @Override
    public Object getExtra() {
        return this.extra;
    }

    @Override
    public String getToken() {
        return this.token;
    }

    @Override
    public int getCacheTime() {
        return this.cacheTime;
    }

    @Override
    public boolean isReward() {
        return this.reward;
    }

    // Hands out the stored array reference itself, so a caller that writes into it changes what
    // later calls return.
    @Override
    public int[] getSizes() {
        return this.sizes;
    }

    @Override
    public int getOrientation() {
        return this.orientation;
    }

    @Override
    public String getTrackingUrl() {
        return this.trackingUrl;
    }

    @Override
    public int getMaxLoad() {
        return this.maxLoad;
    }
}
