/*
 * Lets an activity's window draw into a display cutout and hides the status and navigation bars.
 * This happens only on API 28 or later, and only when a cutout is reported. Insets come from the
 * decor view, so the call changes nothing until that view is attached; GameActivity repeats it on
 * each focus change.
 */
package com.gu.game;

import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

public class DisplayCutoutDemo {
    private Activity mAc;

    public DisplayCutoutDemo(Activity ac) {
        mAc = ac;
    }

    public void openFullScreenModel() {
        View controlView = mAc.getWindow().getDecorView();
        if (controlView != null) {
            Log.d("hwj", "**controlView**" + Build.VERSION.SDK_INT);

            Log.d("hwj", "**controlView**" + Build.VERSION_CODES.P);
            // Below API 28 (P) there is no DisplayCutout API, so the window is left as it is.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                final WindowInsets rootWindowInsets = controlView.getRootWindowInsets();
                // This is null until the decor view is attached to a window, and in that case
                // nothing changes.
                if (rootWindowInsets != null) {
                    final DisplayCutout cutout = rootWindowInsets.getDisplayCutout();
                    if (cutout == null) {
                        Log.i("apple", "apple-openFullScreenModel-cutout==null, is not notch screen");
                    } else {
                        Log.i("apple", "apple-openFullScreenModel, is notch screen");
                        final WindowManager.LayoutParams attributes = mAc.getWindow().getAttributes();
                        // SHORT_EDGES lets content extend into the cutout area along the screen's
                        // short edges.
                        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                        mAc.getWindow().setAttributes(attributes);
                        int newUiOptions = controlView.getSystemUiVisibility();
                        // The new flags are ORed into the current ones so that visibility flags
                        // set earlier are kept.
                        newUiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                        mAc.getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
                    }
                }
            }
        }
    }
}
