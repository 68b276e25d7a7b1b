package com.bytedance.sdk.openadsdk.downloadnew.a;

import android.util.Log;

import com.bytedance.sdk.openadsdk.core.e.m;
import com.bytedance.sdk.openadsdk.downloadnew.core.a_2;

/**
 * Stand-in for the ad SDK's download handler of one material: g(boolean) records its flag and g()
 * logs the download's start (tag "download") instead of downloading.
 */
public class d implements a_2 {
    private final m material;
    private final String tag;
    private boolean flag = true;

    public d(m material, String tag) {
        this.material = material;
        this.tag = tag;
    }

    public void g(boolean flag) {
        this.flag = flag;
    }

    @Override
    public void g() {
        Log.i("download", "start " + material.ak() + " " + tag + " g(" + flag + ")");
    }
}
