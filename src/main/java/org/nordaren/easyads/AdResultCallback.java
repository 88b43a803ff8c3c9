package org.nordaren.easyads;

import annotations.Nullable2;

import org.nordaren.easyads.base.AdObject;

/**
 * 广告结果回调接口
 */
public interface AdResultCallback {
    /**
     * 广告结果回调
     */
    void onAdResult(@Nullable2 AdObject error, boolean isSuccess);
}
