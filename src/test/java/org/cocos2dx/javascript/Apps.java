/*
 * Plays the system's part in activity starts for tests. Robolectric records the intents an
 * activity starts instead of launching them, so startNext takes a recorded intent and builds its
 * activity through resume with that same intent. idle runs the main-looper work that is due now.
 * The log lookups read ShadowLog, so they see only messages, in the order they were logged.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** Test helpers: plays the system's part of starting the activity that the app asked for. */
final class Apps {
    private Apps() {
    }

    /** Starts (up to resumed) the activity that {@code from} last asked for, or returns null when it asked for none. */
    static Activity startNext(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity removes the intent it returns, unlike peekNextStartedActivity, so
        // each start is followed only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        // Needs an explicit intent naming a class on the test classpath; an intent without a
        // component throws NullPointerException here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Messages logged under a tag; the engine stand-in logs each JS script under its bridge's tag. */
    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    static List<String> jsEvents() {
        return logs(Cocos2dxJavascriptJavaBridge.TAG);
    }
}
