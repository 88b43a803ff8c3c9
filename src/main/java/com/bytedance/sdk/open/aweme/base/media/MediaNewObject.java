/*
 * Carries a media share payload made of an optional display mode and a list of media URLs, and
 * moves it into and out of an Android Bundle. serialize writes the mode as its int code and the
 * list as one JSON string, and skips each part when it is unset or empty. unserialize reads both
 * back under the same keys.
 */
package com.bytedance.sdk.open.aweme.base.media;

import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.open.aweme.base.IMediaObject;
import com.bytedance.sdk.open.aweme.utils.GsonUtil;
import com.bytedance.sdk.open.aweme.utils.LogUtils;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class MediaNewObject implements IMediaObject {
    public ResourceShowType showType = null;
    public List<MediaResource> resources = null;

    private static final String TAG = "MediaNewObject";
    private static final String RESOURCE_SHOW_TYPE = "_aweme_open_sdk_params_resource_show_type";
    private static final String MEDIA_RESOURCE = "_aweme_open_sdk_params_media_resources";

    @Override
    public int type() {
        return 11;
    }

    @Override
    public void serialize(Bundle bundle) {
        if (showType != null) {
            bundle.putInt(RESOURCE_SHOW_TYPE, showType.type);
        }
        if (resources != null && !resources.isEmpty()) {
            bundle.putString(MEDIA_RESOURCE, GsonUtil.toJson(resources));
        }
    }

    @Override
    public void unserialize(Bundle bundle) {
        // A missing key reads as 0, which matches no ResourceShowType, so showType becomes null.
        showType = ResourceShowType.getShowType(bundle.getInt(RESOURCE_SHOW_TYPE, 0));

        String resourceStr = bundle.getString(MEDIA_RESOURCE);
        // A missing or empty string leaves resources as it was.
        if (!TextUtils.isEmpty(resourceStr)) {
            try {
                // On malformed JSON the warning is logged and resources keeps its previous value.
                resources = GsonUtil.fromJson(resourceStr, new TypeToken<List<MediaResource>>() {}.getType());
            } catch (JsonSyntaxException e) {
                LogUtils.w(TAG, e.getMessage());
            }
        }
    }

    @Override
    public boolean checkArgs() {
        // Any state is accepted, including a null showType and null resources.
        return true;
    }
}
