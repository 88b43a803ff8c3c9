/*
 * Lists the two ways shared resources can be shown, as slides or as a single video, each tied to
 * the int code stored in bundles.
 */
package com.bytedance.sdk.open.aweme.base.media;

public enum ResourceShowType {
    /**
     * 转为图集
     */
    TO_SLIDES(1),
    /**
     * 转为单个视频
     */
    TO_SINGLE_VIDEO(2);

    public final int type;

    ResourceShowType(int showType) {
        this.type = showType;
    }

    /**
     * Searches linearly by code; an unknown code such as 0 returns null.
     */
    public static ResourceShowType getShowType(int type) {
        for (ResourceShowType value : ResourceShowType.values()) {
            if (value.type == type) {
                return value;
            }
        }
        return null;
    }
}
