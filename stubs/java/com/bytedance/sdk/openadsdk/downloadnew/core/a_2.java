package com.bytedance.sdk.openadsdk.downloadnew.core;

/** Stand-in for the ad SDK's download handler: g() starts the download. */
public interface a_2 {
    void g();
}
