/*
 * Shows a full-screen splash image for 4000 ms, then starts GameActivity and finishes itself.
 * System bars are hidden before the layout is added. A two-line text label is added at the bottom
 * for package names ending in either of two suffixes. The delayed start is posted on the
 * activity's own Handler and cleared in onDestroy.
 */
package com.gu.game;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.game.vivo.R;

public class SplashActivity extends Activity {
    /**
     * It is created with the activity, so the posted runnable runs on the thread that ran
     * onCreate; onDestroy clears it.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        hideNavigationBar();
        FrameLayout layout = new FrameLayout(this);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The image fills the whole screen because the layout uses MATCH_PARENT in both
        // directions.
        layout.setBackgroundResource(R.drawable.sp);

        this.addContentView(layout, lp);

        // At most one label is shown: the suffixes are checked in order, and any other package
        // name gets none.
        if(this.getPackageName().endsWith("huawei")){
            setText();
        }else if(this.getPackageName().endsWith("astore.nearme.gamecenter")){
            setOPPOText();
        }

        // If Back is not pressed, GameActivity starts 4 s after onCreate.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                gotoMainActivity();
            }
        }, 4000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash (Back) cancels the pending start of GameActivity.
        handler.removeCallbacksAndMessages(null);
    }

    private void gotoMainActivity() {
        Intent intent = new Intent(this, GameActivity.class);
        startActivity(intent);
        // finish takes the splash off the back stack, so Back from the game does not return to it.
        finish();
    }

    public void hideNavigationBar() {
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        // IMMERSIVE_STICKY exists from API 19 (KITKAT), so older devices fall back to LOW_PROFILE,
        // which only dims the bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            uiOptions |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }



    public void setText() {
        TextView textView = new TextView(this);
        textView.setText("著作权人：示例软件工作室" +
                "\n登记号：2021SR0990969");
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(16);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // The label sits 280 px above the bottom edge, measured in pixels rather than dp, as in
        // setOPPOText.
        params.bottomMargin = 280;
        this.addContentView(textView, params);
    }

    public void setOPPOText() {
        TextView textView = new TextView(this);
        textView.setText("著作权人：演示游戏工作室" +
                "\n登记号：2022SRE014813");
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(16);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.bottomMargin = 280;
        this.addContentView(textView, params);
    }
}
