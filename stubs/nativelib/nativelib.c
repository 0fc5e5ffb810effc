/*
 * Stand-in for the app's native library "nativelib" (libnativelib.so), loaded by
 * xyz.valtevo.nativelib.NativeScriptCrypto. Script decryption is not rebuilt: decrypt always
 * throws UnsupportedOperationException and decodes nothing.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_xyz_valtevo_nativelib_NativeScriptCrypto_decrypt(JNIEnv *env, jclass clazz, jstring ciphertext) {
    (void) clazz;
    (void) ciphertext;
    jclass exception = (*env)->FindClass(env, "java/lang/UnsupportedOperationException");
    if (exception != NULL) {
        (*env)->ThrowNew(env, exception, "nativelib stand-in: script decryption is not available");
    }
    return NULL;
}
