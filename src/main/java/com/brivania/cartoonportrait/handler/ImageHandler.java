/*
 * Singleton front for the image conversion calls of the native "Super" library. loadModels copies
 * five model files from assets into the cache directory and passes their paths to modelInitPlus.
 * convert2D and convertToCartoonByRealistic run on the shared pool: each flattens the input
 * bitmap, calls the native routine with a new 512x512 ARGB_8888 destination, and posts the code
 * and bitmap to the main thread. replaceBackground runs synchronously on the caller's thread.
 * release frees native memory, after which loadModels must run again.
 */
package com.brivania.cartoonportrait.handler;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.wandersnail.commons.util.Logger;

public class ImageHandler extends AbstractImageHandler {

    /**
     * volatile lets the unlocked first check in getInstance see a fully built instance. The second
     * check inside the lock stops two racing threads from each creating one.
     */
    private volatile static ImageHandler imageHandler;
    public static @NonNull
    ImageHandler getInstance() {
        if (imageHandler == null) {
            synchronized (ImageHandler.class) {
                if (imageHandler == null) {
                    imageHandler = new ImageHandler();
                }
            }
        }
        return imageHandler;
    }
    static {
        // Runs once at class initialisation, before any native method here can be called. If the
        // library cannot be loaded, class initialisation fails.
        System.loadLibrary("Super");
    }

    /**
     * Set only after modelInitPlus returns and cleared by release. While it is true, loadModels
     * returns at once.
     */
    private boolean modelsInited = false;

    public native boolean authorize(@NonNull Context context, String signature);
    /**
     * 初始化
     *
     * @param faceDet      人脸检测模型地址
     * @param faceAlignNet 人脸对齐模型地址
     * @param segNet       分割模型地址
     * @param cartoonNet   卡通模型地址
     * @param pho2cartNet  照片转卡通模型地址
     */
    public native void modelInitPlus(String faceDet, String faceAlignNet, String segNet, String cartoonNet, String pho2cartNet);
    /**
     * 照片转卡通
     *
     * @param srcW       图片的宽
     * @param srcH       图片的高
     * @param bufferSrc  图片字节
     * @param channels   通道数
     * @param perferFace 脸部偏好
     * @param dest       输出图片
     * @param dontChange 脸型是否不要改变
     * @return 结果码
     */
    public native int convertImg(int srcW, int srcH, byte[] bufferSrc, int channels, int perferFace, Bitmap dest, boolean dontChange);
    /**
     * 照片转卡通（csd版）
     *
     * @param srcW       图片的宽
     * @param srcH       图片的高
     * @param bufferSrc  图片字节
     * @param channels   通道数
     * @param perferFace 脸部偏好
     * @param dest       输出图片
     * @param points     关键点数据
     * @return 结果码
     */
    public native int convertImgSuper(int srcW, int srcH, byte[] bufferSrc, int channels, int perferFace, Bitmap dest, float[] points);

    public native void convertResult(float[] points, Bitmap dest);

    public native int cutSquareHead(int srcW, int srcH, byte[] bufferSrc, int channels, int perferFace, float[] points);

    /**
     * 用背景图片替换源图片的背景
     *
     * @param srcBm 要抠图的源图片
     * @param dstBm 替换用的背景图
     * @param loc   图片坐标数据
     * @param dest  输出图片
     * @param x1    左脸点水平坐标
     * @param y1    左脸点垂直坐标
     * @param x2    右脸点水平坐标
     * @param y2    右脸点垂直坐标
     * @return 结果码
     */
    public native int replaceBackground(Bitmap srcBm, Bitmap dstBm, float[] loc, Bitmap dest, int x1, int y1, int x2, int y2);
    /**
     * 释放内存
     */
    public native void releaseMemory();

    /**
     * 执行转2D操作，结果在主线程回调
     */
    public void convert2D(@NonNull Bitmap bitmap, boolean dontChange, @NonNull final ResultCallback callback) {
        executor.execute(() -> {
            int result;
            // The destination is fixed at 512x512 whatever the input size.
            Bitmap dstBm = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
            // Pixels are read on the pool thread, so the caller must not recycle or change bitmap
            // until the callback runs. The channel count 4 matches the four bytes per pixel of
            // ARGB_8888 input.
            byte[] bytes = bitmap2Bytes(bitmap);
            try {
                result = convertImg(bitmap.getWidth(), bitmap.getHeight(), bytes, 4, 0, dstBm, dontChange);
                handler.post(() -> callback.onResult(result, dstBm));
            } catch (Throwable e) {
                // Any Throwable, native link errors included, is reported as -999 with a null
                // bitmap and does not escape the pool task.
                handler.post(() -> callback.onResult(-999, null));
            }
        });
    }
    /**
     * 照片转卡通，结果在主线程回调
     */
    public void convertToCartoonByRealistic(@NonNull Bitmap bitmap, final @NonNull ResultCallback callback) {
        executor.execute(() -> {
            int result;
            Bitmap dstBm = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
            byte[] bytes = bitmap2Bytes(bitmap);
            try {
                // A zero-filled 102400-element float array is passed as points, and it is not read
                // back here.
                result = convertImgSuper(bitmap.getWidth(), bitmap.getHeight(), bytes, 4, 0, dstBm, new float[102400]);
                handler.post(() -> callback.onResult(result, dstBm));
            } catch (Throwable e) {
                handler.post(() -> callback.onResult(-999, null));
            }
        });
    }
    /**
     * 加载模型，耗时的操作
     */
    public void loadModels(@NonNull Context context) {
        if (modelsInited) {
            return;
        }
        // Runs on the calling thread, and the copies and native init block it. Files are copied in
        // order. The first copy that fails ends the method before modelInitPlus, leaving
        // modelsInited false so a later call tries again.
        loading = true;
        String det = copyModelToLocal(context, "face_det_super.mnn");
        if (det == null) {
            return;
        }
        String alignNet = copyModelToLocal(context, "face_alignment.mnn");
        if (alignNet == null) {
            return;
        }
        String cartoon = copyModelToLocal(context, "cartoon.mnn");
        if (cartoon == null) {
            return;
        }
        String seg = copyModelToLocal(context, "seg.mnn");
        if (seg == null) {
            return;
        }
        String pho2cart = copyModelToLocal(context, "pho2cart.mnn");
        if (pho2cart == null) {
            return;
        }
        // The argument order is det, alignNet, seg, cartoon, pho2cart, which differs from the
        // order in which the files were copied.
        modelInitPlus(det, alignNet, seg, cartoon, pho2cart);
        modelsInited = true;
        loading = false;
        Logger.d("ImageHandler", "模型加载完成");
    }

    @Nullable
    public Bitmap replaceBackground(@NonNull Bitmap bm, @NonNull Bitmap transBm) {
        int result;
        Bitmap dstBm = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        // -1 is passed for all four face point coordinates. Only result code 1 counts as success;
        // any other code returns null and drops dstBm.
        result = replaceBackground(bm, transBm, new float[102400], dstBm, -1, -1, -1, -1);
        if (result == 1) {
            return dstBm;
        }
        return null;
    }

    @Override
    public void release() {
        try {
            releaseMemory();
            // The flag is cleared only if releaseMemory returns normally. An Error is not caught
            // by this catch.
            modelsInited = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
