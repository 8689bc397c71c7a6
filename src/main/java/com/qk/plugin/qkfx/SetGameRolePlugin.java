/*
 * Plugin that writes the submitted role's server ID, role ID and name, plus the created flag from
 * data[2], to the debug log under Manager.TAG. data[0] is never read, and data[1] must be a
 * GameRoleInfo or the cast throws ClassCastException.
 */
package com.qk.plugin.qkfx;

import android.util.Log;

import com.gztianyanvivo.entity.GameRoleInfo;
import com.gztianyanvivo.plugin.Plugin;

/**
 * Called at the SET_GAME_ROLE node with the activity, the role being submitted and whether it is newly created.
 */
public class SetGameRolePlugin implements Plugin {
    @Override
    public void callPlugin(Object... data) {
        GameRoleInfo role = (GameRoleInfo) data[1];
        Log.d(Manager.TAG, "setGameRole server:" + role.getServerID() + " roleID:" + role.getGameRoleID()
                + " roleName:" + role.getGameRoleName() + " created:" + data[2]);
    }
}
