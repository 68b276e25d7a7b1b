package com.unity3d.player;

import android.app.Activity;

/** Stand-in for the game engine's player activity: a plain Activity, without a renderer. */
public class UnityPlayerActivity extends Activity {
}
