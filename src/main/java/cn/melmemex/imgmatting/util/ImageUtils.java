/*
 * Static image and byte helpers: encoding a bitmap as PNG bytes, decoding a file into a bitmap
 * sized for a target box, fetching bytes over HTTP, reading a byte range of a file and parsing
 * integers with a fallback. downloadBytes opens the connection and hands its stream to
 * readStreamToBytes, which buffers the whole response in memory. The methods share no state. Most
 * failures are reported by returning null or the default value, with stack traces printed.
 */
package cn.melmemex.imgmatting.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 图片工具类
 */
public class ImageUtils {

    private static final String TAG = "SDK_Sample.Util";
    /**
     * Pixel cap for the decoded bitmap; the sample size grows until sampled width times height
     * fits under it.
     */
    private static final int DEFAULT_MAX_IMAGE_PIXELS = 2764800;

    /**
     * 将Bitmap转换为PNG字节数组
     *
     * @param bitmap          要转换的Bitmap对象
     * @param shouldRecycle   是否在转换完成后回收Bitmap，用于释放内存
     * @return 转换后的PNG格式字节数组
     */
    public static byte[] bitmapToPngBytes(Bitmap bitmap, boolean shouldRecycle) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        // 将bitmap压缩为PNG格式并写入输出流
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        int quality = 100;
        // PNG is lossless, so the quality value of 100 is ignored by the encoder.
        bitmap.compress(format, quality, outputStream);

        // 根据参数决定是否回收bitmap以释放内存
        if (shouldRecycle) {
            // Recycling happens after compress has written all the data, so the bytes are
            // complete; callers passing true must not use the bitmap afterwards.
            bitmap.recycle();
        }

