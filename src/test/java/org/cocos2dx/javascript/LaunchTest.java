/*
 * Checks the launch path and focus handling. The privacy prompt's answer decides the outcome.
 * Agreeing makes ProtocolActivity hand over to SplashActivity after exactly 800 ms and then to
 * AppActivity, leaving its window fullscreen, laid into the cutout and with sticky hidden
 * navigation. Refusing makes it simply finish. The last test counts log lines under
 * Cocos2dxActivity.TAG as surface resumes while SDK screens come and go.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.gztianyanvivo.LoginActivity;
import com.gztianyanvivo.PayActivity;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Builds ProtocolActivity through resume, then clicks the given button on the latest
     * AlertDialog, the privacy prompt the screen is expected to show.
     */
    private Activity protocolWithPrivacyAnswer(int button) {
        Activity protocol = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        return protocol;
    }

    @Test
    public void agreeingOpensSplashAfter800msThenTheGame() throws Exception {
        Activity protocol = protocolWithPrivacyAnswer(DialogInterface.BUTTON_POSITIVE);
        WindowManager.LayoutParams attributes = protocol.getWindow().getAttributes();
        assertTrue((attributes.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                attributes.layoutInDisplayCutoutMode);
        int ui = protocol.getWindow().getDecorView().getSystemUiVisibility();
        // Masks out all other bits so only these two flags are compared; other visibility flags
        // may be set as well.
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY,
                ui & (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY));

        // Idling 799 ms and then 1 ms pins the delay at 800 ms after the click: nothing has
        // started at 799, and the splash has started at 800.
        ShadowLooper.idleMainLooper(799, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(protocol).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        Activity splash = Apps.startNext(protocol);
        assertTrue(splash instanceof SplashActivity);
        assertTrue(protocol.isFinishing());
        assertTrue(Apps.startNext(splash) instanceof AppActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingClosesTheScreenAndOpensNothing() {
        Activity protocol = protocolWithPrivacyAnswer(DialogInterface.BUTTON_NEGATIVE);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(protocol.isFinishing());
        assertNull(shadowOf(protocol).peekNextStartedActivity());
    }

    @Test
    public void gameSurfaceResumesAfterSdkScreensAndWhenTheGameIsAlone() throws Exception {
        // resumedActivities is private and static, so it is emptied by reflection. Entries left by
        // earlier tests would shift the counts below.
        Field tracked = BgApplication.class.getDeclaredField("resumedActivities");
        tracked.setAccessible(true);
        ((List<?>) tracked.get(null)).clear();

        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
        assertEquals(1, surfaceResumes());
        game.pause();
        // The LoginActivity stub finishes in its onResume; pausing it is expected to resume the
        // game surface a second time.
        Robolectric.buildActivity(LoginActivity.class).setup().pause();
        assertEquals(2, surfaceResumes());
        Robolectric.buildActivity(PayActivity.class, new Intent()).setup().pause();
        assertEquals(3, surfaceResumes());

        // This screen stays resumed and tracked, so the game's own resume below must not add a
        // surface resume.
        Robolectric.buildActivity(ProtocolActivity.class).setup();
        game.resume();
        assertEquals("another resumed activity is still tracked", 3, surfaceResumes());
    }

    /**
     * Each line logged under Cocos2dxActivity.TAG counts as one surface resume.
     */
    private static int surfaceResumes() {
        return Apps.logs(Cocos2dxActivity.TAG).size();
    }
}
