package com.bytedance.sdk.openadsdk.multipro;

/** Stand-in for the ad SDK's process settings: b() tells whether it runs in multi-process mode. */
public class b_2 {
    public static boolean a = false;

    public static boolean b() {
        return a;
    }
}
