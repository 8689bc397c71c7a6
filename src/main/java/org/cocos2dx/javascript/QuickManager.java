/*
 * Connects a Cocos2d-x JavaScript game to the gztianyanvivo SDK through one lazily created shared
 * instance. init stores the Activity, registers the SDK notifiers and then initializes the SDK.
 * Notifier callbacks report init, login, logout and account switches back to JavaScript by
 * evaluating cc.systemEvent.emit on the GL thread. Game requests (login, logout, pay, share,
 * uploadNode, setRoleInfo) run SDK calls on the UI thread with the stored Activity, so init must
 * come first. Role info saved by setRoleInfo is the role that pay later sends with each order.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.R;
import android.util.Log;
import android.widget.Toast;

import com.gztianyanvivo.BaseCallBack;
import com.gztianyanvivo.Extend;
import com.gztianyanvivo.Payment;
import com.gztianyanvivo.Platform;
import com.gztianyanvivo.Sdk;
import com.gztianyanvivo.User;
import com.gztianyanvivo.entity.GameRoleInfo;
import com.gztianyanvivo.entity.OrderInfo;
import com.gztianyanvivo.entity.UserInfo;
import com.gztianyanvivo.notifier.ExitNotifier;
import com.gztianyanvivo.notifier.InitNotifier;
import com.gztianyanvivo.notifier.LoginNotifier;
import com.gztianyanvivo.notifier.LogoutNotifier;
import com.gztianyanvivo.notifier.PayNotifier;
import com.gztianyanvivo.notifier.SwitchAccountNotifier;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public class QuickManager {

    public static final String TAG = "QuickManager.TAG";
    /**
     * Created on the first getInstance call and then reused for the life of the process.
     */
    private static QuickManager instance = null;
    /**
     * Passed as the third argument of Sdk.init, after PRODUCT_CODE.
     */
    private static final String PRODUCT_KEY = "YOUR_PRODUCT_KEY";
    private static final String PRODUCT_CODE = "YOUR_PRODUCT_CODE";


    /**
     * Null until init runs; every SDK call below passes this Activity, and most public entry
     * points do nothing while it is null.
     */
    private Activity mActivity;
    /**
     * Last role built by setRoleInfo; pay sends it, so it is still null if pay runs before any
     * role was submitted.
     */
    private GameRoleInfo gameRoleInfo = null;
    /**
     * Set to true only in the init notifier's onSuccess and never reset; an init failure leaves it
     * false.
     */
    private boolean sdkInitResult = false;

    /**
     * Always 0; no other shown code reads it.
     */
    public int getSubChannel(){
        return 0;
    }

    /**
     * The logout callback compares this value with 24 to choose between a logoff confirmation
     * dialog and an immediate logout event.
     */
    public int getCurrChannel(){
        return Extend.getInstance().getChannelType();
    }

    public static QuickManager getInstance() {
        if (instance == null) {
            instance = new QuickManager();
        }

        return instance;
    }

    /**
     * 弹出确认对话框
     */
    private void exit() {
        // If the platform shows its own exit dialog, Sdk.exit is called at once; otherwise the
        // game shows its own confirm dialog on the UI thread. "确定" calls Sdk.exit and "取消" closes
        // the dialog with no action. The shutdown itself happens in ExitNotifier.onSuccess.
        if (Platform.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(mActivity);
        } else {
            mActivity.runOnUiThread(()->
            {
                new AlertDialog.Builder(mActivity)
                        .setTitle("退出")
                        .setMessage("是否退出游戏?")
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Sdk.getInstance().exit(mActivity);
                                    }
                                }
                        ).setNegativeButton("取消", null).show();
            });
        }
    }

    /**
     * Registers every SDK notifier through chained setters. In init this runs before Sdk.init, so
     * the callbacks are in place when init reports its result.
     */
    private void initQkNotifiers(){
        Platform.getInstance().setInitNotifier(new InitNotifier() {

            @Override
            public void onSuccess() {
                // The flag is set before the event is queued, so JavaScript reacting to
                // Event_SdkInit already sees SdkIsInit return true.
                sdkInitResult=true;
                Log.d("baigui", "初始化成功");
                // evalString goes through runOnGLThread because the JavaScript engine runs on the
                // GL thread, not on the SDK callback thread.
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("cc.systemEvent.emit('Event_SdkInit','true')");
                    }
                });
            }

            @Override
            public void onFailed(String code, String msg) {
                // Failure only shows a toast: JavaScript gets no event and sdkInitResult stays
                // false.
                Toast.makeText(mActivity, "初始化失败", Toast.LENGTH_LONG).show();
            }
        })
                .setLoginNotifier(new LoginNotifier() {

                    @Override
                    public void onSuccess(UserInfo userInfo) {

                        // A null user is ignored, so JavaScript gets no login event in that case.
                        if (null != userInfo) {
                            Log.d(TAG, "登陆成功.");

                            try{
                                // The payload has the form {"UID":…,"username":…,"token":…}. It is
                                // sent as a quoted string, so the JavaScript listener receives
                                // text that it must parse itself.
                                JSONObject jso = new JSONObject();
                                jso.put("UID", userInfo.getUID());
                                jso.put("username", userInfo.getUserName());
                                jso.put("token", userInfo.getToken());
                                String jsonStr = jso.toString();
                                Log.d("baigui", "jsonStr:" + jsonStr);
                                Cocos2dxHelper.runOnGLThread(()->
                                {
                                    // passed as a quoted JS string literal so quotes in user data stay data
                                    Cocos2dxJavascriptJavaBridge.evalString("cc.systemEvent.emit('EVENT_EUSDK_LOGIN'," + JSONObject.quote(jsonStr) + ")");
                                });

                            }catch (Exception e)
                            {
                                // A JSON error is only logged; the game never hears about the
                                // login.
                                Log.e(TAG, "登陆失败：" + e);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        Log.d("baigui", "取消登陆");
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        Log.e("baigui", "登陆失败:" + code);
                    }
                })
                .setLogoutNotifier(new LogoutNotifier() {

                    @Override
                    public void onSuccess() {
                        Log.d(TAG, "onLogout 用户登出回调（需要收到该回调需要返回游戏登录界面，并调用login接口，打开SDK登录界面）");
                        // On channel 24 a logoff confirmation dialog is shown first, and
                        // Event_SdkLogout is emitted only if the player confirms. "以后再说" closes
                        // the dialog without any event. All other channels emit Event_SdkLogout at
                        // once on the GL thread.
                        if(getCurrChannel()==24)
                        {
                            mActivity.runOnUiThread(this::showLogoffDialog);
                        }else {
                            Cocos2dxHelper.runOnGLThread(() -> {
                                Log.d("baigui", "注销成功");
                                Cocos2dxJavascriptJavaBridge.evalString("cc.systemEvent.emit('Event_SdkLogout','Event_SdkLogout')");
                            });
                        }

                        // Logged on both branches, even when the dialog path has not yet emitted
                        // anything.
                        Log.d("baigui", "注销成功");
                    }


                    // Runs after "仍要注销" is pressed. It closes the dialog, tells the player the
                    // request takes up to 15 working days, then emits the same Event_SdkLogout as
                    // the non-dialog branch.
                    private void confirmLogoff(LogoffDialog dialog) {
                        dialog.dismiss();
                        Toast.makeText(mActivity, "您已提交注销申请," + "15个工作日内完成账号注销.", Toast.LENGTH_LONG).show();
                        Cocos2dxHelper.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d("baigui", "注销成功----返回主界面");
                                Cocos2dxJavascriptJavaBridge.evalString("cc.systemEvent.emit('Event_SdkLogout','Event_SdkLogout')");
                            }
                        });
                    }

                    private void showLogoffDialog() {
                        // The dialog theme is a style from the support library's R class.
                        LogoffDialog dialog = new LogoffDialog(mActivity, R.style.TextAppearance_Compat_Notification_Info_Media);
                        dialog.setTitle("提示");
                        dialog.setMessage("提交注销申请后，工作人员将在15个工作日内审核注销信息并完成账号注销，玩家在此期间登录游戏将取消游戏账号注销审核。");
                        //设置（是）按钮的方法
                        dialog.setYesOnclickListener("仍要注销", () -> {
                            confirmLogoff(dialog);
                        });
                        //设置否按钮的方法
                        dialog.setNoOnclickListener("以后再说", () -> {
                            dialog.dismiss();
                        });
                        dialog.show();
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        Log.e("baigui", "注销失败:" + code);
                    }
                })
                .setSwitchAccountNotifier(new SwitchAccountNotifier() {

                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        // 二次登陆成功的回调处理
                        Log.d(TAG, "游戏中通过SDK切换到新账号的回调 onSwitchAccount data:" + userInfo);
                        // Builds the same UID, username and token payload as login, but emits
                        // Event_SdkSwitchAccount. A null user or a JSON error produces no event.
                        if (null != userInfo) {
                            try{
                                JSONObject jso = new JSONObject();
                                jso.put("UID", userInfo.getUID());
                                jso.put("username", userInfo.getUserName());
                                jso.put("token", userInfo.getToken());
                                String jsonStr = jso.toString();
                                Log.d("baigui", "jsonStr:" + jsonStr);
                                Cocos2dxHelper.runOnGLThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Cocos2dxJavascriptJavaBridge.evalString("cc.systemEvent.emit('Event_SdkSwitchAccount'," + JSONObject.quote(jsonStr) + ")");
                                    }
                                });
                            }catch (Exception e)
                            {
                                Log.e(TAG, "登陆失败：" + e);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        Log.d(TAG, "取消切换账号.");
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        Log.e(TAG, "切换账号失败:" + code);
                    }
                })
                .setPayNotifier(new PayNotifier() {

                    // Payment results are only logged; no payment event is sent to JavaScript, and
                    // a cancel does nothing.
                    @Override
                    public void onSuccess(String gameOrderId, String sku, String msg) {
                        Log.d(TAG,"支付成功:" + gameOrderId + "," + sku + "," + msg);
                    }

                    @Override
                    public void onCancel(String gameOrderId) {
                    }

                    @Override
                    public void onFailed(String code, String msg, String gameOrderId) {
                        Log.d(TAG,"支付失败:" + msg);
                    }
                })
                .setExitNotifier(new ExitNotifier() {

                    @Override
                    public void onSuccess() {
                        // The Activity is finished, then System.exit(0) ends the whole process.
                        mActivity.finish();
                        System.exit(0);
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        Log.e("baigui", "退出失败：" + code);
                    }
                });
    }

    public boolean SdkIsInit()
    {
        // Reads the flag through the shared instance, so the answer is the same whichever
        // reference it is called on.
        return getInstance().sdkInitResult;
    }

    /**
     * Order matters: store the Activity, set portrait mode, register notifiers, init the SDK, then
     * forward onCreate. Every other method relies on the Activity stored here.
     */
    public void init(Activity activity) {
        mActivity = activity;
        // false here means portrait orientation.
        Platform.getInstance().setIsLandScape(false);
        initQkNotifiers();
        
        /* 初始化SDK
         * @param activity，传入当前界面的activity。
         * @param appId，游戏在通行证中所对应的应用id。
         * @param appKey，游戏在通行证中所对应的 appkey。*/
        Sdk.getInstance().init(activity, PRODUCT_CODE, PRODUCT_KEY);
        Sdk.getInstance().onCreate(activity);
    }

    /**
     * Same choice as exit(), but the isShowExitDialog check also runs on the UI thread. Nothing
     * happens if init has not run.
     */
    public void exitGameSdk() {
        Log.d(TAG, "exitGameSdk 退出游戏 退出确认对话框");

        if (null != mActivity) {
            mActivity.runOnUiThread(()->
            {
                if (Platform.getInstance().isShowExitDialog()) {
                    Sdk.getInstance().exit(mActivity);
                } else {
                    new AlertDialog.Builder(mActivity).setTitle("退出").setMessage("是否退出游戏?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Sdk.getInstance().exit(mActivity);
                        }
                    }).setNegativeButton("取消", null).show();
                }
            });
        }
    }

    /**
     * bCreateRole tells the SDK whether this submission is for a newly created role; the role is
     * stored first, so pay uses it even if the SDK call fails.
     */
    private void setGameRoleInfo(GameRoleInfo roleInfo,boolean bCreateRole)
    {
        gameRoleInfo = roleInfo;
        Log.d(TAG, "设置角色信息：" + gameRoleInfo);
        User.getInstance().setGameRoleInfo(mActivity,gameRoleInfo, bCreateRole);

    }

    /**
     * Only opens the SDK login screen; the result arrives later through LoginNotifier.
     */
    public void login() {

        if (null != mActivity) {
            mActivity.runOnUiThread(()->
            {

                Log.d(TAG, ">>>>>>>>>>>>>>>>>>>> login 登录接口...");
                /* 打开登录界面
                 * @param activity，传入当前界面的activity。*/
                User.getInstance().login(mActivity);
            });
        }
    }

    public void logout() {
        if (null != mActivity) {
            mActivity.runOnUiThread(()->
            {
               Log.d(TAG, ">>>>>>>>>>>>>>>>>>>>logout 登出(注销)接口...");
                /* 登出（注销）用户帐号
                 * @param activity，传入当前界面的activity。*/
                User.getInstance().logout(mActivity);
            });
        }
    }

    /**
     * The order is sent with whatever gameRoleInfo holds at that moment, which may be null.
     */
    public void pay(OrderInfo orderInfo) {

        if (null != mActivity) {
            mActivity.runOnUiThread(()->
            {
                Log.d(TAG, ">>>>>>>>>>>>>>>>>>>> Start pay...");
                /* 支付
                 * @param activity，传入当前界面的activity。
                 * @param orderInfo，订单信息，类型{@link com.gztianyanvivo.entity.OrderInfo}。
                 * @param roleInfo，角色信息，类型{@link com.gztianyanvivo.entity.GameRoleInfo}。*/
                Payment.getInstance().pay(mActivity,orderInfo,gameRoleInfo);
            });
        }
    }

    /**
     * The lifecycle hooks below forward to Sdk with the stored Activity and do not check whether
     * init has run.
     */
    public void onRestart() {

        Sdk.getInstance().onRestart(mActivity);
    }

    public void onStart() {
        Sdk.getInstance().onStart(mActivity);
    }

    public void onPause() {
        Sdk.getInstance().onPause(mActivity);
    }

    public void onStop() {
        Sdk.getInstance().onStop(mActivity);
    }

    public void onDestroy() {
        Sdk.getInstance().onDestroy(mActivity);
    }

    public void onResume() {
        Sdk.getInstance().onResume(mActivity);
    }

    public void onNewIntent(Intent intent) {
        Sdk.getInstance().onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Sdk.getInstance().onActivityResult(mActivity, requestCode, resultCode, data);
    }

    /**
     * Requires the keys serverID, serverName, roleName, roleID, moneyNum, roleLevel,
     * roleCreateTime and dataType. A missing key or a wrong type throws, the error is only logged,
     * and no role is stored. Numbers become strings: serverID 3 becomes "3", and roleID is read as
     * a long, so 10000000001 stays exact.
     */
    public void setRoleInfo(String roleJson) {
        Log.d(TAG, "setRoleInfo 提交角色信息");
        try{
            JSONObject jso = new JSONObject(roleJson);
            GameRoleInfo info = new GameRoleInfo();
            info.setServerID(Integer.toString(jso.getInt("serverID")));
            info.setServerName(jso.getString("serverName"));
            info.setGameRoleName(jso.getString("roleName"));
            info.setGameRoleID(Long.toString(jso.getLong("roleID")));
            info.setGameBalance(Integer.toString(jso.getInt("moneyNum")));
            // The fields from here on that are not read from roleJson get fixed values; roleName
            // fills both the role name and the party role name.
            info.setVipLevel("0");
            info.setGameUserLevel(Integer.toString(jso.getInt("roleLevel")));
            info.setPartyName("解忧小村落");
            info.setRoleCreateTime(Integer.toString(jso.getInt("roleCreateTime")));
            info.setPartyId("0");
            info.setGameRoleGender("男");
            info.setGameRolePower("0");
            info.setPartyRoleId("0");
            info.setPartyRoleName(jso.getString("roleName"));
            info.setProfessionId("0");
            info.setProfession("村长");
            info.setFriendlist("无");

            // dataType 9 also forwards the "expands" string to Extend function 2086006, but only
            // when the channel supports it; the role is still stored afterwards. dataType 2 marks
            // a created role (bCreateRole true), and every other value passes false.
            int dataType = jso.getInt("dataType");
            if (dataType == 9 && Extend.getInstance().isFunctionSupported(2086006))
            {
                // "expands" is read before anything is posted, so if it is missing the exception
                // also skips setGameRoleInfo.
                String expands = jso.getString("expands");
                mActivity.runOnUiThread(()-> {
                    try{
                        Extend.getInstance().callFunctionWithParamsCallBack(mActivity, 2086006, new BaseCallBack() {
                            @Override
                            public void onSuccess(Object... objects) {
                                Log.d(TAG, "SetGameRoleInfo 上报图鉴信息 Success");
                            }

                            @Override
                            public void onFailed(Object... objects) {
                                Log.e(TAG, "SetGameRoleInfo 上报图鉴信息 error");
                            }
                        }, expands);
                        // Logged once the call returns, which may be before the BaseCallBack
                        // result arrives.
                        Log.d(TAG, "SetGameRoleInfo 上报图鉴信息 end");
                    }catch (Exception e)
                    {
                        Log.e(TAG, "Extend.getInstance().callFunctionWithParamsCallBack Error:" + e);
                    }
                });

            }

            setGameRoleInfo(info,dataType==2);
        }
        catch (Exception ex)
        {
            Log.e(TAG, "QuickManager.setRoleInfo, error: " + ex);
        }
    }

    /**
     * Turns the game's title, content and imgUrl into the plugin's share fields, with a fixed
     * target URL and image type. A missing key is only printed as a stack trace.
     */
    public void share(String data) {
        try {
            JSONObject sharesJson = new JSONObject(data);
            //分享数据组装
            JSONObject jsonObject = new JSONObject();
            Log.d(TAG, "todo Share");
            jsonObject.put("share_title", sharesJson.getString("title"));
            jsonObject.put("share_content", sharesJson.getString("content"));
            jsonObject.put("share_target_url", "unkonw");
            jsonObject.put("share_image_local_path", sharesJson.getString("imgUrl"));
            jsonObject.put("share_type", "type_image");

            // Unlike most entry points, this does not check mActivity before using it.
            mActivity.runOnUiThread(()->
            {
                // The success event is queued right after callPlugin returns, whatever the share
                // outcome turns out to be.
                Extend.getInstance().callPlugin(mActivity, 240124, jsonObject.toString());
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("cc.systemEvent.emit(`EVENT_EUSDK_SHARE_SUCCESS`)");
                    }
                });
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //上报节点
    public void uploadNode(String state, String extraData) {

        // Forwards the state and extraData strings to Extend unchanged, on the UI thread.
        if (null != mActivity) {
            mActivity.runOnUiThread(()->
            {
                Log.d(TAG, ">>>>>>>>>>>>>>>>>>>> Start uploadNode...");
                Extend.getInstance().uploadNode(mActivity, state, extraData);
            });
        }
    }

    /**
     * Calls the same User.logout as logout(), so any result comes through LogoutNotifier,
     * including the channel 24 dialog.
     */
    public void logoff() {
        Log.d(TAG, "logoff 注销");

        if (null != mActivity) {
            mActivity.runOnUiThread(()->
            {
                User.getInstance().logout(mActivity);
            });
        }
    }
}
