/* Stand-in for the union SDK's task base: run() calls doTask() and logs what it throws. */
package com.vivo.unionsdk.utils;

import android.util.Log;

public abstract class SafetyTask implements Runnable {
    @Override
    public void run() {
        try {
            doTask();
        } catch (Throwable t) {
            Log.e("SafetyTask", "task failed", t);
        }
    }

    public abstract void doTask();
}
