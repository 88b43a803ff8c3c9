/*
 * Base for the native image handlers. It gives subclasses a main-thread Handler, a cached thread
 * pool and a loading flag they set themselves. Its helpers copy an asset into the app cache
 * directory and flatten a Bitmap into a raw pixel byte array. Subclasses call copyModelToLocal
 * once per model name to get a file path, pass those paths to native code, and must implement
 * release.
 */
package com.brivania.cartoonportrait.handler;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AbstractImageHandler {
    /**
     * 主线程handler
     */
    protected final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 用于执行算法的线程池
     */
    protected final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * 是否正在加载
     */
    protected boolean loading = false;

    /**
     * 把模型文件从assets中读取并复制到本地目录，app通过文件路径读取文件。
     */
    public static boolean copyAssetResToLocal(@NonNull Context context, @NonNull String assertFileRelativePath, @NonNull String localFileFullName) {
        File file = new File(localFileFullName);
        // Try-with-resources closes both streams even when the copy fails. Opening the output
        // stream creates the file or truncates an existing one.
        try (InputStream is = context.getAssets().open(assertFileRelativePath);
             FileOutputStream fos = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            int byteCount;
            // read returns -1 at end of stream. Each pass writes only the bytes actually read, so
            // the last partial chunk is not padded.
            while ((byteCount = is.read(buffer)) != -1) {
                fos.write(buffer, 0, byteCount);
            }
            fos.flush();
            file.setReadable(true);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // The partial file must be removed because copyModelToLocal treats any existing file
            // as a finished copy.
            file.delete();
            return false;
        }
    }
    /**
     * bitmap转字节数组
     */
    public byte[] bitmap2Bytes(Bitmap bitmap) {
        // getByteCount is row bytes times height, so a 100x50 ARGB_8888 bitmap gives 20000 bytes.
        // The heap buffer's backing array is returned as is, with pixels in the bitmap's own
        // config.
        int size = bitmap.getByteCount();
        ByteBuffer buf = ByteBuffer.allocate(size);
        bitmap.copyPixelsToBuffer(buf);
        byte[] byteArray = buf.array();
        return byteArray;
    }
    /**
     * 释放资源
     */
    public abstract void release();
    /**
     * 复制模型到本地
     */
    protected String copyModelToLocal(@NonNull Context context, String fileName) {
        File file = new File(context.getCacheDir(), fileName);
        String path = file.getAbsolutePath();
        // 如果文件存在，直接返回路径
        if (file.exists()) {
            return path;
        }
        // 不存在则从assets复制到本地
        if (copyAssetResToLocal(context, fileName, path)) {
            return path;
        } else {
            // Callers treat null as a failed copy and stop loading.
            return null;
        }
    }
    /**
     * 是否正在加载
     */
    public boolean isLoading() {
        return loading;
    }
}
