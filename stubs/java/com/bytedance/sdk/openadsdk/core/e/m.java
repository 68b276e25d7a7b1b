package com.bytedance.sdk.openadsdk.core.e;

/** Stand-in for the ad SDK's ad material: its interaction type (4 = app download), tip text and dialog key. */
public class m {
    private final int interactionType;
    private final String tipText;
    private final String dialogKey;

    public m(int interactionType, String tipText, String dialogKey) {
        this.interactionType = interactionType;
        this.tipText = tipText;
        this.dialogKey = dialogKey;
    }

    public int X() {
        return interactionType;
    }

    public String U() {
        return tipText;
    }

    public String ak() {
        return dialogKey;
    }
}
