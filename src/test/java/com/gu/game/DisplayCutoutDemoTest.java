/*
 * Robolectric test of DisplayCutoutDemo.openFullScreenModel, which must change the window only
 * when it is attached and the screen reports a display cutout. addNotch fakes such a screen by
 * pushing a cutout into the window's insets controller, and GameActivityTest reuses it. The test
 * walks one activity through three states: not attached, attached without a cutout, and attached
 * with a notch. A fresh DisplayCutoutDemo is made in each state, so nothing carries over between
 * them.
 */
package com.gu.game;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Insets;
import android.graphics.Rect;
import android.view.DisplayCutout;
import android.view.InsetsController;
import android.view.InsetsState;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DisplayCutoutDemoTest {

    /**
     * Neither value may have moved from what the test set: the default cutout mode and
     * LAYOUT_STABLE alone.
     */
    private static void assertUnchanged(Activity activity) {
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_STABLE, activity.getWindow().getDecorView().getSystemUiVisibility());
    }

    /** Gives an attached window the insets of a screen with a notch at its top edge. */
    static void addNotch(View decor) {
        // getViewRootImpl is null until the window is attached, so this helper only works after
        // the activity is visible.
        InsetsController insets = decor.getViewRootImpl().getInsetsController();
        // Starts from a copy of the current state so the other insets stay as they are.
        InsetsState notch = new InsetsState(insets.getState(), true);
        // A notch 80 px tall: the safe inset is 80 at the top only, and the top bounding rect
        // spans x 120 to 200, y 0 to 80; the other edges have no bounds.
        notch.setDisplayCutout(new DisplayCutout(Insets.of(0, 80, 0, 0), null, new Rect(120, 0, 200, 80), null, null));
        // The display frame matches the decor's size, so the notch lies inside the window.
        notch.setDisplayFrame(new Rect(0, 0, decor.getWidth(), decor.getHeight()));
        insets.onStateChanged(notch);
        // The new state is dispatched through the main looper; idling it lets the decor view
        // receive the cutout before anyone reads it.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void onlyAnAttachedNotchScreenGetsShortEdgesAndFullscreenFlags() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        Activity activity = controller.get();
        // Content is set in onCreate, as the engine's activity does.
        activity.setContentView(new View(activity));
        View decor = activity.getWindow().getDecorView();
        // A known starting flag, so the end of the test can show that new flags are added to it
        // rather than replacing it.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        // Not yet attached, as in GameActivity.onCreate.
        new DisplayCutoutDemo(activity).openFullScreenModel();
        assertUnchanged(activity);

        // Attached now, but the insets still hold no cutout, so nothing may change.
        controller.start().resume().visible();
        new DisplayCutoutDemo(activity).openFullScreenModel();
        assertUnchanged(activity);

        addNotch(decor);
        new DisplayCutoutDemo(activity).openFullScreenModel();

        // With the notch, the window lays out into the short edges, and the flags keep
        // LAYOUT_STABLE while gaining LAYOUT_FULLSCREEN, FULLSCREEN and HIDE_NAVIGATION.
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, decor.getSystemUiVisibility());
    }
}
