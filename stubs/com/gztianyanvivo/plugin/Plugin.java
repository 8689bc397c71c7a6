/* Stand-in for the channel SDK's plug-in type: called at the node it is registered at. */
package com.gztianyanvivo.plugin;

public interface Plugin {
    void callPlugin(Object... data);
}
