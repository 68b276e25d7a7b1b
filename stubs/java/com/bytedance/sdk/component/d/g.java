package com.bytedance.sdk.component.d;

/** Stand-in for the ad SDK's named background task; the stand-in has no use for the name. */
public abstract class g implements Runnable {
    public g(String name) {
    }
}
