/*
 * Stand-in for the framework's native library "api-lib" (the JNI side of galbedex.lib.net.impl.BaseApiImpl).
 * It hands the client the keys that the backend stand-in (stubs/server) gives out, by the plain scheme below,
 * which stubs/server/java/backend/KeyScheme.java follows too. Nothing of the real library is in it.
 *
 * The app's API key (what MyApplication passes to MKMP.initialize): 64 lower-case hex characters, of which
 * the last 16 are the first 16 hex characters of SHA-256("<package name>:<first 48 characters>"). So a key
 * belongs to one application id. initialize(context, key) checks that against context.getPackageName() and
 * keeps the key; every other call needs it.
 *
 * keystream(label, a, b, n) = the first n bytes of SHA-256(key "|" label "|" a "|" b "|" i) for i = 0, 1, ...
 * (i in decimal), blocks joined in order.
 *   decryptPublicKey(kitsId, enc) = enc XOR keystream("public", kitsId, "", len): the X.509 DER RSA public key
 *   decryptSignKey(kitsId, enc)   = enc XOR keystream("sign", kitsId, "", len): the HMAC-SHA256 key
 *   getDynamicSignKey(a, b, n)    = keystream("dynamic", a, b, n); the client calls it as (nonce, timestamp, 32)
 *                                   to sign GET /api/app/getapipubkey
 *   getAppAesKey()                = hex of keystream("aes-key", package name, "", 16)
 *   getAppAesIv()                 = hex of keystream("aes-iv", package name, "", 8)
 * SHA-256 is the JDK's (java.security.MessageDigest), called through JNI.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define KEY_LEN 64
#define KEY_BODY 48
#define CHECK_LEN 16

static char app_key[KEY_LEN + 1];
static char package_name[256];
static int initialized = 0;

/* SHA-256 of len bytes of data into out[32]; returns 0 on success */
static int sha256(JNIEnv *env, const char *data, size_t len, unsigned char out[32]) {
    jclass cls = (*env)->FindClass(env, "java/security/MessageDigest");
    if (cls == NULL) return -1;
    jmethodID get_instance = (*env)->GetStaticMethodID(env, cls, "getInstance",
            "(Ljava/lang/String;)Ljava/security/MessageDigest;");
    jmethodID digest = (*env)->GetMethodID(env, cls, "digest", "([B)[B");
    if (get_instance == NULL || digest == NULL) return -1;
    jstring algorithm = (*env)->NewStringUTF(env, "SHA-256");
    jobject md = (*env)->CallStaticObjectMethod(env, cls, get_instance, algorithm);
    if ((*env)->ExceptionCheck(env) || md == NULL) return -1;
    jbyteArray input = (*env)->NewByteArray(env, (jsize) len);
    (*env)->SetByteArrayRegion(env, input, 0, (jsize) len, (const jbyte *) data);
    jbyteArray result = (jbyteArray) (*env)->CallObjectMethod(env, md, digest, input);
    if ((*env)->ExceptionCheck(env) || result == NULL) return -1;
    (*env)->GetByteArrayRegion(env, result, 0, 32, (jbyte *) out);
    (*env)->DeleteLocalRef(env, result);
    (*env)->DeleteLocalRef(env, input);
    (*env)->DeleteLocalRef(env, md);
    (*env)->DeleteLocalRef(env, algorithm);
    (*env)->DeleteLocalRef(env, cls);
    return 0;
}

/* n bytes of keystream(label, a, b) into out; returns 0 on success */
static int keystream(JNIEnv *env, const char *label, const char *a, const char *b, unsigned char *out, size_t n) {
    size_t size = strlen(app_key) + strlen(label) + strlen(a) + strlen(b) + 32;
    char *buf = malloc(size);
    unsigned char block[32];
    size_t done = 0;
    int rc = 0;
    if (buf == NULL) return -1;
    for (unsigned long i = 0; done < n; i++) {
        int len = snprintf(buf, size, "%s|%s|%s|%s|%lu", app_key, label, a, b, i);
        if (sha256(env, buf, (size_t) len, block) != 0) {
            rc = -1;
            break;
        }
        size_t take = n - done < 32 ? n - done : 32;
        memcpy(out + done, block, take);
        done += take;
    }
    free(buf);
    return rc;
}

static void to_hex(const unsigned char *bytes, size_t n, char *out) {
    static const char digits[] = "0123456789abcdef";
    for (size_t i = 0; i < n; i++) {
        out[2 * i] = digits[bytes[i] >> 4];
        out[2 * i + 1] = digits[bytes[i] & 0x0f];
    }
    out[2 * n] = '\0';
}

static jobject throw_not_initialized(JNIEnv *env) {
    jclass cls = (*env)->FindClass(env, "java/lang/IllegalStateException");
    if (cls != NULL) (*env)->ThrowNew(env, cls, "api-lib is not initialized");
    return NULL;
}

static jbyteArray xor_with_keystream(JNIEnv *env, const char *label, jstring kits_id, jbyteArray encrypted) {
    if (!initialized) return (jbyteArray) throw_not_initialized(env);
    if (kits_id == NULL || encrypted == NULL) return NULL;
    jsize len = (*env)->GetArrayLength(env, encrypted);
    unsigned char *data = malloc(len > 0 ? (size_t) len : 1);
    unsigned char *stream = malloc(len > 0 ? (size_t) len : 1);
    jbyteArray result = NULL;
    const char *id = (*env)->GetStringUTFChars(env, kits_id, NULL);
    if (data != NULL && stream != NULL && id != NULL) {
        (*env)->GetByteArrayRegion(env, encrypted, 0, len, (jbyte *) data);
        if (keystream(env, label, id, "", stream, (size_t) len) == 0) {
            for (jsize i = 0; i < len; i++) data[i] ^= stream[i];
            result = (*env)->NewByteArray(env, len);
            (*env)->SetByteArrayRegion(env, result, 0, len, (const jbyte *) data);
        }
    }
    if (id != NULL) (*env)->ReleaseStringUTFChars(env, kits_id, id);
    free(data);
    free(stream);
    return result;
}

