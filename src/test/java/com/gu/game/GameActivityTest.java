/*
 * Robolectric tests of GameActivity, each driving its own ActivityController. Calls made to the
 * middleClass singleton are read back from the lines middleClass logs under its own tag, each a
 * call name followed by its bracketed arguments. The tests cover the support button and delayed
 * middleware init on start, and full screen on a focused notch screen. They also cover the contact
 * dialog, the ads that PressHome codes from onTranslate insert, back-key handling, and the
 * lifecycle calls forwarded to the middleware.
 */
package com.gu.game;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import com.game.vivo.R;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    /**
     * JUnit makes a new instance per test, so no two tests share an activity.
     */
    private final ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class);

    /** The calls that reached the middleware, as its stand-in logs them. */
    private static List<String> middleware() {
        return ShadowLog.getLogsForTag("middleClass").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static Button supportButton(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The support button is taken as the content view's last child, so it must be added after
        // the game's own content.
        return (Button) content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void startRegistersNativeCallbackAddsSupportButtonAndInitsMiddlewareAfter3s() {
        // Taken before setup so the init delay is measured from creation.
        long created = SystemClock.uptimeMillis();
        // registerCallBack is native: onCreate throws UnsatisfiedLinkError unless initSo loaded the library.
        GameActivity activity = controller.setup().get();

        Button button = supportButton(activity);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) button.getLayoutParams();
        assertEquals(Gravity.RIGHT | Gravity.TOP, lp.gravity);
        // Width, height, top margin and right margin, in that order: 80 by 80, 120 down from the
        // top, 20 in from the right.
        assertArrayEquals(new int[] {80, 80, 120, 20}, new int[] {lp.width, lp.height, lp.topMargin, lp.rightMargin});
        assertEquals(R.drawable.kefu, shadowOf(button.getBackground()).getCreatedFromResId());

        // Moves the clock to 2999 ms after creation; one millisecond short of the delay, init must
        // not have run yet.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(created + 2999 - SystemClock.uptimeMillis()));
        assertFalse(middleware().stream().anyMatch(call -> call.startsWith("init")));
        // At 3000 ms init has run, with the activity passed as both Activity and Context and both
        // flags true.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(middleware().contains("init[" + activity + ", " + activity + ", true, true]"));
    }

    @Test
    public void notchScreenIsFullScreenOnceTheWindowHasFocus() {
        GameActivity activity = controller.setup().get();
        // setup has attached the window, so the notch can be added; the short-edges mode is
        // expected once focus arrives.
        DisplayCutoutDemoTest.addNotch(activity.getWindow().getDecorView());
        controller.windowFocusChanged(true);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
    }

    @Test
    public void supportButtonShowsContactDialog() {
        // The click must open an AlertDialog whose title and message carry the contact details.
        supportButton(controller.setup().get()).performClick();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("客服联系", dialog.getTitle());
        assertTrue(dialog.getMessage().toString().contains("客服QQ： 100000001\n"));
    }

    @Test
    public void everyThirdPressHomeInsertsAnAd() {
        GameActivity activity = controller.setup().get();
        // Ads expected after each code: every third PressHome inserts one, and "Other" neither
        // counts nor resets, so ads follow the PressHome at index 3 (the third) and at index 6
        // (the sixth).
        String[] codes = {"PressHome", "PressHome", "Other", "PressHome", "PressHome", "PressHome", "PressHome"};
        int[] adsAfter = {0, 0, 0, 1, 1, 1, 2};
        for (int i = 0; i < codes.length; i++) {
            // onTranslate answers an empty string for every code, and the InsertAD[false] count
            // must match adsAfter after each call.
            assertEquals("", activity.onTranslate(codes[i]));
            assertEquals(adsAfter[i], Collections.frequency(middleware(), "InsertAD[false]"));
        }
    }

    @Test
    public void backCallsOtherExitAndOtherKeysGoToTheActivity() {
        GameActivity activity = controller.setup().get();
        // Keys other than back fall through to Activity, which returns false for MENU, and no
        // middleware exit is called.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        assertFalse(middleware().stream().anyMatch(call -> call.startsWith("otherExit")));
        // Back is consumed and handed to otherExit; the activity itself does not finish, so
        // leaving the game is up to the middleware.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(middleware().stream().anyMatch(call -> call.startsWith("otherExit")));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesTheMiddleware() {
        GameActivity activity = controller.setup().get();
        controller.pause();
        // Called directly between pause and stop, so its line must fall between onPause and
        // onDestroy.
        activity.onActivityResult(7, Activity.RESULT_OK, null);
        controller.stop().destroy();
        // Names are cut at the first bracket. onCreate, onStart and onStop reach no middleware
        // call, and init is absent because the looper never runs its 3 s delay.
        List<String> calls = middleware().stream().map(call -> call.substring(0, call.indexOf('['))).collect(Collectors.toList());
        assertEquals(asList("onResume", "onPause", "onActivityResult", "onDestroy"), calls);
        // The result is forwarded unchanged: request 7, RESULT_OK (-1) and a null Intent.
        assertTrue(middleware().contains("onActivityResult[7, -1, null]"));
    }
}
