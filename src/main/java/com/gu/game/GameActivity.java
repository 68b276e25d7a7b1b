/*
 * A Unity player activity that forwards lifecycle, back-key and activity-result events to
 * middleClass and adds a floating support button. onCreate calls GameApp.initSo when the
 * application is a GameApp, passes this activity to the native registerCallBack, and starts
 * middleClass 3000 ms later. Resume, pause, destroy and Back all share onCallBack. onTranslate
 * counts PressHome codes and calls InsertAD(false) on every third one.
 */
package com.gu.game;

import a.b.c.MiddleOnCallBack;
import a.b.c.middleClass;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;

import com.game.vivo.R;
import com.unity3d.player.UnityPlayerActivity;

public class GameActivity extends UnityPlayerActivity {

    public native void registerCallBack(Object activity);

    /**
     * Contact number shown in the support dialog; onCreate replaces it for package names
     * containing szjp.
     */
    String QQ = "100000001";
    /**
     * Counts PressHome codes for onTranslate and is reset to 0 each time it reaches a multiple of
     * 3.
     */
    int count = 0;

    /**
     * Passed to every middleClass lifecycle and exit call. Both methods are empty, so the results
     * are ignored here.
     */
    private MiddleOnCallBack onCallBack = new MiddleOnCallBack() {
        @Override
        public void FiveOnSet(String code, boolean isCallBack) {

        }

        @Override
        public void ExitGame(boolean exit) {

        }
    };

    protected void onCreate(Bundle savedInstanceState) {


        // This is called before super.onCreate because window features must be requested before
        // any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        if (getApplication() instanceof GameApp) {
            ((GameApp) getApplication()).initSo();
        }

        registerCallBack(this);

        if (this.getPackageName().contains("szjp")) {
            QQ = "100000002";
        }
        // middleClass init is delayed by 3000 ms, so calls such as the first onResume may reach
        // middleClass before init runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                middleClass.getInstance().init(GameActivity.this, GameActivity.this, true, true);
            }
        }, 3000);
        // Package names ending in mi get no support button.
        if (!this.getPackageName().endsWith("mi")) {
            this.addBtn();
        }
    }

    public String onTranslate(String code) {
        // For example, the 3rd PressHome calls InsertAD(false) and resets count to 0, so it
        // repeats on the 6th and 9th. Any other code just returns an empty string.
        if (code.equals("PressHome")) {
            count++;
            if (count%3 == 0){
            middleClass.getInstance().InsertAD(false);
            this.count = 0;
            }
        }

        return "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        middleClass.getInstance().onDestroy(onCallBack);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back never reaches the Unity player: it goes to otherExit and is reported as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            middleClass.getInstance().otherExit(onCallBack);
            return true;
        } else {

            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Root insets, and so the notch, are known once the window is attached and focused.
        new DisplayCutoutDemo(this).openFullScreenModel();
    }

    @Override
    public void onResume() {
        super.onResume();
        middleClass.getInstance().onResume(this, onCallBack);
    }

    @Override
    public void onPause() {
        super.onPause();

        middleClass.getInstance().onPause(this, onCallBack);
    }


    public void addBtn() {
        Button btn = new Button(this);
        // These sizes are in pixels, not dp: the button is 80x80 px, placed 120 px from the top
        // and 20 px from the right.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btn.setBackgroundResource(R.drawable.kefu);
        lp.gravity = Gravity.RIGHT | Gravity.TOP;
        lp.topMargin = 120;
        lp.rightMargin = 20;
        lp.height = 80;
        lp.width = 80;
        this.addContentView(btn, lp);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showSupportDialog();
            }
        });
    }

    void showSupportDialog() {
        // The message is built from the current QQ field each time the dialog opens.
        new AlertDialog.Builder(this).setTitle("客服联系").setMessage("尊敬的玩家，您好，如果您有任何疑问或者投诉，请联系我们，我们将竭诚为您解答和服务。" + "\n" +
                " 客服QQ： " + QQ + "\n" +
                " 办公时间：08:00-19:00 (全年)").show();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are passed only to middleClass.
        middleClass.getInstance().onActivityResult(requestCode, resultCode, data);

    }

}
