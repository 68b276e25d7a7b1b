package com.bytedance.sdk.component.d;

/** Stand-in for the ad SDK's named background task. */
public abstract class g implements Runnable {
    private final String name;

    public g(String name) {
        this.name = name;
    }
}
