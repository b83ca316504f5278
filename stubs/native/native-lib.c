// Stand-in for the app's missing native key library (libnative-lib): each call returns an empty string, no key.
#include <jni.h>

static jstring empty(JNIEnv *env) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_brilalor_com_MainActivity_getAPIKey(JNIEnv *env, jobject self) {
    return empty(env);
}

JNIEXPORT jstring JNICALL Java_fragments_login_SignUpFragment_signupAPIKey(JNIEnv *env, jobject self) {
    return empty(env);
}

JNIEXPORT jstring JNICALL Java_fragments_HomeFragment_homeAPIKey(JNIEnv *env, jobject self) {
    return empty(env);
}
