/*
 * Singleton front for the matting calls of the native "Segment" library. loadModels copies five
 * model files from assets to the cache directory and hands their paths to modelInitPlus.
 * wholeBodyMatting and passportPhotoMatting flatten the input bitmap and call a native routine,
 * which returns the output bitmap through an ObjectHolder. They then invoke the callback directly
 * on the calling thread. passportPhotoMatting can also pass the result through cutImage before
 * reporting it.
 */
package com.brivania.cartoonportrait.handler;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import cn.wandersnail.commons.util.Logger;

/**
 * 人像抠图处理器
 */
public class MattingImageHandler extends AbstractImageHandler {
    /**
     * Created lazily under the class lock. volatile lets the unlocked first check see a fully
     * constructed instance.
     */
    private volatile static MattingImageHandler imageHandler;

    public static @NonNull MattingImageHandler getInstance() {
        if (imageHandler == null) {
            synchronized (MattingImageHandler.class) {
                if (imageHandler == null) {
                    imageHandler = new MattingImageHandler();
                }
            }
        }
        return imageHandler;
    }

    static {
        // Loaded once at class initialisation, before any native method here can run.
        System.loadLibrary("Segment");
    }

    /**
     * Independent of ImageHandler's flag; each handler tracks the load of its own library.
     */
    private boolean modelsInited = false;
    public native boolean authorize(@NonNull Context context, String signature);
    public native void modelInitPlus(String faceDet, String faceAlign, String seg, String matting, String segH);
    public native void releaseMemory();
    public native int convertImgH(int srcW, int srcH, byte[] bufferSrc, int channels, int perferFace, ObjectHolder dst, String bgPath);
    public native int convertImgP(int srcW, int srcH, byte[] bufferSrc, int channels, int perferFace, ObjectHolder dst, String bgPath);
    public native Bitmap cutImage(Bitmap scr, float padding);
    /**
     * 抠全身照
     */
    public void wholeBodyMatting(@NonNull Bitmap bitmap, @NonNull String bgPath, final @NonNull ResultCallback callback) {
        // No executor is used here: the native call and the callback both run on the caller's
        // thread, so a call from the UI thread blocks it.
        int result;
        ObjectHolder dstBmH = new ObjectHolder();
        byte[] bytes = bitmap2Bytes(bitmap);
        try {
            result = convertImgH(bitmap.getWidth(), bitmap.getHeight(), bytes, 4, 0, dstBmH, bgPath);
            // Casting null to Bitmap succeeds, so the callback can receive a null bitmap together
            // with the native result code.
            callback.onResult(result, (Bitmap) dstBmH.getObject());
        } catch (Throwable e) {
            // -999 covers any Throwable, including a ClassCastException if the holder does not
            // contain a Bitmap.
            callback.onResult(-999, null);
        }
    }
    /**
     * 抠证件照
     */
    public void passportPhotoMatting(@NonNull Bitmap bitmap, float cutRatio, @NonNull String bgPath, final @NonNull ResultCallback callback) {
        int result;
        ObjectHolder dstBm = new ObjectHolder();
        byte[] bytes = bitmap2Bytes(bitmap);
        try {
            result = convertImgP(bitmap.getWidth(), bitmap.getHeight(), bytes, 4, 0, dstBm, bgPath);
            Bitmap bm = (Bitmap) dstBm.getObject();
            // Only a positive cutRatio crops, and the ratio is passed to cutImage as its padding.
            // A value of 0 or less returns the matted bitmap unchanged.
            if (cutRatio > 0) {
                Bitmap cutBm = cutImage(bm, cutRatio);
                callback.onResult(result, cutBm);
            } else {
                callback.onResult(result, bm);
            }
        } catch (Throwable e) {
            callback.onResult(-999, null);
        }
    }
    /**
     * 加载模型，耗时的操作
     */
    public void loadModels(@NonNull Context context) {
        if (modelsInited) {
            return;
        }
        loading = true;
        String det = copyModelToLocal(context, "face_det_super.mnn");
        if (det == null) {
            return;
        }
        String alignNet = copyModelToLocal(context, "face_alignment.mnn");
        if (alignNet == null) {
            return;
        }
        String seg = copyModelToLocal(context, "seg.mnn");
        if (seg == null) {
            return;
        }
        String segh = copyModelToLocal(context, "segh.mnn");
        if (segh == null) {
            return;
        }
        String mattings = copyModelToLocal(context, "mattings2.mnn");
        if (mattings == null) {
            return;
        }
        // mattings2.mnn fills the matting parameter and segh.mnn the last one, which is not the
        // order in which they were copied.
        modelInitPlus(det, alignNet, seg, mattings, segh);
        modelsInited = true;
        loading = false;
        Logger.d("MattingImageHandler", "模型加载完成");
    }

    @Override
    public void release() {
        try {
            releaseMemory();
            // Cleared only when releaseMemory returns normally, so loadModels reloads on its next
            // call.
            modelsInited = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
