package com.bytedance.sdk.openadsdk.multipro.aidl.b;

import com.bytedance.sdk.openadsdk.q.c_2;

/** Stand-in for the ad SDK's dialog listener binder: hands event 1, 2 or any other to the callback's a(), b() or c(). */
public class a_2 {
    private final c_2.a_2 callback;

    public a_2(c_2.a_2 callback) {
        this.callback = callback;
    }

    public void a(int event) {
        if (event == 1) {
            callback.a();
        } else if (event == 2) {
            callback.b();
        } else {
            callback.c();
        }
    }
}
