#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <openssl/evp.h>
#include <openssl/hmac.h>
#include <openssl/pem.h>
#include <openssl/provider.h>

#define JNI(c, n, ...) JNIEXPORT jobject JNICALL Java_com_android_codec_##c##_##n(JNIEnv *e, jclass cls, __VA_ARGS__)
#define text(s) bytes(e, utf8(e, s))

typedef struct { unsigned char *p; int n; } Buf;

static const char KEY[] = "codec-device-key", IV[] = "codec-device-iv!", PEM[] =
    "-----BEGIN PRIVATE KEY-----\n"
    "MIIBVAIBADANBgkqhkiG9w0BAQEFAASCAT4wggE6AgEAAkEA2K2Wj82a88ZWjlmY\n"
    "FSxHkaGc7ffCEYMnReZoW2AUT6aigJpm8XtRlkwMaC+VzrkcpCjOKIPa1FLFXbzw\n"
    "8DqzhQIDAQABAkEApdJ7NkRogIVaeohwjkub3gTr32ZL3DEeHi2N0dg+0xDQCFkI\n"
    "xYVKd3XiEaNuRZ88ff+dasu4HFBYipnXoqznxQIhAPKhr0/k82WxoDbzjCvVuFG3\n"
    "OpRvvlcvn08Ur9/XdIOrAiEA5J3UWvzhl3n9/OnRRoOAmca0cGAMz1Kk2XrupQno\n"
    "dY8CIALvk+h6k7tiR9cCYWrSXjWW6v2K0JnLeLkDPhGOUNmbAiBkGvw2j07U/lUK\n"
    "HvRFVSXFsC2om1ZgngaTOHIxEEKa3wIgXWPbejupX90rm5QpqbaXUc0YMo3ODwwG\n"
    "EAjhkQEmaHQ=\n"
    "-----END PRIVATE KEY-----\n";

static jbyteArray utf8(JNIEnv *e, jstring s) {
    return s ? (*e)->CallObjectMethod(e, s, (*e)->GetMethodID(e, (*e)->GetObjectClass(e, s), "getBytes",
            "(Ljava/lang/String;)[B"), (*e)->NewStringUTF(e, "UTF-8")) : NULL;
}

static Buf bytes(JNIEnv *e, jbyteArray a) {
    Buf b = {NULL, -1};
    if (a) {
        b.n = (*e)->GetArrayLength(e, a);
        b.p = malloc(b.n + 1);
        (*e)->GetByteArrayRegion(e, a, 0, b.n, (jbyte *) b.p);
    }
    return b;
}

static jbyteArray array(JNIEnv *e, const void *p, int n) {
    jbyteArray a = n < 0 ? NULL : (*e)->NewByteArray(e, n);
    if (a) (*e)->SetByteArrayRegion(e, a, 0, n, p);
    return a;
}

static jbyteArray out(JNIEnv *e, Buf b) {
    jbyteArray a = array(e, b.p, b.n);
    free(b.p);
    return a;
}

static jstring string(JNIEnv *e, Buf b) {
    jclass c = (*e)->FindClass(e, "java/lang/String");
    jbyteArray a = out(e, b);
    return a ? (*e)->NewObject(e, c, (*e)->GetMethodID(e, c, "<init>", "([BLjava/lang/String;)V"), a,
            (*e)->NewStringUTF(e, "UTF-8")) : NULL;
}

static jstring hex(JNIEnv *e, Buf b, int o, int m) {
    char s[2 * EVP_MAX_MD_SIZE + 1] = "";
    for (int j = o; j < (m ? m : b.n); j++) sprintf(s + 2 * (j - o), "%02x", b.p[j]);
    free(b.p);
    return b.n < 0 ? NULL : (*e)->NewStringUTF(e, s);
}

static Buf readfile(JNIEnv *e, jstring s) {
    const char *f = (*e)->GetStringUTFChars(e, s, NULL);
    FILE *h = fopen(f, "rb");
    Buf b = {NULL, -1};
    (*e)->ReleaseStringUTFChars(e, s, f);
    if (h) {
        int r;
        for (b.n = 0; (b.p = realloc(b.p, b.n + 4096)) && (r = fread(b.p + b.n, 1, 4096, h)) > 0;) b.n += r;
        if (ferror(h)) b.n = -1;
        fclose(h);
    }
    return b;
}

static Buf digest(const char *a, Buf i) {
    Buf o = {malloc(EVP_MAX_MD_SIZE), -1};
    if (i.n >= 0) EVP_Digest(i.p, i.n, o.p, (unsigned *) &o.n, EVP_get_digestbyname(a), NULL);
    free(i.p);
    return o;
}

static Buf b64(Buf i, int d) {
    Buf o = {malloc((i.n / 3 + 2) * 4), -1};
    if (i.n >= 0) o.n = d ? EVP_DecodeBlock(o.p, i.p, i.n) : EVP_EncodeBlock(o.p, i.p, i.n);
    for (int j = i.n; d && o.n > 0 && j-- > 0 && i.p[j] == '=';) o.n--;
    free(i.p);
    return o;
}

static Buf cipher(const char *a, Buf k, Buf v, Buf i, int enc) {
    const EVP_CIPHER *c = EVP_get_cipherbyname(a);
    EVP_CIPHER_CTX *x = EVP_CIPHER_CTX_new();
    Buf o = {malloc(i.n + EVP_MAX_BLOCK_LENGTH), -1};
    int m;
    if (c && i.n >= 0 && EVP_CipherInit_ex(x, c, NULL, NULL, NULL, enc) && EVP_CIPHER_CTX_set_key_length(x, k.n)
            && v.n == EVP_CIPHER_CTX_get_iv_length(x) && EVP_CipherInit_ex(x, NULL, NULL, k.p, v.p, enc)
            && EVP_CipherUpdate(x, o.p, &o.n, i.p, i.n) && EVP_CipherFinal_ex(x, o.p + o.n, &m)) o.n += m;
    else o.n = -1;
    EVP_CIPHER_CTX_free(x);
    free(k.p);
    free(v.p);
    free(i.p);
    return o;
}

