/*
 * Cocos2d-x host activity that publishes itself in the static appPtr and initialises EusdkManager
 * in onCreate. It then relays every lifecycle callback, new intents and activity results to the
 * QuickManager singleton. Each relay runs after the super call, so the engine's own handling
 * always comes first. appPtr is set before init, so code reached from init can already find the
 * activity.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game screen: hosts the engine, inits the SDK facade and forwards its lifecycle to QuickManager.
 */
public class AppActivity extends Cocos2dxActivity {

    /**
     * Last AppActivity created; a newer instance overwrites it, and it is never cleared, not even
     * in onDestroy.
     */
    public static AppActivity appPtr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appPtr = this;
        EusdkManager.getInstance().init(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        QuickManager.getInstance().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        QuickManager.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        QuickManager.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        QuickManager.getInstance().onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        QuickManager.getInstance().onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        QuickManager.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        QuickManager.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        QuickManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
