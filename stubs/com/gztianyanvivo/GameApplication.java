/* Stand-in for the channel SDK's Application: loads each IPluginInit that the manifest's meta-data names. */
package com.gztianyanvivo;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.gztianyanvivo.plugin.IPluginInit;
import com.gztianyanvivo.plugin.PluginManager;

public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            Bundle metaData = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            for (String name : metaData.keySet()) {
                if ("IPluginInit".equals(metaData.getString(name))) {
                    ((IPluginInit) Class.forName(name).getDeclaredConstructor().newInstance())
                            .registerPlugins(PluginManager.getInstance());
                }
            }
        } catch (Exception e) {
            Log.e(Sdk.TAG, "plug-in loading failed", e);
        }
    }
}
