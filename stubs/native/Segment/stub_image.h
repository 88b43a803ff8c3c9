/* Shared by the JNI stand-ins of libSegment.so and libSuper.so (the native engines behind
 * com.brivania.cartoonportrait.handler): model paths, the pixels the handlers pass, the subject found in them. */
#ifndef STUB_IMAGE_H
#define STUB_IMAGE_H

#include <jni.h>
#include <stdlib.h>
#include <string.h>

#define EXC(env) ((*env)->ExceptionCheck(env))

/* The model files the handler copied from assets: kept by path, not read (the stand-ins have no models). */
static char *model_paths[5];

static void release_models(void)
{
    for (int i = 0; i < 5; i++) {
        free(model_paths[i]);
        model_paths[i] = NULL;
    }
}

static void keep_models(JNIEnv *env, jstring p0, jstring p1, jstring p2, jstring p3, jstring p4)
{
    jstring paths[5] = {p0, p1, p2, p3, p4};
    release_models();
    for (int i = 0; i < 5; i++) {
        if (!paths[i]) continue;
        const char *s = (*env)->GetStringUTFChars(env, paths[i], NULL);
        if (!s) return;
        model_paths[i] = strdup(s);
        (*env)->ReleaseStringUTFChars(env, paths[i], s);
    }
}

static jclass bitmap_class(JNIEnv *env)
{
    return (*env)->FindClass(env, "android/graphics/Bitmap");
}

static jobject argb_8888(JNIEnv *env)
{
    jclass c = (*env)->FindClass(env, "android/graphics/Bitmap$Config");
    if (!c) return NULL;
    jfieldID f = (*env)->GetStaticFieldID(env, c, "ARGB_8888", "Landroid/graphics/Bitmap$Config;");
    return f ? (*env)->GetStaticObjectField(env, c, f) : NULL;
}

/* Positions of A, R, G, B within one pixel of what AbstractImageHandler.bitmap2Bytes gives. The order depends on
 * the host (a device gives RGBA), so it is read off a 1x1 bitmap of a known colour passed through the same method. */
static int pixel_layout(JNIEnv *env, jobject handler, int pos[4])
{
    static const unsigned char known[4] = {0xFF, 0x10, 0x20, 0x30};
    jclass bmc = bitmap_class(env);
    jobject cfg = bmc ? argb_8888(env) : NULL;
    if (!cfg) return -1;
    jmethodID create = (*env)->GetStaticMethodID(env, bmc, "createBitmap",
            "(IILandroid/graphics/Bitmap$Config;)Landroid/graphics/Bitmap;");
    jmethodID setPixel = (*env)->GetMethodID(env, bmc, "setPixel", "(III)V");
    jmethodID toBytes = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, handler), "bitmap2Bytes",
            "(Landroid/graphics/Bitmap;)[B");
    if (!create || !setPixel || !toBytes) return -1;
    jobject one = (*env)->CallStaticObjectMethod(env, bmc, create, 1, 1, cfg);
    if (EXC(env) || !one) return -1;
    (*env)->CallVoidMethod(env, one, setPixel, 0, 0, (jint) 0xFF102030);
    if (EXC(env)) return -1;
    jbyteArray bytes = (*env)->CallObjectMethod(env, handler, toBytes, one);
    if (EXC(env) || !bytes || (*env)->GetArrayLength(env, bytes) < 4) return -1;
    unsigned char px[4];
    (*env)->GetByteArrayRegion(env, bytes, 0, 4, (jbyte *) px);
    for (int k = 0; k < 4; k++) {
        pos[k] = -1;
        for (int i = 0; i < 4; i++)
            if (px[i] == known[k]) pos[k] = i;
        if (pos[k] < 0) return -1;
    }
    return 0;
}

