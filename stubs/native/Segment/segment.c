/* Stand-in for libSegment.so, the matting engine behind com.brivania.cartoonportrait.handler.MattingImageHandler:
 * cuts the subject out by its distance from the border colour (no models). Result codes: 1 ok, 0 nothing found,
 * -1 input unreadable; a Java exception left pending (e.g. the result file can't be written) gives the caller's -999. */
#include "stub_image.h"

#define HANDLER(name) Java_com_brivania_cartoonportrait_handler_MattingImageHandler_##name

/* No licence key is held here, so nothing is authorized. */
JNIEXPORT jboolean JNICALL HANDLER(authorize)(JNIEnv *env, jobject thiz, jobject context, jstring signature)
{
    return JNI_FALSE;
}

JNIEXPORT void JNICALL HANDLER(modelInitPlus)(JNIEnv *env, jobject thiz, jstring faceDet, jstring faceAlign,
                                              jstring seg, jstring matting, jstring segH)
{
    keep_models(env, faceDet, faceAlign, seg, matting, segH);
}

JNIEXPORT void JNICALL HANDLER(releaseMemory)(JNIEnv *env, jobject thiz)
{
    release_models();
}

/* Writes bitmap as PNG to path (the handler's callers read the cut-out back from there). */
static void write_png(JNIEnv *env, jobject bitmap, jstring path)
{
    jclass fosc = (*env)->FindClass(env, "java/io/FileOutputStream");
    jclass fmtc = (*env)->FindClass(env, "android/graphics/Bitmap$CompressFormat");
    if (!fosc || !fmtc) return;
    jfieldID pngf = (*env)->GetStaticFieldID(env, fmtc, "PNG", "Landroid/graphics/Bitmap$CompressFormat;");
    jmethodID init = (*env)->GetMethodID(env, fosc, "<init>", "(Ljava/lang/String;)V");
    jmethodID close = (*env)->GetMethodID(env, fosc, "close", "()V");
    jmethodID compress = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, bitmap), "compress",
            "(Landroid/graphics/Bitmap$CompressFormat;ILjava/io/OutputStream;)Z");
    if (!pngf || !init || !close || !compress) return;
    jobject out = (*env)->NewObject(env, fosc, init, path);
    if (EXC(env)) return;
    (*env)->CallBooleanMethod(env, bitmap, compress, (*env)->GetStaticObjectField(env, fmtc, pngf), 100, out);
    jthrowable failed = (*env)->ExceptionOccurred(env);
    (*env)->ExceptionClear(env);
    (*env)->CallVoidMethod(env, out, close);
    if (failed) (*env)->Throw(env, failed);
}

/* The cut-out: subject pixels kept, the rest transparent, as a new bitmap put into dst and written to path. */
static jint cut_out(JNIEnv *env, jobject thiz, jint w, jint h, jbyteArray buf, jint channels, jobject dst,
                    jstring path)
{
    jint *px;
    unsigned char *mask;
    jint rc = -1;
    if (open_input(env, w, h, buf, channels, &px, &mask) != 0 || read_pixels(env, thiz, w, h, buf, channels, px) != 0)
        goto done;
    long count = find_subject(px, w, h, mask);
    if (count < 0) goto done;
    if (!subject_found(count, w, h)) {
        rc = 0;
        goto done;
    }
    long n = (long) w * h;
    for (long i = 0; i < n; i++)
        if (!mask[i]) px[i] = 0;
    jclass bmc = bitmap_class(env);
    jobject cfg = bmc ? argb_8888(env) : NULL;
    jmethodID create = cfg ? (*env)->GetStaticMethodID(env, bmc, "createBitmap",
            "([IIILandroid/graphics/Bitmap$Config;)Landroid/graphics/Bitmap;") : NULL;
    jintArray colours = create ? (*env)->NewIntArray(env, (jsize) n) : NULL;
    if (!colours) goto done;
    (*env)->SetIntArrayRegion(env, colours, 0, (jsize) n, px);
    jobject bitmap = (*env)->CallStaticObjectMethod(env, bmc, create, colours, w, h, cfg);
    if (EXC(env) || !bitmap) goto done;
    if (path && (*env)->GetStringLength(env, path) > 0) {
        write_png(env, bitmap, path);
        if (EXC(env)) goto done;
    }
    if (dst) {
        jfieldID object = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, dst), "object", "Ljava/lang/Object;");
        if (!object) goto done;
        (*env)->SetObjectField(env, dst, object, bitmap);
    }
    rc = 1;
