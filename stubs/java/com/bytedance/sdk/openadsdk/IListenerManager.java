package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.multipro.aidl.b.a_2;

/** Stand-in for the ad SDK's cross-process listener manager: dialog listeners by key. */
public interface IListenerManager {
    void registerDialogListener(String key, a_2 listener);

    void broadcastDialogListener(String key, int event);
}