JNIEXPORT jboolean JNICALL
Java_galbedex_lib_net_impl_BaseApiImpl_initialize(JNIEnv *env, jobject thiz, jobject context, jstring data) {
    (void) thiz;
    if (context == NULL || data == NULL) return JNI_FALSE;
    jclass ctx_cls = (*env)->GetObjectClass(env, context);
    jmethodID get_package_name = (*env)->GetMethodID(env, ctx_cls, "getPackageName", "()Ljava/lang/String;");
    if (get_package_name == NULL) return JNI_FALSE;
    jstring pkg = (jstring) (*env)->CallObjectMethod(env, context, get_package_name);
    if ((*env)->ExceptionCheck(env) || pkg == NULL) return JNI_FALSE;
    const char *pkg_chars = (*env)->GetStringUTFChars(env, pkg, NULL);
    const char *key = (*env)->GetStringUTFChars(env, data, NULL);
    jboolean ok = JNI_FALSE;
    if (pkg_chars != NULL && key != NULL && strlen(key) == KEY_LEN && strlen(pkg_chars) < sizeof(package_name)) {
        int hex = 1;
        for (int i = 0; i < KEY_LEN; i++) {
            char c = key[i];
            if (!((c >= '0' && c <= '9') || (c >= 'a' && c <= 'f'))) hex = 0;
        }
        if (hex) {
            char buf[sizeof(package_name) + KEY_BODY + 2];
            unsigned char digest[32];
            char digest_hex[65];
            int len = snprintf(buf, sizeof(buf), "%s:%.*s", pkg_chars, KEY_BODY, key);
            if (sha256(env, buf, (size_t) len, digest) == 0) {
                to_hex(digest, 32, digest_hex);
                if (memcmp(digest_hex, key + KEY_BODY, CHECK_LEN) == 0) {
                    memcpy(app_key, key, KEY_LEN + 1);
                    strcpy(package_name, pkg_chars);
                    initialized = 1;
                    ok = JNI_TRUE;
                }
            }
        }
    }
    if (key != NULL) (*env)->ReleaseStringUTFChars(env, data, key);
    if (pkg_chars != NULL) (*env)->ReleaseStringUTFChars(env, pkg, pkg_chars);
    return ok;
}

JNIEXPORT jbyteArray JNICALL
Java_galbedex_lib_net_impl_BaseApiImpl_decryptPublicKey(JNIEnv *env, jobject thiz, jstring kits_id, jbyteArray encrypted) {
    (void) thiz;
    return xor_with_keystream(env, "public", kits_id, encrypted);
}

JNIEXPORT jbyteArray JNICALL
Java_galbedex_lib_net_impl_BaseApiImpl_decryptSignKey(JNIEnv *env, jobject thiz, jstring kits_id, jbyteArray encrypted) {
    (void) thiz;
    return xor_with_keystream(env, "sign", kits_id, encrypted);
}

JNIEXPORT jbyteArray JNICALL
Java_galbedex_lib_net_impl_BaseApiImpl_getDynamicSignKey(JNIEnv *env, jobject thiz, jstring a, jstring b, jint length) {
    (void) thiz;
    if (!initialized) return (jbyteArray) throw_not_initialized(env);
    if (a == NULL || b == NULL || length <= 0) return NULL;
    const char *a_chars = (*env)->GetStringUTFChars(env, a, NULL);
    const char *b_chars = (*env)->GetStringUTFChars(env, b, NULL);
    unsigned char *stream = malloc((size_t) length);
    jbyteArray result = NULL;
    if (a_chars != NULL && b_chars != NULL && stream != NULL
            && keystream(env, "dynamic", a_chars, b_chars, stream, (size_t) length) == 0) {
        result = (*env)->NewByteArray(env, length);
        (*env)->SetByteArrayRegion(env, result, 0, length, (const jbyte *) stream);
    }
    free(stream);
    if (b_chars != NULL) (*env)->ReleaseStringUTFChars(env, b, b_chars);
    if (a_chars != NULL) (*env)->ReleaseStringUTFChars(env, a, a_chars);
    return result;
}

static jstring hex_keystream(JNIEnv *env, const char *label, size_t n) {
    if (!initialized) return (jstring) throw_not_initialized(env);
    unsigned char stream[32];
    char hex[65];
    if (keystream(env, label, package_name, "", stream, n) != 0) return NULL;
    to_hex(stream, n, hex);
    return (*env)->NewStringUTF(env, hex);
}

JNIEXPORT jstring JNICALL
Java_galbedex_lib_net_impl_BaseApiImpl_getAppAesKey(JNIEnv *env, jobject thiz) {
    (void) thiz;
    return hex_keystream(env, "aes-key", 16);
}

JNIEXPORT jstring JNICALL
Java_galbedex_lib_net_impl_BaseApiImpl_getAppAesIv(JNIEnv *env, jobject thiz) {
    (void) thiz;
    return hex_keystream(env, "aes-iv", 8);
}
