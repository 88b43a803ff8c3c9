package org.nordaren.easyads;

import androidx.annotation.Nullable;

import org.nordaren.easyads.base.AdObject;

/**
 * 广告结果回调接口
 */
public interface AdResultCallback {
    /**
     * 广告结果回调
     */
    void onAdResult(@Nullable AdObject error, boolean isSuccess);
}
