/*
 * Exercises the game's SDK bridge, EusdkManager and QuickManager, against the stub SDK. Each test
 * starts AppActivity, calls a bridge method or a Platform notifier, idles the main looper, and
 * reads the outcome from logs, toasts, dialogs or started intents. JS events are logged under the
 * bridge's tag and SDK calls under Sdk.TAG, each line starting with the method name. Plug-in calls
 * are logged under Manager.TAG. freshSdkState runs before every test because these singletons and
 * static fields keep their values between tests.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.gztianyanvivo.Extend;
import com.gztianyanvivo.LoginActivity;
import com.gztianyanvivo.Platform;
import com.gztianyanvivo.Sdk;
import com.gztianyanvivo.entity.UserInfo;
import com.qk.plugin.qkfx.Manager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SdkJobsTest {
    /**
     * Exact JS text expected in the bridge log. SHARED uses backticks and carries no argument, so
     * it is matched whole rather than read through payload.
     */
    private static final String LOGOUT = "cc.systemEvent.emit('Event_SdkLogout','Event_SdkLogout')";
    private static final String SHARED = "cc.systemEvent.emit(`EVENT_EUSDK_SHARE_SUCCESS`)";

    @Before
    public void freshSdkState() throws Exception {
        // Clears the private QuickManager singleton field so that no instance from an earlier test
        // carries into this one.
        Field instance = QuickManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Extend.getInstance().channelType = 0;
        Extend.getInstance().parentChannelType = 0;
        Extend.getInstance().supportedFunctions.clear();
        Platform.getInstance().showExitDialog = false;
        // With no account set, the LoginActivity stub reports a cancel.
        LoginActivity.account = null;
    }

    private static AppActivity startGame() {
        AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Runs the main-looper work queued during setup before the test goes on.
        Apps.idle();
        return game;
    }

    /** The JSON object that the named JS event carries as a string literal, or null when it was not emitted. */
    private static JSONObject payload(String event) throws Exception {
        for (String js : Apps.jsEvents()) {
            if (js.startsWith("cc.systemEvent.emit('" + event + "',")) {
                // Takes the text between the first comma and the closing parenthesis. For
                // emit('EVENT_EUSDK_LOGIN','{"UID":"42"}') that is '{"UID":"42"}', quotes
                // included. Neither the prefix nor the event name contains a comma, so the first
                // comma is always the separator.
                String literal = js.substring(js.indexOf(',') + 1, js.length() - 1);
                // The brackets let JSONArray parse the single-quoted JS literal and undo its
                // escapes; the resulting string is then parsed as the JSON object. Only the first
                // matching event is used.
                return new JSONObject(new JSONArray("[" + literal + "]").getString(0));
            }
        }
        return null;
    }

    private static List<String> sdkCalls(String prefix) {
        // Keeps only lines that start with the prefix; a trailing space in a prefix such as
        // callPlugin 240124 stops longer ids from matching.
        return Apps.logs(Sdk.TAG).stream().filter(msg -> msg.startsWith(prefix)).collect(Collectors.toList());
    }

    /**
     * Builds a JS-style object with bare keys and single-quoted strings. The more argument goes
     * before the closing brace, so it must start with a comma, as in ,expands:'e1'. roleID
     * 12345678901 exceeds the int maximum of 2147483647, so the asserts that read it back as that
     * exact string catch any narrowing to int.
     */
    private static String role(int dataType, String more) {
        return "{serverID:3,serverName:'S3',roleName:'hero',roleID:12345678901,moneyNum:10,roleLevel:5,"
                + "roleCreateTime:1700000000,dataType:" + dataType + more + "}";
    }

    @Test
    public void gameScreenInitsTheSdkAndForwardsItsLifecycle() {
        assertFalse(EusdkManager.SdkIsInit());
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity game = controller.get();
        Apps.idle();
        assertSame(game, AppActivity.appPtr);
        assertTrue(EusdkManager.SdkIsInit());
        assertTrue(Apps.jsEvents().contains("cc.systemEvent.emit('Event_SdkInit','true')"));

        // Walks the whole lifecycle once. onActivityResult is protected and is called directly,
        // which the shared package allows.
        controller.pause().stop().restart().start().resume().newIntent(new Intent());
        game.onActivityResult(1, 2, null);
        controller.pause().stop().destroy();
        // Keeps the first word of each SDK log line. containsAll checks that each forwarded
        // callback arrived at least once, not their order or count.
        List<String> calls = Apps.logs(Sdk.TAG).stream().map(msg -> msg.split(" ")[0]).collect(Collectors.toList());
        assertTrue(calls.containsAll(List.of("onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart",
                "onDestroy", "onNewIntent", "onActivityResult")));
    }

    @Test
    public void initFailureToasts() {
        startGame();
        Platform.getInstance().getInitNotifier().onFailed("-1", "no network");
        assertEquals("初始化失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginEmitsTheAccountWithQuotesKeptAsData() throws Exception {
        AppActivity game = startGame();
        // The username holds double quotes, so the test sees them survive as data in the emitted
        // JSON instead of ending the string.
        LoginActivity.account = new UserInfo("42", "say \"hi\"", "tok");
        EusdkManager.login();
        // Starting the requested LoginActivity runs its onResume, which reports the account; idle
        // then runs any follow-up queued on the main looper.
        assertTrue(Apps.startNext(game) instanceof LoginActivity);
        Apps.idle();
        JSONObject user = payload("EVENT_EUSDK_LOGIN");
        assertEquals("42", user.getString("UID"));
        assertEquals("say \"hi\"", user.getString("username"));
        assertEquals("tok", user.getString("token"));
    }

    @Test
    public void cancelledOrNullLoginEmitsNothing() throws Exception {
        AppActivity game = startGame();
        EusdkManager.login();
        Apps.startNext(game);
        // The stub has already cancelled because account is null. This direct onSuccess(null)
        // checks that a null account also emits nothing.
        Platform.getInstance().getLoginNotifier().onSuccess(null);
        Apps.idle();
        assertNull(payload("EVENT_EUSDK_LOGIN"));
    }

    @Test
    public void switchAccountEmitsTheNewAccount() throws Exception {
        startGame();
        Platform.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("7", "neo", "t7"));
        Apps.idle();
        assertEquals("neo", payload("Event_SdkSwitchAccount").getString("username"));
    }

    @Test
    public void logoutEmitsLogout() {
        startGame();
        EusdkManager.logout();
        Apps.idle();
        assertTrue(Apps.jsEvents().contains(LOGOUT));
    }

    @Test
    public void channel24LogoffAsksFirst() {
        startGame();
        Extend.getInstance().channelType = 24;
        EusdkManager.logoff();
        LogoffDialog dialog = (LogoffDialog) ShadowDialog.getLatestDialog();
        assertEquals("提示", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.message)).getText().toString().contains("15个工作日"));
        // Refusing must close the dialog and emit no logout. The second round confirms and expects
        // the toast and the logout event.
        dialog.findViewById(R.id.no).performClick();
        Apps.idle();
        assertFalse(dialog.isShowing());
        assertFalse(Apps.jsEvents().contains(LOGOUT));

        EusdkManager.logoff();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Apps.idle();
        assertEquals("您已提交注销申请,15个工作日内完成账号注销.", ShadowToast.getTextOfLatestToast());
        assertTrue(Apps.jsEvents().contains(LOGOUT));
    }

    @Test
    public void payReachesTheSdkWithAmountFromPriceAndEndsUnpaid() throws Exception {
        AppActivity game = startGame();
        EusdkManager.setRoleInfo(role(1, ""));
        EusdkManager.pay("g1", "order-1", "gem", "60 gems", 600, 1, 6, "3", "S3", "12345678901", "hero", 5, "0",
                "u1", "", "ext");
        // Peeks without consuming, so startNext below still starts PayActivity. amount must be
        // 600, the fifth argument to pay, stored as a double extra; getDoubleExtra falls back to 0
        // when the extra is missing or of another type.
        Intent order = shadowOf(game).peekNextStartedActivity();
        assertEquals(600, order.getDoubleExtra("amount", 0), 0);
        assertEquals("12345678901", order.getStringExtra("roleID"));
        Apps.startNext(game);
        // PayActivity.paid is false here, so the stub answers unpaid and QuickManager is expected
        // to log that failure.
        assertTrue(Apps.logs(QuickManager.TAG).contains("支付失败:unpaid"));
    }

    @Test
    public void roleReachesThePluginWithTheCreatedFlag() {
        startGame();
        // dataType 2 is expected to log created:true and dataType 1 created:false. The lines
        // appear without an idle, right after the registerPlugins line.
        EusdkManager.setRoleInfo(role(2, ""));
        EusdkManager.setRoleInfo(role(1, ""));
        assertEquals(List.of("registerPlugins",
                "setGameRole server:3 roleID:12345678901 roleName:hero created:true",
                "setGameRole server:3 roleID:12345678901 roleName:hero created:false"), Apps.logs(Manager.TAG));
    }

    @Test
    public void roleMissingAKeySubmitsNothing() {
        startGame();
        Extend.getInstance().supportedFunctions.add(2086006);
        // One role lacks every key after serverName, and one has dataType 9 but no expands.
        // Neither may reach the plug-in or callFunction, even though 2086006 is supported.
        EusdkManager.setRoleInfo("{serverID:3,serverName:'S3'}");
        EusdkManager.setRoleInfo(role(9, ""));
        Apps.idle();
        assertEquals(List.of("registerPlugins"), Apps.logs(Manager.TAG));
        assertEquals(List.of(), sdkCalls("callFunction"));
    }

    @Test
    public void dataType9SendsExpandsOnlyWhenSupported() {
        startGame();
        // While 2086006 is unsupported the first call sends nothing; after it is added, only e2 is
        // sent. Both calls still reach the plug-in, which gives three Manager lines counting
        // registerPlugins.
        EusdkManager.setRoleInfo(role(9, ",expands:'e1'"));
        Extend.getInstance().supportedFunctions.add(2086006);
        EusdkManager.setRoleInfo(role(9, ",expands:'e2'"));
        Apps.idle();
        assertEquals(List.of("callFunction 2086006 [e2]"), sdkCalls("callFunction"));
        assertEquals(3, Apps.logs(Manager.TAG).size());
    }

    @Test
    public void shareCallsThePluginThenEmitsSuccess() throws Exception {
        startGame();
        EusdkManager.Share("{title:'t',content:'c',imgUrl:'/sdcard/a.png'}");
        Apps.idle();
        // Everything after the prefix is the JSON text handed to plug-in 240124.
        String call = sdkCalls("callPlugin 240124 ").get(0);
        JSONObject data = new JSONObject(call.substring("callPlugin 240124 ".length()));
        assertEquals("t", data.getString("share_title"));
        assertEquals("c", data.getString("share_content"));
        // The input has no URL key, and the target URL is expected to be the fixed text unkonw.
        assertEquals("unkonw", data.getString("share_target_url"));
        assertEquals("/sdcard/a.png", data.getString("share_image_local_path"));
        assertEquals("type_image", data.getString("share_type"));
        assertTrue(Apps.jsEvents().contains(SHARED));
    }

    @Test
    public void shareMissingAKeyDoesNothing() {
        startGame();
        // With no imgUrl key, neither the plug-in call nor the success event may happen.
        EusdkManager.Share("{title:'t',content:'c'}");
        Apps.idle();
        assertEquals(List.of(), sdkCalls("callPlugin"));
        assertFalse(Apps.jsEvents().contains(SHARED));
    }

    @Test
    public void uploadNodeReachesTheSdk() {
        startGame();
        EusdkManager.uploadNode("7", "more");
        // Node id and extra data are expected to pass through unchanged and in order.
        assertEquals(List.of("uploadNode 7 more"), sdkCalls("uploadNode"));
    }

    @Test
    public void channelInfoComesFromTheSdk() {
        startGame();
        Extend.getInstance().channelType = 24;
        Extend.getInstance().parentChannelType = 9;
        assertEquals(24, EusdkManager.getCurrChannel());
        assertEquals(9, EusdkManager.getParentChannelType());
        // The sub-channel is expected to be 0 whatever Extend holds.
        assertEquals(0, EusdkManager.getSubChannel());
    }

    @Test
    public void toastAndDialogShowTheText() {
        startGame();
        EusdkManager.showToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        EusdkManager.showDialog("news");
        assertEquals("news", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** Runs the call with System.exit refused and returns the status it asked for. */
    private static int exitStatus(Runnable call) {
        // Stays -1 when the call never tries to exit.
        int[] status = {-1};
        SecurityManager previous = System.getSecurityManager();
        // checkPermission allows everything, which also lets finally restore the previous manager.
        // checkExit records the status and throws, so System.exit hands control back instead of
        // ending the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit refused in test");
            }
        });
        try {
            call.run();
        } catch (SecurityException expected) {
            // the exit that was asked for
        } finally {
            System.setSecurityManager(previous);
        }
        return status[0];
    }

    @Test
    public void exitAsksFirstAndEndsTheGameOnConfirm() {
        AppActivity game = startGame();
        EusdkManager.exitGame();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出", shadowOf(ask).getTitle().toString());
        // Cancelling must leave the game running.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Apps.idle();
        assertFalse(game.isFinishing());

        EusdkManager.exitGameSdk();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The confirmed exit only runs during idle, so idle is the call that exitStatus wraps.
        // Status 0 is expected, and the game must be finishing.
        assertEquals(0, exitStatus(Apps::idle));
        assertTrue(game.isFinishing());
    }

    @Test
    public void sdkExitDialogExitsDirectly() {
        // Set before the game starts. With it, exitGame is expected to exit at once with status 0,
        // with no dialog and no idle.
        Platform.getInstance().showExitDialog = true;
        AppActivity game = startGame();
        assertEquals(0, exitStatus(EusdkManager::exitGame));
        assertTrue(game.isFinishing());
    }
}
