package com.bytedance.sdk.openadsdk.j;

import android.util.Log;

/** Stand-in for the ad SDK's dialog tracker: c(key) is told that a dialog closes; here it only logs (tag "j.a_2"). */
public class a_2 {
    private static final a_2 instance = new a_2();

    public static a_2 a() {
        return instance;
    }

    public void c(String key) {
        Log.i("j.a_2", "c(" + key + ")");
    }
}
