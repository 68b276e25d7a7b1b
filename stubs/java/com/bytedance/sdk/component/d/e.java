package com.bytedance.sdk.component.d;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the ad SDK's thread pool: runs the tasks on one background thread, in order. */
public class e {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void c(g task, int priority) {
        executor.execute(task);
    }
}