        byte[] pngBytes = outputStream.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect; the catch exists only because close
            // declares IOException.
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pngBytes;
    }

    /**
     * 从指定路径加载并采样位图，缩放到目标尺寸，按需居中裁剪
     *
     * @param filePath 图片文件的本地路径
     * @param targetHeight 目标高度
     * @param targetWidth 目标宽度
     * @param shouldCrop 为true时缩放后覆盖目标区域并居中裁剪为目标尺寸，为false时缩放后完整落在目标区域内
     * @return 采样、缩放并可能裁剪后的位图对象，加载失败或内存不足时返回null
     */
    public static Bitmap decodeSampledBitmap(String filePath, int targetHeight, int targetWidth, boolean shouldCrop) {
        Bitmap sampledBitmap = null;
        try {
            BitmapFactory.Options originalOptions = new BitmapFactory.Options();
            // Bounds-only decode: fills outWidth and outHeight without allocating pixels, so no
            // full bitmap is built here.
            originalOptions.inJustDecodeBounds = true;
            sampledBitmap = BitmapFactory.decodeFile(filePath, originalOptions);
            if (sampledBitmap != null) {
                sampledBitmap.recycle();
            }
            // Source-to-target ratio per axis, e.g. a 4000x3000 image into a 500-high, 1000-wide
            // target gives 6.0 by height and 4.0 by width.
            double aspectRatioByHeight = originalOptions.outHeight * 1.0 / targetHeight;
            double aspectRatioByWidth = originalOptions.outWidth * 1.0 / targetWidth;
            if (shouldCrop) {
                // Crop mode samples by the smaller ratio so the image still covers the target (4
                // in the example); fit mode uses the larger one so it still fits inside (6). The
                // cast truncates toward zero.
                originalOptions.inSampleSize = (int) (aspectRatioByHeight > aspectRatioByWidth ? aspectRatioByWidth : aspectRatioByHeight);
            } else {
                originalOptions.inSampleSize = (int) (aspectRatioByHeight < aspectRatioByWidth ? aspectRatioByWidth : aspectRatioByHeight);
            }
            // A ratio below 1, meaning the source is smaller than the target, becomes 1, which
            // means no downsampling.
            if (originalOptions.inSampleSize <= 1) {
                originalOptions.inSampleSize = 1;
            }
            // Divides the pixel count by the square of the sample size, since sampling shrinks both
            // axes. E.g. 4000x3000 is 12,000,000: size 4 gives 750,000, below the cap, so it stays 4.
            while (originalOptions.outHeight * originalOptions.outWidth / (originalOptions.inSampleSize * originalOptions.inSampleSize) > DEFAULT_MAX_IMAGE_PIXELS)
                originalOptions.inSampleSize++;

            int targetImageHeight = 0;
            int targetImageWidth = 0;
            // 按原图宽高比计算缩放后的尺寸
            if (shouldCrop) {
                // Crop mode matches the relatively shorter side and lets the other overflow:
                // height ratio 6 beats 4, so width becomes 1000 and height 1000*3000/4000 = 750.
                if (aspectRatioByHeight > aspectRatioByWidth) {
                    targetImageWidth = targetWidth;
                    targetImageHeight = (int) (targetWidth * 1.0 * originalOptions.outHeight / originalOptions.outWidth);
                } else {
                    targetImageWidth = (int) (targetHeight * 1.0 * originalOptions.outWidth / originalOptions.outHeight);
                    targetImageHeight = targetHeight;
                }

            } else {
                // Fit mode matches the relatively longer side and keeps the other inside: height
                // becomes 500 and width 500*4000/3000, truncated to 666.
                if (aspectRatioByHeight < aspectRatioByWidth) {
                    targetImageWidth = targetWidth;
                    targetImageHeight = (int) (targetWidth * 1.0 * originalOptions.outHeight / originalOptions.outWidth);
                } else {
                    targetImageWidth = (int) (targetHeight * 1.0 * originalOptions.outWidth / originalOptions.outHeight);
                    targetImageHeight = targetHeight;
                }
            }
            // Turning bounds-only mode off makes this second decode return pixels, sampled with
            // the inSampleSize chosen above.
            originalOptions.inJustDecodeBounds = false;
            // 按采样率解码
            sampledBitmap = BitmapFactory.decodeFile(filePath, originalOptions);
            // Null here means the file could not be decoded, so the method returns before any
            // scaling.
            if (sampledBitmap == null)
                return null;
            int imageWidth = sampledBitmap.getWidth();
            int imageHeight = sampledBitmap.getHeight();
            // 缩放到计算出的尺寸
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(sampledBitmap, targetImageWidth, targetImageHeight, true);
            // createScaledBitmap can return the same bitmap when the size already matches.
            // Recycling it then would destroy the result, so only a distinct new bitmap replaces
            // and frees the sampled one.
            if (scaledBitmap != null && scaledBitmap != sampledBitmap) {
                sampledBitmap.recycle();
                sampledBitmap = scaledBitmap;
            }
            // 裁剪模式下居中裁切为目标尺寸
            if (shouldCrop) {
                // Centered crop offsets are half the overflow: in the crop example, (1000-1000)>>1
                // = 0 and (750-500)>>1 = 125, keeping rows 125 to 624.
                Bitmap croppedBitmap = Bitmap.createBitmap(sampledBitmap, (sampledBitmap.getWidth() - targetWidth) >> 1, (sampledBitmap.getHeight() - targetHeight) >> 1, targetWidth, targetHeight);
                if (croppedBitmap != null && croppedBitmap != sampledBitmap) {
                    sampledBitmap.recycle();
                    sampledBitmap = croppedBitmap;

                    int width = croppedBitmap.getWidth();
                    int height = croppedBitmap.getHeight();

                }
            }
        } catch (OutOfMemoryError oom) {
            // Running out of memory at any step gives a null result instead of propagating the
            // error.
            String message = oom.getMessage();

            sampledBitmap = null;
        }
        return sampledBitmap;
    }

    /**
     * 从指定URL下载网络数据
     *
     * @param urlValue 网络资源的URL地址
     * @return 下载到的二进制数据字节数组，如果下载失败则返回null
     */
    public static byte[] downloadBytes(String urlValue) {
        InputStream urlStream = null;
        HttpURLConnection connection = null;
        try {
            // Only a 200 response yields a stream; for any other code, a malformed URL or an I/O
            // error, urlStream stays null.
            URL fileUrl = new URL(urlValue);
            connection = (HttpURLConnection) fileUrl.openConnection();
            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                urlStream = connection.getInputStream();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // This is also called when urlStream is null; readStreamToBytes then catches the resulting
        // NullPointerException and returns null.
        byte[] dataBytes = readStreamToBytes(urlStream);
        if (urlStream != null) {
            try {
                urlStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (connection != null) {
            // The connection is disconnected only after the stream has been fully read and closed.
            connection.disconnect();
        }
        return dataBytes;
    }

    /**
     * 将输入流的内容读取并转换为字节数组
     *
     * @param urlStream 要读取的输入流，如果为null则返回null
     * @return 输入流内容的字节数组表示，读取成功返回数据字节数组，失败返回null
     */
    public static byte[] readStreamToBytes(InputStream urlStream) {
        byte[] dataBytes = null;
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            while (true) {
                // Reads one byte per call until read returns -1 at end of stream; the whole
                // payload is held in memory.
                int nextByte = urlStream.read();
                if (nextByte == -1) {
                    break;
                }
                outputStream.write(nextByte);
            }
            // Assigned only after the loop finishes, so an exception part way through discards the
            // partial data and the method returns null.
            dataBytes = outputStream.toByteArray();

            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dataBytes;
    }

    /**
     * 将字符串解析为整数，如果解析失败或字符串为null，则返回默认值
     *
     * @param intString   要解析的整数字符串
     * @param defaultValue 解析失败时返回的默认整数值
     * @return 解析得到的整数，或默认值
     */
    public static int parseIntOrDefault(String intString, int defaultValue) {
        int value = defaultValue;
        try {
            // The default survives a null or empty string and any parse error, e.g. "12a" returns
            // defaultValue.
            if (intString != null && intString.length() > 0) {
                value = Integer.parseInt(intString);
            }
        } catch (Exception e) {

        }
        return value;
    }

    /**
     * 读取文件中指定区域的字节数据
     *
     * @param filePath 文件路径
     * @param offset   开始读取位置的偏移量
     * @param length   要读取的字节长度，如果为-1则取文件长度
     * @return 读取到的字节数组，失败时返回null
     */
    public static byte[] readFileBytes(String filePath, int offset, int length) {
        if (filePath == null)
            return null;

        File file = new File(filePath);
        if (!file.exists())
            return null;

        // A length of -1 means the whole file length, so with any offset above 0 the range check
        // below rejects the request.
        if (length == -1)
            length = (int) file.length();
        // 参数检测
        if (offset < 0)
            return null;
        // Zero and negative lengths other than -1 are rejected, so an empty file read with -1 also
        // returns null.
        if (length <= 0)
            return null;
        // The range must end inside the file, e.g. offset 10 with length 20 needs a file of at
        // least 30 bytes.
        if (offset + length > (int) file.length()) {
            file.length();
            return null;
        }

        byte[] bytes = null;
        try {
            RandomAccessFile file_obj = null;
            file_obj = new RandomAccessFile(filePath, "r"); // 读取权限

            // bytes is assigned before seek and readFully, so if either one fails the caller still
            // gets this array, possibly not filled.
            bytes = new byte[length];
            file_obj.seek(offset);
            file_obj.readFully(bytes);

            file_obj.close();
        } catch (Exception e) {
            String message = e.getMessage();

            e.printStackTrace();
        }
        return bytes;
    }
}
