/* Stand-in for the Cocos2d-x engine's activity: its game surface is a plain solid view, not a GL renderer. */
package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

public class Cocos2dxActivity extends Activity {
    public static final String TAG = "Cocos2dxActivity";

    /**
     * Loads no native library, unlike the engine's onCreate, which loads the game's library first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View surfaceView = new View(this);
        surfaceView.setBackgroundColor(Color.rgb(32, 96, 64));
        setContentView(surfaceView);
    }

    public void surFaceViewOnResume() {
        Log.d(TAG, "surFaceViewOnResume");
    }
}
