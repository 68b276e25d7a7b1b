package com.bytedance.sdk.openadsdk.multipro.aidl.a;

import android.os.Binder;
import android.os.IBinder;

import com.bytedance.sdk.openadsdk.IListenerManager;
import com.bytedance.sdk.openadsdk.multipro.aidl.b.a_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the ad SDK's listener-manager binder: keeps the dialog listeners by key and hands a
 * broadcast event to the listener under that key once.
 */
public class c_2 extends Binder implements IListenerManager {
    private final Map<String, a_2> listeners = new ConcurrentHashMap<>();

    /**
     * Gives null for a remote binder, where AIDL's generated asInterface wraps it in a proxy.
     */
    public static IListenerManager asInterface(IBinder binder) {
        return binder instanceof IListenerManager ? (IListenerManager) binder : null;
    }

    @Override
    public void registerDialogListener(String key, a_2 listener) {
        listeners.put(key, listener);
    }

    @Override
    public void broadcastDialogListener(String key, int event) {
        a_2 listener = listeners.remove(key);
        if (listener != null) {
            listener.a(event);
        }
    }
}
