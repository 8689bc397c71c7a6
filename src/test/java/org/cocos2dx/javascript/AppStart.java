/*
 * Drives startup end to end through Apps. After the privacy answer it idles 800 ms, the delay
 * LaunchTest pins down. It then starts whatever each screen requested, idling between screens, and
 * stops at AppActivity or when a screen requests nothing.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app: launches ProtocolActivity, agrees to the privacy prompt and follows each screen the app opens
 * until AppActivity stands and the SDK's init event is emitted. Run with {@code mvn -q test -Dtest=AppStart}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Prints every Log call to the console, so each startup step shows while the test runs.
        ShadowLog.stream = System.out;
        Activity screen = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        System.out.println("== screen: " + screen.getClass().getSimpleName());
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("== privacy prompt shown; agreeing");
        privacy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        // startNext consumes the pending intent and returns null when a screen started nothing,
        // which ends the loop.
        while ((screen = Apps.startNext(screen)) != null) {
            System.out.println("== screen: " + screen.getClass().getSimpleName());
            Apps.idle();
            if (screen instanceof AppActivity) {
                break;
            }
        }
        // Checked after the loop however it ended: a null screen from startNext fails here.
        assertTrue("AppActivity was not reached", screen instanceof AppActivity);
        assertTrue("Event_SdkInit was not emitted",
                Apps.jsEvents().contains("cc.systemEvent.emit('Event_SdkInit','true')"));
        System.out.println("== AppActivity stands and Event_SdkInit was emitted");
    }
}
