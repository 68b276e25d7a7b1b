/*
 * Application subclass of the game; initSo has to run before GameActivity's onCreate, whose native
 * registerCallBack needs the loaded library.
 */
package com.gu.game;

import android.app.Application;

public class GameApp extends Application {

    // Loads the game's native library, which implements GameActivity.registerCallBack.
    public void initSo() {
        System.loadLibrary("game");
    }
}
