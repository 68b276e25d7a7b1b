/*
 * Keeps one callback per dialog key for dialogs shown through TTDelegateActivity and delivers one
 * of three events back to it. Each show overload first registers the callback under its key, then
 * starts TTDelegateActivity with that key, and a(key), b(key) and c(key) later report events 1, 2
 * and 3 for the same key. When b_2.b() is false the callback lives in the in-process map and is
 * removed by its first event. When it is true, registration and events go through the
 * IListenerManager from getListenerManager instead. The material-based overload wires event 1 to
 * b(material, context, tag).
 */
package com.bytedance.sdk.openadsdk.q;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.IListenerManager;
import com.bytedance.sdk.openadsdk.activity.base.TTDelegateActivity;
import com.bytedance.sdk.openadsdk.multipro.b_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class c_2 {
    /**
     * Used only when b_2.b() is false. It is a synchronized map so that puts and removes from
     * different threads see one state, and a second put for the same key replaces the earlier
     * callback.
     */
    private static final Map<String, a_2> listeners = Collections.synchronizedMap(new HashMap<>());
    /**
     * Set on the first getListenerManager call and reused by every later cross-process call.
     */
    private static IListenerManager listenerManager = null;

    /**
     * dispatch maps event 1 to a(), event 2 to b(), and event 3 or any other value to c().
     */
    public interface a_2 {
        void a();

        void b();

        void c();
    }

    /**
     * Registration comes before the launch so the callback is in place when the dialog reports
     * back. An empty key or a null callback means nothing is shown at all.
     */
    public static void a(Context context, String key, String tipText, String btnText, a_2 callback) {
        if (!TextUtils.isEmpty(key) && callback != null) {
            a(key, callback);
            TTDelegateActivity.a(context, key, tipText, btnText);
        }
    }

    public static void a(Context context, String key, String tipText, a_2 callback, String btnText, boolean for10) {
        if (!TextUtils.isEmpty(key) && callback != null) {
            a(key, callback);
            TTDelegateActivity.a(context, key, tipText, btnText, for10);
        }
    }

    public static void a(Context context, String key, String tipText, a_2 callback, String btnText, String from7, boolean isComplianceDialog) {
        if (!TextUtils.isEmpty(key) && callback != null) {
            a(key, callback);
            TTDelegateActivity.a(context, key, tipText, btnText, from7, isComplianceDialog);
        }
    }

    public static void a(Context context, String key, String tipText, String btnCancel, String btnConfirm, String btnText, a_2 callback) {
        if (!TextUtils.isEmpty(key) && callback != null) {
            a(key, callback);
            TTDelegateActivity.a(context, key, tipText, btnCancel, btnConfirm, btnText);
        }
    }

    public static void a(Context context, String key) {
        TTDelegateActivity.b(context, key);
    }

    public static void b(com.bytedance.sdk.openadsdk.core.e.m material, Context context, String tag) {
        if (material != null && context != null) {
            // Only materials whose X() is 4 do anything here, and all others return silently.
            if (material.X() == 4) {
                com.bytedance.sdk.openadsdk.downloadnew.core.a_2 downloadHandler = com.bytedance.sdk.openadsdk.downloadnew.a_2.a(context, material, tag);
                // A d handler gets g(false) before g(), while any other handler type goes straight
                // to g().
                if (downloadHandler instanceof com.bytedance.sdk.openadsdk.downloadnew.a.d) {
                    ((com.bytedance.sdk.openadsdk.downloadnew.a.d) downloadHandler).g(false);
                }
                downloadHandler.g();
            }
        }
    }

    public static void a(com.bytedance.sdk.openadsdk.core.e.m material, Context context, String tag) {
        // An empty tag skips the dialog entirely, and so does an empty ak() key in the overload
        // called below.
        if (material != null && context != null && !TextUtils.isEmpty(tag)) {
            String btnText = com.bytedance.sdk.openadsdk.downloadnew.a.f.a(material);
            String tipText = material.U();
            boolean isAppDownload = material.X() == 4;
            // Only event 1 leads to b(material, context, tag), and events 2 and 3 are ignored. For
            // example, a material with X() equal to 4 passes true as the final boolean argument.
            a(context, material.ak(), tipText, new a_2() {
                @Override
                public void a() {
                    c_2.b(material, context, tag);
                }

                @Override
                public void b() {
                }

                @Override
                public void c() {
                }
            }, btnText, isAppDownload);
        }
    }

    public static void b(Context context, String key) {
        TTDelegateActivity.a(context, key);
        com.bytedance.sdk.openadsdk.j.a_2.a().c(key);
    }

    public static void a(String key, a_2 callback) {
        if (!TextUtils.isEmpty(key) && callback != null) {
            if (b_2.b()) {
                // On the cross-process path the task registers through the binder and swallows any
                // Throwable. A failed registration therefore goes unreported, and events for this
                // key reach no callback.
                com.bytedance.sdk.component.d.e.c(new com.bytedance.sdk.component.d.g("addDialogListener") {
                    @Override
                    public void run() {
                        try {
                            c_2.getListenerManager().registerDialogListener(key, new com.bytedance.sdk.openadsdk.multipro.aidl.b.a_2(callback));
                        } catch (Throwable ignored) {
                        }
                    }
                }, 5);
            } else {
                listeners.put(key, callback);
            }
        }
    }

    public static void a(String key) {
        dispatch(key, 1);
    }

    public static void b(String key) {
        dispatch(key, 2);
    }

    public static void c(String key) {
        dispatch(key, 3);
    }

    private static void dispatch(final String key, final int eventType) {
        // An empty key drops the event.
        if (!TextUtils.isEmpty(key)) {
            if (b_2.b()) {
                com.bytedance.sdk.component.d.e.c(new com.bytedance.sdk.component.d.g("doHandler") {
                    @Override
                    public void run() {
                        try {
                            c_2.getListenerManager().broadcastDialogListener(key, eventType);
                        } catch (Throwable ignored) {
                        }
                    }
                }, 5);
            } else {
                // d removes the entry, so each in-process registration receives at most one event.
                // A later event for the same key finds null and returns.
                a_2 callback = d(key);
                if (callback == null) {
                    return;
                }

                switch(eventType) {
                case 1:
                    callback.a();
                    break;
                case 2:
                    callback.b();
                    break;
                case 3:
                default:
                    callback.c();
                }
            }

        }
    }

    public static a_2 d(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        // This uses remove rather than get: the caller takes the callback, and the key is gone
        // afterwards.
        return listeners.remove(key);
    }

    private static IListenerManager getListenerManager() {
        // The first call wraps binder a(2) of the multipro a_2 with asInterface, and the proxy is
        // then cached.
        if (listenerManager == null) {
            listenerManager = com.bytedance.sdk.openadsdk.multipro.aidl.a.c_2.asInterface(com.bytedance.sdk.openadsdk.multipro.aidl.a_2.a(com.bytedance.sdk.openadsdk.core.o.a()).a(2));
        }
        return listenerManager;
    }
}
