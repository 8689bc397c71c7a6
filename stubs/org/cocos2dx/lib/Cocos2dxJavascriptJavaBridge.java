/* Stand-in for the Cocos2d-x JS bridge: there is no JS engine, each script is logged under TAG. */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "JsBridge";

    /**
     * Returns nothing and accepts any thread here; the engine's native evalString returns an int
     * and expects the GL thread.
     */
    public static void evalString(String script) {
        Log.d(TAG, script);
    }
}
