/* Stand-in for the channel SDK's extension calls: channel settings that a test or a run sets; calls are logged. */
package com.gztianyanvivo;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class Extend {
    private static final Extend instance = new Extend();
    public int channelType;
    public int parentChannelType;
    public final Set<Integer> supportedFunctions = new HashSet<>();

    public static Extend getInstance() {
        return instance;
    }

    public int getChannelType() {
        return channelType;
    }

    public int getParentChannelType() {
        return parentChannelType;
    }

    public boolean isFunctionSupported(int functionId) {
        return supportedFunctions.contains(functionId);
    }

    public void callFunctionWithParamsCallBack(Activity activity, int functionId, BaseCallBack callBack, String... params) {
        Log.d(Sdk.TAG, "callFunction " + functionId + " " + Arrays.toString(params));
        callBack.onSuccess();
    }

    public void callPlugin(Activity activity, int pluginId, String data) {
        Log.d(Sdk.TAG, "callPlugin " + pluginId + " " + data);
    }

    public void uploadNode(Activity activity, String nodeId, String extraData) {
        Log.d(Sdk.TAG, "uploadNode " + nodeId + " " + extraData);
    }
}