static Buf rsa(Buf i, int enc) {
    BIO *m = BIO_new_mem_buf(PEM, -1);
    EVP_PKEY *k = PEM_read_bio_PrivateKey(m, NULL, NULL, NULL);
    EVP_PKEY_CTX *x = EVP_PKEY_CTX_new(k, NULL);
    size_t n = 64;
    Buf o = {malloc(n), -1};
    if (i.n >= 0 && (enc ? EVP_PKEY_encrypt_init(x) > 0 && EVP_PKEY_encrypt(x, o.p, &n, i.p, i.n) > 0
            : EVP_PKEY_decrypt_init(x) > 0 && EVP_PKEY_decrypt(x, o.p, &n, i.p, i.n) > 0)) o.n = n;
    EVP_PKEY_CTX_free(x);
    EVP_PKEY_free(k);
    BIO_free(m);
    free(i.p);
    return o;
}

static jbyteArray cbc(JNIEnv *e, const char *a, jbyteArray x, jbyteArray y, jbyteArray z, int enc) {
    Buf k = bytes(e, x);
    char n[16];
    sprintf(n, "AES-%d-CBC", k.n * 8);
    return out(e, cipher(a ? a : n, k, bytes(e, y), bytes(e, z), enc));
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *r) {
    OSSL_PROVIDER_load(NULL, "legacy");
    OSSL_PROVIDER_load(NULL, "default");
    return JNI_VERSION_1_6;
}

JNI(NA, be, jstring s) { return string(e, b64(text(s), 0)); }
JNI(NA, bd, jstring s) { return string(e, b64(text(s), 1)); }
JNI(NA, bbe, jbyteArray a) { return out(e, b64(bytes(e, a), 0)); }
JNI(NA, bbd, jbyteArray a) { return out(e, b64(bytes(e, a), 1)); }

JNIEXPORT void JNICALL Java_com_android_codec_NA_test(JNIEnv *e, jclass cls, jstring s) {
    Buf b = b64(text(s), 0);
    if (b.n >= 0) printf("%.*s\n", b.n, b.p);
    fflush(stdout);
    free(b.p);
}

JNI(NM, be, jstring s) { return hex(e, digest("MD5", text(s)), 0, 0); }
JNI(NM, bs, jstring s) { return hex(e, digest("MD5", text(s)), 4, 12); }
JNI(NM, bf, jstring s) { return hex(e, digest("MD5", readfile(e, s)), 0, 0); }

JNI(NM, bh, jbyteArray a, jbyteArray b) {
    Buf k = bytes(e, a), d = bytes(e, b), o = {malloc(EVP_MAX_MD_SIZE), -1};
    if (k.n >= 0 && d.n >= 0) HMAC(EVP_md5(), k.p, k.n, d.p, d.n, o.p, (unsigned *) &o.n);
    free(k.p);
    free(d.p);
    return hex(e, o, 0, 0);
}

JNI(NSA, d, jstring s) { return hex(e, digest("SHA1", text(s)), 0, 0); }
JNI(NSA, df, jstring s) { return hex(e, digest("SHA1", readfile(e, s)), 0, 0); }
JNI(NSA, dse, jstring s) { return hex(e, digest("SHA256", text(s)), 0, 0); }
JNI(NSA, dsb, jbyteArray a) { return out(e, digest("SHA256", bytes(e, a))); }
JNI(NSA, d2, jstring s) { return hex(e, digest("SHA512", text(s)), 0, 0); }

JNI(NE, ae, jbyteArray a, jbyteArray b, jbyteArray c) { return cbc(e, NULL, a, b, c, 1); }
JNI(NE, ade, jbyteArray a, jbyteArray b, jbyteArray c) { return cbc(e, NULL, a, b, c, 0); }
JNI(ND, dee, jbyteArray a, jbyteArray b, jbyteArray c) { return cbc(e, "DES-CBC", a, b, c, 1); }
JNI(ND, dde, jbyteArray a, jbyteArray b, jbyteArray c) { return cbc(e, "DES-CBC", a, b, c, 0); }

JNI(NC, a, jbyteArray a, jint n, jstring s) {
    Buf d = bytes(e, a), v = {NULL, 0};
    d.n = n >= 0 && n <= d.n ? n : -1;
    return out(e, cipher("RC4", text(s), v, d, 1));
}

JNI(NR, a, jstring s) { return string(e, b64(rsa(text(s), 1), 0)); }
JNI(NR, de, jstring s) { return string(e, rsa(b64(text(s), 1), 0)); }

JNI(DI, i, jobject c) {
    jclass s = (*e)->FindClass(e, "android/provider/Settings$Secure");
    jobject r = (*e)->CallObjectMethod(e, c, (*e)->GetMethodID(e, (*e)->GetObjectClass(e, c), "getContentResolver",
            "()Landroid/content/ContentResolver;"));
    return utf8(e, (*e)->CallStaticObjectMethod(e, s, (*e)->GetStaticMethodID(e, s, "getString",
            "(Landroid/content/ContentResolver;Ljava/lang/String;)Ljava/lang/String;"), r, (*e)->NewStringUTF(e, "android_id")));
}

JNI(DI, k, jbyteArray a) { return array(e, KEY, sizeof KEY - 1); }
JNI(DI, v, jbyteArray a) { return array(e, IV, sizeof IV - 1); }
