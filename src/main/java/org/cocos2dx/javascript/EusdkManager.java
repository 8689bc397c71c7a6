/*
 * Static entry points that forward login, logout, payment, role info, node reporting, sharing and
 * exit to the QuickManager singleton. init stores the game activity in a static field and starts
 * QuickManager with it. showDialog and showToast read that field, so init must be called before
 * either of them.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.gztianyanvivo.Extend;
import com.gztianyanvivo.entity.OrderInfo;

public class EusdkManager {


    public static final String TAG = "EusdkManager.TAG";
    private static EusdkManager instance;
    /**
     * Set only by init. showDialog casts it to Activity and showToast asks it for the application
     * context, so calling either one before init fails on a null.
     */
    private static Context mGameContext;
    private boolean eusdkInitResult = false;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    static public EusdkManager getInstance() {
        if (instance == null) {
            instance = new EusdkManager();
        }
        return instance;
    }


    /**
     * Keeps the game activity for toasts and dialogs and inits the SDK through QuickManager.
     */
    public void init(Activity activity) {
        mGameContext = activity;
        QuickManager.getInstance().init(activity);
    }

    static public boolean SdkIsInit() {
        return QuickManager.getInstance().SdkIsInit();
    }

    static public void Share(String shareJsonStr) {
        try {
            // Any exception from logging or from QuickManager.share is caught and printed here, so
            // the caller never sees it.
            Log.d(TAG, "shareJsonStr:" + shareJsonStr);
            QuickManager.getInstance().share(shareJsonStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * ChannelID  渠道ID
     */
    static public int getCurrChannel() {
        return QuickManager.getInstance().getCurrChannel();
    }

    /**
     * SubChannelID  渠道子ID，固定为0
     */
    static public int getSubChannel() {
        return 0;
    }

    /**
     * 登录
     */
    static public void login() {
        Log.d(TAG, "login 登录接口");
        QuickManager.getInstance().login();
    }

    /**
     * 注销
     */
    static public void logoff() {
        Log.d(TAG, "logoff 注销");
        QuickManager.getInstance().logoff();

    }

    /**
     * 登出（注销）
     */
    static public void logout() {
        Log.d(TAG, "logout 登出(注销)接口");
        QuickManager.getInstance().logout();
    }

    static public int getParentChannelType() {
        return Extend.getInstance().getParentChannelType();
    }

    /**
     * 支付
     */
    static public void pay(String goodsId,String cpOrderId,String goodsName,String goodsDesc,int price,int count,int amount,
                           String serverId, String serverName, String roleId, String roleName, int roleLevel,String vip, String channelUserid, String callbackUrl, String extrasParams) {
        // Builds an OrderInfo from the goods, order, count, price and extras arguments and passes
        // it to QuickManager.pay.
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setGoodsID(goodsId);
        orderInfo.setCpOrderID(cpOrderId);
        orderInfo.setCount(count);
        orderInfo.setAmount(price);
        orderInfo.setGoodsDesc(goodsDesc);
        orderInfo.setPrice(price);
        orderInfo.setGoodsName(goodsName);
        // 扩展字段
        orderInfo.setExtrasParams(extrasParams);
        // 负责转送用户支付请求
        QuickManager.getInstance().pay(orderInfo);
    }

    /** 设置角色信息
     */
    static public void setRoleInfo(String str) {
        QuickManager.getInstance().setRoleInfo(str);
    }

    /** 上报节点信息
     */
    static public void uploadNode(String nodeID, String moreInfo) {
        QuickManager.getInstance().uploadNode(nodeID,moreInfo);
    }

    /** SDK初始化结果监听器
     *
     */
    public interface InitResultListener {
        /** SDK初始化成功
         */
        void onSuccess();
    }

	 static public void showDialog(String str) {
        // The cast assumes init stored an Activity. The dialog is built on that activity's UI
        // thread, and the null positive-button listener means the button only closes the dialog.
        Activity activity = (Activity) mGameContext;
        activity.runOnUiThread(() ->
                new AlertDialog.Builder(activity).setMessage(str).setPositiveButton("确定", null).show());
    }

    /**
     * Toast 一段文本消息
     *
     * @param content
     */
    static public void showToast(String content) {
        // Shown at LENGTH_LONG with the stored activity's application context, on the caller's
        // thread and without posting.
        Toast.makeText(mGameContext.getApplicationContext(), content,
                Toast.LENGTH_LONG).show();
    }

    /**
     * Identical to exitGameSdk; both call QuickManager.exitGameSdk.
     */
    static public void exitGame() {
        QuickManager.getInstance().exitGameSdk();
    }

    static public void exitGameSdk() {
        QuickManager.getInstance().exitGameSdk();
    }


}
