package com.bytedance.sdk.openadsdk.multipro.aidl;

import android.content.Context;
import android.os.IBinder;

import com.bytedance.sdk.openadsdk.multipro.aidl.a.c_2;

/** Stand-in for the ad SDK's binder pool: a(2) gives the listener manager's binder. */
public class a_2 {
    private static a_2 instance;
    private final IBinder listenerManager = new c_2();

    public static synchronized a_2 a(Context context) {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public IBinder a(int code) {
        return code == 2 ? listenerManager : null;
    }
}
