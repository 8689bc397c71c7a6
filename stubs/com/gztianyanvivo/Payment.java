/* Stand-in for the channel SDK's billing: pay opens PayActivity with the order and the role. */
package com.gztianyanvivo;

import android.app.Activity;
import android.content.Intent;

import com.gztianyanvivo.entity.GameRoleInfo;
import com.gztianyanvivo.entity.OrderInfo;

public class Payment {
    private static final Payment instance = new Payment();

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        activity.startActivity(new Intent(activity, PayActivity.class)
                .putExtra("cpOrderID", orderInfo.getCpOrderID())
                .putExtra("amount", orderInfo.getAmount())
                .putExtra("roleID", roleInfo == null ? null : roleInfo.getGameRoleID()));
    }
}
