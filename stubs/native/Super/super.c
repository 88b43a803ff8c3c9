/* Stand-in for libSuper.so, the cartoon engine behind com.brivania.cartoonportrait.handler.ImageHandler: a square
 * around the subject (found by its distance from the border colour, no models), scaled into dest, its colours
 * quantised and its edges drawn dark. Result codes: 1 ok, 0 no subject found, -1 input unreadable. */
#include "../Segment/stub_image.h"

#define HANDLER(name) Java_com_brivania_cartoonportrait_handler_ImageHandler_##name

/* No licence key is held here, so nothing is authorized. */
JNIEXPORT jboolean JNICALL HANDLER(authorize)(JNIEnv *env, jobject thiz, jobject context, jstring signature)
{
    return JNI_FALSE;
}

JNIEXPORT void JNICALL HANDLER(modelInitPlus)(JNIEnv *env, jobject thiz, jstring faceDet, jstring faceAlignNet,
                                              jstring segNet, jstring cartoonNet, jstring pho2cartNet)
{
    keep_models(env, faceDet, faceAlignNet, segNet, cartoonNet, pho2cartNet);
}

JNIEXPORT void JNICALL HANDLER(releaseMemory)(JNIEnv *env, jobject thiz)
{
    release_models();
}

/* One channel to the nearest of 6 levels (0, 51, ..., 255). */
static int level(int v)
{
    return (v * 5 + 127) / 255 * 51;
}

static int luma(jint c)
{
    return ((c >> 16 & 0xFF) * 299 + (c >> 8 & 0xFF) * 587 + (c & 0xFF) * 114) / 1000;
}

static jint cartoon(JNIEnv *env, jobject thiz, jint w, jint h, jbyteArray buf, jint channels, jobject dest)
{
    jint *px = NULL, *out = NULL;
    unsigned char *mask = NULL;
    jint rc = -1;
    if (!dest || open_input(env, w, h, buf, channels, &px, &mask) != 0
        || read_pixels(env, thiz, w, h, buf, channels, px) != 0)
        goto done;
    long count = find_subject(px, w, h, mask);
    if (count < 0) goto done;
    if (!subject_found(count, w, h)) {
        rc = 0;
        goto done;
    }
    /* centre of the subject's bounding box, and the largest square of the picture around it */
    int x0 = w, y0 = h, x1 = 0, y1 = 0;
    for (long i = 0, n = (long) w * h; i < n; i++) {
        if (!mask[i]) continue;
        int x = (int) (i % w), y = (int) (i / w);
        if (x < x0) x0 = x;
        if (x > x1) x1 = x;
        if (y < y0) y0 = y;
        if (y > y1) y1 = y;
    }
    int side = w < h ? w : h;
    int left = (x0 + x1) / 2 - side / 2, top = (y0 + y1) / 2 - side / 2;
    left = left < 0 ? 0 : left > w - side ? w - side : left;
    top = top < 0 ? 0 : top > h - side ? h - side : top;

    jclass bmc = (*env)->GetObjectClass(env, dest);
    jmethodID getWidth = (*env)->GetMethodID(env, bmc, "getWidth", "()I");
    jmethodID getHeight = (*env)->GetMethodID(env, bmc, "getHeight", "()I");
    jmethodID setPixels = (*env)->GetMethodID(env, bmc, "setPixels", "([IIIIIII)V");
    if (!getWidth || !getHeight || !setPixels) goto done;
    jint dw = (*env)->CallIntMethod(env, dest, getWidth), dh = (*env)->CallIntMethod(env, dest, getHeight);
    if (dw <= 0 || dh <= 0) goto done;
    jint *scaled = malloc((size_t) dw * dh * sizeof(jint));
    out = malloc((size_t) dw * dh * sizeof(jint));
    if (!scaled || !out) {
        free(scaled);
        goto done;
    }
    for (int y = 0; y < dh; y++)
        for (int x = 0; x < dw; x++)
            scaled[y * dw + x] = px[(long) (top + (long) y * side / dh) * w + left + (long) x * side / dw];
    for (int y = 0; y < dh; y++) {
        for (int x = 0; x < dw; x++) {
            jint c = scaled[y * dw + x];
            int gx = 0, gy = 0;
            if (x > 0 && y > 0 && x < dw - 1 && y < dh - 1) {
                const jint *p = scaled + y * dw + x;
                gx = luma(p[-dw + 1]) + 2 * luma(p[1]) + luma(p[dw + 1])
                     - luma(p[-dw - 1]) - 2 * luma(p[-1]) - luma(p[dw - 1]);
                gy = luma(p[dw - 1]) + 2 * luma(p[dw]) + luma(p[dw + 1])
                     - luma(p[-dw - 1]) - 2 * luma(p[-dw]) - luma(p[-dw + 1]);
            }
            jint alpha = (jint) ((unsigned) c & 0xFF000000u);
            if (abs(gx) + abs(gy) > 160)
                out[y * dw + x] = alpha | 0x202020;
            else
                out[y * dw + x] = alpha | level(c >> 16 & 0xFF) << 16 | level(c >> 8 & 0xFF) << 8 | level(c & 0xFF);
        }
    }
    free(scaled);
    jintArray colours = (*env)->NewIntArray(env, dw * dh);
    if (!colours) goto done;
    (*env)->SetIntArrayRegion(env, colours, 0, dw * dh, out);
    (*env)->CallVoidMethod(env, dest, setPixels, colours, 0, dw, 0, 0, dw, dh);
    if (EXC(env)) goto done;
    rc = 1;
done:
    free(px);
    free(mask);
    free(out);
    return rc;
}

/* The face-shape switch (dontChange) and perferFace have no use without face models. */
JNIEXPORT jint JNICALL HANDLER(convertImg)(JNIEnv *env, jobject thiz, jint srcW, jint srcH, jbyteArray bufferSrc,
                                           jint channels, jint perferFace, jobject dest, jboolean dontChange)
{
    return cartoon(env, thiz, srcW, srcH, bufferSrc, channels, dest);
}

/* The key points are left as they are: no face model finds any. */
JNIEXPORT jint JNICALL HANDLER(convertImgSuper)(JNIEnv *env, jobject thiz, jint srcW, jint srcH, jbyteArray bufferSrc,
                                                jint channels, jint perferFace, jobject dest, jfloatArray points)
{
    return cartoon(env, thiz, srcW, srcH, bufferSrc, channels, dest);
}
