/* Stand-in for the game's native library (libgame.so): only GameActivity.registerCallBack, which
 * keeps a global reference to the activity it is handed. */
#include <jni.h>

static jobject callBack;

JNIEXPORT void JNICALL Java_com_gu_game_GameActivity_registerCallBack(JNIEnv *env, jobject self, jobject activity) {
    if (callBack != NULL) {
        (*env)->DeleteGlobalRef(env, callBack);
    }
    callBack = (*env)->NewGlobalRef(env, activity);
}
