/* Stand-in for the channel SDK's account service: login opens LoginActivity; logout succeeds; roles go to the plug-ins. */
package com.gztianyanvivo;

import android.app.Activity;
import android.content.Intent;

import com.gztianyanvivo.entity.GameRoleInfo;
import com.gztianyanvivo.plugin.PluginManager;
import com.gztianyanvivo.plugin.PluginNode;

public class User {
    private static final User instance = new User();

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    public void logout(Activity activity) {
        Platform.getInstance().getLogoutNotifier().onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
        PluginManager.getInstance().callPlugin(PluginNode.SET_GAME_ROLE, activity, roleInfo, isCreateRole);
    }
}
