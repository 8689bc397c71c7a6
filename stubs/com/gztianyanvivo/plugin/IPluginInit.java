/* Stand-in for the channel SDK's plug-in entry: a plug-in registers itself at the SDK's nodes. */
package com.gztianyanvivo.plugin;

public interface IPluginInit {
    void registerPlugins(PluginManager pluginManager);
}
