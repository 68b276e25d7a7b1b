package com.bytedance.sdk.openadsdk.downloadnew;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.e.m;
import com.bytedance.sdk.openadsdk.downloadnew.a.d;

/** Stand-in for the ad SDK's download factory: the download handler of a material. */
public class a_2 {
    public static com.bytedance.sdk.openadsdk.downloadnew.core.a_2 a(Context context, m material, String tag) {
        return new d(material, tag);
    }
}
