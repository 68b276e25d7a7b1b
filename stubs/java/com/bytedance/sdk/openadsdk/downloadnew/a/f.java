package com.bytedance.sdk.openadsdk.downloadnew.a;

import com.bytedance.sdk.openadsdk.core.e.m;

/** Stand-in for the ad SDK's download texts: the download button's text for a material. */
public class f {
    public static String a(m material) {
        return material.X() == 4 ? "立即下载" : "查看详情";
    }
}
