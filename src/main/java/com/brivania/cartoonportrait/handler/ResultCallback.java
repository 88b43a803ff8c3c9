/*
 * Receives a handler's result code and its output bitmap, which is null when processing threw.
 */
package com.brivania.cartoonportrait.handler;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/**
 * 图片处理结果回调
 */
public interface ResultCallback {
    void onResult(int resultCode, @Nullable Bitmap bitmap);
}
