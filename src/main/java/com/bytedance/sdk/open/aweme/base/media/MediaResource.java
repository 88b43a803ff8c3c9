/*
 * Holds one media item's URL and optional live-photo video URL, which Gson maps to snake_case JSON
 * keys.
 */
package com.bytedance.sdk.open.aweme.base.media;

import com.google.gson.annotations.SerializedName;

public class MediaResource {
    @SerializedName("url")
    public String url = null;
    @SerializedName("live_photo_video_url")
    public String livePhotoVideoUrl = null;
}
