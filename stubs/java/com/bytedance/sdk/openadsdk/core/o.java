package com.bytedance.sdk.openadsdk.core;

import android.app.ActivityThread;
import android.content.Context;

/** Stand-in for the ad SDK's core: a() is the context it runs in, the app's Application. */
public class o {
    public static Context a() {
        return ActivityThread.currentApplication();
    }
}