done:
    free(px);
    free(mask);
    return rc;
}

/* Whole body (H) and passport photo (P) cut out the same way here; perferFace has no use without a face model. */
JNIEXPORT jint JNICALL HANDLER(convertImgH)(JNIEnv *env, jobject thiz, jint srcW, jint srcH, jbyteArray bufferSrc,
                                            jint channels, jint perferFace, jobject dst, jstring bgPath)
{
    return cut_out(env, thiz, srcW, srcH, bufferSrc, channels, dst, bgPath);
}

JNIEXPORT jint JNICALL HANDLER(convertImgP)(JNIEnv *env, jobject thiz, jint srcW, jint srcH, jbyteArray bufferSrc,
                                            jint channels, jint perferFace, jobject dst, jstring bgPath)
{
    return cut_out(env, thiz, srcW, srcH, bufferSrc, channels, dst, bgPath);
}

/* The cut-out cropped to its opaque part, with padding (a share of that part's width and height) on each side. */
JNIEXPORT jobject JNICALL HANDLER(cutImage)(JNIEnv *env, jobject thiz, jobject scr, jfloat padding)
{
    if (!scr) return NULL;
    jclass bmc = (*env)->GetObjectClass(env, scr);
    jmethodID getWidth = (*env)->GetMethodID(env, bmc, "getWidth", "()I");
    jmethodID getHeight = (*env)->GetMethodID(env, bmc, "getHeight", "()I");
    jmethodID getPixels = (*env)->GetMethodID(env, bmc, "getPixels", "([IIIIIII)V");
    jmethodID create = (*env)->GetStaticMethodID(env, bmc, "createBitmap",
            "(Landroid/graphics/Bitmap;IIII)Landroid/graphics/Bitmap;");
    if (!getWidth || !getHeight || !getPixels || !create) return NULL;
    jint w = (*env)->CallIntMethod(env, scr, getWidth), h = (*env)->CallIntMethod(env, scr, getHeight);
    jintArray colours = (*env)->NewIntArray(env, w * h);
    if (!colours) return NULL;
    (*env)->CallVoidMethod(env, scr, getPixels, colours, 0, w, 0, 0, w, h);
    if (EXC(env)) return NULL;
    jint *px = (*env)->GetIntArrayElements(env, colours, NULL);
    if (!px) return NULL;
    int x0 = w, y0 = h, x1 = -1, y1 = -1;
    for (int y = 0; y < h; y++)
        for (int x = 0; x < w; x++)
            if ((unsigned) px[y * w + x] >> 24) {
                if (x < x0) x0 = x;
                if (x > x1) x1 = x;
                if (y < y0) y0 = y;
                if (y > y1) y1 = y;
            }
    (*env)->ReleaseIntArrayElements(env, colours, px, JNI_ABORT);
    if (x1 < 0) return scr;
    int padX = (int) ((x1 - x0 + 1) * padding), padY = (int) ((y1 - y0 + 1) * padding);
    x0 = x0 - padX < 0 ? 0 : x0 - padX;
    y0 = y0 - padY < 0 ? 0 : y0 - padY;
    x1 = x1 + padX >= w ? w - 1 : x1 + padX;
    y1 = y1 + padY >= h ? h - 1 : y1 + padY;
    return (*env)->CallStaticObjectMethod(env, bmc, create, scr, x0, y0, x1 - x0 + 1, y1 - y0 + 1);
}
