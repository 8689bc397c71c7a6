/* Stand-in for the channel SDK's plug-in nodes. */
package com.gztianyanvivo.plugin;

public class PluginNode {
    public static final String SET_GAME_ROLE = "SET_GAME_ROLE";
}
