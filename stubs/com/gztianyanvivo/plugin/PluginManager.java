/* Stand-in for the channel SDK's plug-in registry: one plug-in a node. */
package com.gztianyanvivo.plugin;

import java.util.HashMap;
import java.util.Map;

public class PluginManager {
    private static final PluginManager instance = new PluginManager();
    private final Map<String, Plugin> plugins = new HashMap<>();

    public static PluginManager getInstance() {
        return instance;
    }

    public void registerPlugin(String node, Plugin plugin) {
        plugins.put(node, plugin);
    }

    public void callPlugin(String node, Object... data) {
        Plugin plugin = plugins.get(node);
        if (plugin != null) {
            plugin.callPlugin(data);
        }
    }
}
