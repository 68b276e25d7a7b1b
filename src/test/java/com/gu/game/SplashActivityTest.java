/*
 * Robolectric tests of SplashActivity, the package's launcher activity. It must show a full-height
 * splash picture, then after 4 s start GameActivity and finish itself, unless back was pressed
 * first. The first test follows the launch Intent from the manifest all the way to a GameActivity
 * built from the Intent the splash started.
 */
package com.gu.game;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.game.vivo.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Starts the app as a phone's launcher does, then follows the splash into GameActivity. */
    @Test
    public void launcherOpensSplashThenGameActivity() {
        Context app = RuntimeEnvironment.getApplication();
        // The launcher's Intent comes from the manifest, so this checks that SplashActivity is the
        // declared entry point.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // Taken before setup so the 4 s delay is measured from creation.
        long created = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        // The splash sets its decor's system UI visibility to exactly this value.
        assertEquals(0x1706, splash.getWindow().getDecorView().getSystemUiVisibility());
        ViewGroup content = splash.findViewById(android.R.id.content);
        // The splash alone: this package gets no copyright text.
        assertEquals(1, content.getChildCount());
        View layout = content.getChildAt(0);
        // The splash view fills the height, with the sp drawable as its background.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, layout.getLayoutParams().height);
        assertEquals(R.drawable.sp, shadowOf(layout.getBackground()).getCreatedFromResId());

        // Brings the clock to 3999 ms after creation; peek leaves the queue untouched, and nothing
        // may be started yet.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(created + 3999 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // At 4000 ms GameActivity has been started and the splash is finishing.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // GameActivity must set up without throwing from the very Intent the splash sent.
        Robolectric.buildActivity(GameActivity.class, next).setup();
    }

    @Test
    public void backDuringTheSplashOpensNoGame() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Back is pressed during the splash, and the activity is torn down before the 4 s pass.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        // Runs the clock past the delay; still no activity may have been started.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