/* The w*h pixels of buf (channels bytes each) as 0xAARRGGBB into out; -1 when buf can't be read so. */
static int read_pixels(JNIEnv *env, jobject handler, jint w, jint h, jbyteArray buf, jint channels, jint *out)
{
    int pos[4] = {-1, 0, 1, 2};
    if (channels == 4) {
        if (pixel_layout(env, handler, pos) != 0) return -1;
    } else if (channels != 3) {
        return -1;
    }
    jbyte *b = (*env)->GetByteArrayElements(env, buf, NULL);
    if (!b) return -1;
    const unsigned char *p = (const unsigned char *) b;
    for (long i = 0, n = (long) w * h; i < n; i++, p += channels) {
        unsigned a = pos[0] < 0 ? 0xFF : p[pos[0]];
        out[i] = (jint) (a << 24 | (unsigned) p[pos[1]] << 16 | (unsigned) p[pos[2]] << 8 | p[pos[3]]);
    }
    (*env)->ReleaseByteArrayElements(env, buf, b, JNI_ABORT);
    return 0;
}

/* Checks the arguments the handlers pass and allocates the pixel and mask buffers; -1 if the input can't be read. */
static int open_input(JNIEnv *env, jint w, jint h, jbyteArray buf, jint channels, jint **px, unsigned char **mask)
{
    *px = NULL;
    *mask = NULL;
    if (!buf || w <= 0 || h <= 0 || channels <= 0) return -1;
    if ((long long) (*env)->GetArrayLength(env, buf) < (long long) w * h * channels) return -1;
    *px = malloc((size_t) w * h * sizeof(jint));
    *mask = malloc((size_t) w * h);
    return *px && *mask ? 0 : -1;
}

static int near_colour(jint c, const int ref[3])
{
    const int tolerance = 48;
    if (((unsigned) c >> 24) == 0) return 1;
    return abs((c >> 16 & 0xFF) - ref[0]) <= tolerance && abs((c >> 8 & 0xFF) - ref[1]) <= tolerance
           && abs((c & 0xFF) - ref[2]) <= tolerance;
}

/* The subject: every pixel that a flood fill from the border, through pixels near the border colour (the median of
 * the border per channel) or transparent, does not reach. mask[i] = 1 for the subject. Returns the subject's size. */
static long find_subject(const jint *px, int w, int h, unsigned char *mask)
{
    long n = (long) w * h, border = 0, count = 0;
    int hist[3][256] = {{0}}, ref[3];
    for (long i = 0; i < n; i++) {
        int x = (int) (i % w), y = (int) (i / w);
        if (x != 0 && y != 0 && x != w - 1 && y != h - 1) continue;
        for (int c = 0; c < 3; c++) hist[c][px[i] >> (16 - 8 * c) & 0xFF]++;
        border++;
    }
    for (int c = 0; c < 3; c++) {
        long seen = 0;
        int v = 0;
        while ((seen += hist[c][v]) * 2 < border) v++;
        ref[c] = v;
    }
    long *stack = malloc((size_t) n * sizeof(long)), top = 0;
    if (!stack) return -1;
    memset(mask, 1, (size_t) n);
    for (long i = 0; i < n; i++) {
        int x = (int) (i % w), y = (int) (i / w);
        if ((x == 0 || y == 0 || x == w - 1 || y == h - 1) && near_colour(px[i], ref)) {
            mask[i] = 0;
            stack[top++] = i;
        }
    }
    while (top > 0) {
        long i = stack[--top];
        int x = (int) (i % w), y = (int) (i / w);
        long next[4] = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, y > 0 ? i - w : -1, y < h - 1 ? i + w : -1};
        for (int k = 0; k < 4; k++) {
            if (next[k] >= 0 && mask[next[k]] && near_colour(px[next[k]], ref)) {
                mask[next[k]] = 0;
                stack[top++] = next[k];
            }
        }
    }
    free(stack);
    for (long i = 0; i < n; i++) count += mask[i];
    return count;
}

/* A subject under 0.5% of the picture counts as nothing found. */
static int subject_found(long count, int w, int h)
{
    return count > 0 && count * 200 >= (long) w * h;
}

#endif
