package a.b.c;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Arrays;

/**
 * Stand-in for the ad middleware: every call writes one log line (tag "middleClass") naming the
 * call and its arguments. It shows no ads and exits nothing.
 */
public class middleClass {
    private static final middleClass instance = new middleClass();

    public static middleClass getInstance() {
        return instance;
    }

    private static void log(String call, Object... args) {
        Log.i("middleClass", call + Arrays.toString(args));
    }

    public void init(Activity activity, Context context, boolean first, boolean second) {
        log("init", activity, context, first, second);
    }

    public void InsertAD(boolean show) {
        log("InsertAD", show);
    }

    public void otherExit(MiddleOnCallBack callBack) {
        log("otherExit", callBack);
    }

    public void onResume(Activity activity, MiddleOnCallBack callBack) {
        log("onResume", activity, callBack);
    }

    public void onPause(Activity activity, MiddleOnCallBack callBack) {
        log("onPause", activity, callBack);
    }

    public void onDestroy(MiddleOnCallBack callBack) {
        log("onDestroy", callBack);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        log("onActivityResult", requestCode, resultCode, data);
    }
}
