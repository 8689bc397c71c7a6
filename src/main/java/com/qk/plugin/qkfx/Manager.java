/*
 * Registers one plugin with the plugin manager: a SetGameRolePlugin bound to the SET_GAME_ROLE
 * node, logging under TAG before it registers.
 */
package com.qk.plugin.qkfx;

import android.util.Log;

import com.gztianyanvivo.plugin.IPluginInit;
import com.gztianyanvivo.plugin.PluginManager;
import com.gztianyanvivo.plugin.PluginNode;

public class Manager implements IPluginInit {
    public static final String TAG = "plugin.qkfx";
    @Override
    public void registerPlugins( PluginManager pluginManager) {
        Log.d(TAG, "registerPlugins");

        pluginManager.registerPlugin( PluginNode.SET_GAME_ROLE, new SetGameRolePlugin());
    }
}
