package com.bytedance.sdk.openadsdk.activity.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the ad SDK's delegate activity: each call starts it with an Intent whose extras
 * carry what the call was handed. The SDK's dialogs themselves are not rebuilt.
 */
public class TTDelegateActivity extends Activity {

    private static Intent dialog(Context context, int type, String key, String tipText, String btnText) {
        return new Intent(context, TTDelegateActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("type", type).putExtra("dialog_id", key)
                .putExtra("tip_text", tipText).putExtra("btn_text", btnText);
    }

    public static void a(Context context, String key, String tipText, String btnText) {
        context.startActivity(dialog(context, 1, key, tipText, btnText));
    }

    public static void a(Context context, String key, String tipText, String btnText, boolean for10) {
        context.startActivity(dialog(context, 2, key, tipText, btnText).putExtra("for10", for10));
    }

    public static void a(Context context, String key, String tipText, String btnText, String from7, boolean isComplianceDialog) {
        context.startActivity(dialog(context, 3, key, tipText, btnText).putExtra("from7", from7)
                .putExtra("is_compliance_dialog", isComplianceDialog));
    }

    public static void a(Context context, String key, String tipText, String btnCancel, String btnConfirm, String btnText) {
        context.startActivity(dialog(context, 4, key, tipText, btnText).putExtra("btn_cancel", btnCancel)
                .putExtra("btn_confirm", btnConfirm));
    }

    public static void a(Context context, String key) {
        context.startActivity(dialog(context, 5, key, null, null));
    }

    public static void b(Context context, String key) {
        context.startActivity(dialog(context, 6, key, null, null));
    }
}
