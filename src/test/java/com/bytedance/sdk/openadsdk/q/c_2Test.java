/*
 * Robolectric tests of c_2, which keeps dialog callbacks under string keys and shows dialogs by
 * starting TTDelegateActivity. Each test registers recorder callbacks and reads back two things:
 * the Intents started from the application, through its shadow, and the lines that the download
 * handler and j.a_2 log. Results are then delivered by key through c_2.a, b or c. In multi-process
 * mode a result may arrive on another thread. For that reason events is a synchronized list, and
 * the fired latch lets the test wait for the first event.
 */
package com.bytedance.sdk.openadsdk.q;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.bytedance.sdk.openadsdk.activity.base.TTDelegateActivity;
import com.bytedance.sdk.openadsdk.core.e.m;
import com.bytedance.sdk.openadsdk.downloadnew.a.f;
import com.bytedance.sdk.openadsdk.multipro.b_2;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class c_2Test {
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Synchronized because in multi-process mode a callback may record from another thread while
     * the test thread reads the list.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    /**
     * Released by the first recorded event; only the multi-process test waits on it, and countDown
     * calls past zero do nothing.
     */
    private final CountDownLatch fired = new CountDownLatch(1);

    /** A callback that records "name.a", "name.b" or "name.c". */
    private c_2.a_2 recorder(String name) {
        return new c_2.a_2() {
            public void a() { record(name + ".a"); }

            public void b() { record(name + ".b"); }

            public void c() { record(name + ".c"); }
        };
    }

    /**
     * Adds before counting down, so a thread released by fired always finds the event already in
     * the list.
     */
    private void record(String event) {
        events.add(event);
        fired.countDown();
    }

    /**
     * Takes and removes the oldest Intent started from the application context, or null when none
     * is queued, so each call sees a new one.
     */
    private Intent nextDialog() {
        return shadowOf(context).getNextStartedActivity();
    }

    /** Checks that TTDelegateActivity was asked for the dialog under key, then confirms it. */
    private void confirmDialog(String key) {
        Intent dialog = nextDialog();
        assertEquals(TTDelegateActivity.class.getName(), dialog.getComponent().getClassName());
        assertEquals(key, dialog.getStringExtra("dialog_id"));
        // Delivers the a result under key; the recorders turn it into "name.a".
        c_2.a(key);
    }

    /**
     * Messages logged under tag, oldest first, without their levels.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void eachDialogOverloadRegistersTheCallbackAndAsksForTheDialog() {
        // Each overload must start exactly one dialog Intent, so every confirmDialog finds its own
        // key at the head of the queue.
        c_2.a(context, "k1", "tip", "ok", recorder("1"));
        confirmDialog("k1");
        c_2.a(context, "k2", "tip", recorder("2"), "ok", true);
        confirmDialog("k2");
        c_2.a(context, "k3", "tip", recorder("3"), "ok", "from7", false);
        confirmDialog("k3");
        c_2.a(context, "k4", "tip", "cancel", "confirm", "ok", recorder("4"));
        confirmDialog("k4");
        // Each a result reached only the callback of its own key, in the order confirmed.
        assertEquals(asList("1.a", "2.a", "3.a", "4.a"), events);

        // An empty key or a null callback starts no dialog; the assertNull below checks that
        // neither call left an Intent queued.
        c_2.a(context, "", "tip", "ok", recorder("empty"));
        c_2.a(context, "k5", "tip", "ok", null);
        assertNull(nextDialog());
    }

    @Test
    public void aResultReachesTheLatestCallbackOnce() {
        c_2.a("key", recorder("old"));
        // The second registration under "key" replaces the first, so the b result reaches only
        // "new".
        c_2.a("key", recorder("new"));
        c_2.b("key");
        // A result is delivered once: the callback is gone after b, so this a records nothing.
        c_2.a("key");
        c_2.a("other", recorder("other"));
        // Empty and unregistered keys are ignored without throwing.
        c_2.a("");
        c_2.a("unknown");
        c_2.c("other");
        assertEquals(asList("new.b", "other.c"), events);

        c_2.a_2 callback = recorder("removed");
        c_2.a("removed", callback);
        // d takes the callback out and returns it; a second d for the same key returns null.
        assertSame(callback, c_2.d("removed"));
        assertNull(c_2.d("removed"));
    }

    @Test
    public void confirmingTheDownloadDialogStartsOnlyAnAppDownload() {
        // Interaction type 4 makes a download dialog: the key becomes dialog_id, the tip text
        // becomes tip_text, and the button text comes from f.a.
        m app = new m(4, "下载应用？", "app");
        c_2.a(app, context, "banner");
        Intent dialog = nextDialog();
        assertEquals("app", dialog.getStringExtra("dialog_id"));
        assertEquals("下载应用？", dialog.getStringExtra("tip_text"));
        assertEquals(f.a(app), dialog.getStringExtra("btn_text"));
        // Confirming starts the download handler made for this material and tag; "g(false)" in the
        // log shows g(false) was called before g().
        c_2.a("app");
        assertEquals(asList("start app banner g(false)"), logs("download"));

        // Type 2 still shows a dialog, but confirming it starts no download, so the download log
        // keeps its single line.
        c_2.a(new m(2, "打开页面？", "page"), context, "banner");
        confirmDialog("page");
        // An empty tag shows no dialog at all.
        c_2.a(new m(4, "下载应用？", "untagged"), context, "");
        assertNull(nextDialog());
        assertEquals(1, logs("download").size());
    }

    @Test
    public void closingHandsTheKeyToTheDelegateActivity() {
        // b(context, key) starts the delegate with type 5, the code TTDelegateActivity.a(context,
        // key) uses, and tells j.a_2.c that the dialog under key closes.
        c_2.b(context, "shown");
        Intent close = nextDialog();
        assertEquals("shown", close.getStringExtra("dialog_id"));
        assertEquals(5, close.getIntExtra("type", 0));
        assertEquals(asList("c(shown)"), logs("j.a_2"));

        // a(context, key) reaches TTDelegateActivity.b instead, which gives type 6.
        c_2.a(context, "other");
        Intent other = nextDialog();
        assertEquals("other", other.getStringExtra("dialog_id"));
        assertEquals(6, other.getIntExtra("type", 0));
    }

    @Test
    public void multiProcessModeGoesThroughTheListenerManager() throws Exception {
        // Turns on multi-process mode; the flag is static, so finally puts it back even if an
        // assertion fails, keeping other tests single-process.
        b_2.a = true;
        try {
            c_2.a("remote", recorder("remote"));
            // d finds nothing in c_2's own map because the callback was handed to the listener
            // manager.
            assertNull(c_2.d("remote"));
            c_2.b("remote");
            // The result may arrive on another thread, so the test waits up to five seconds before
            // reading events.
            assertTrue(fired.await(5, TimeUnit.SECONDS));
            assertEquals(asList("remote.b"), events);

            // Reads the private static listenerManager by reflection; it must be the very binder
            // the pool gives for code 2.
            Field manager = c_2.class.getDeclaredField("listenerManager");
            manager.setAccessible(true);
            assertSame(com.bytedance.sdk.openadsdk.multipro.aidl.a_2.a(context).a(2), manager.get(null));
        } finally {
            b_2.a = false;
        }
    }
}
