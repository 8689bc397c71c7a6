package com.vivo.unionsdk.p;

import com.vivo.unionsdk.utils.SafetyTask;

import java.util.ArrayList;

/**
 * UI-thread task posted by g$u when the server returned no shortcut: tells the callback there is none.
 */
class g$u$d extends SafetyTask {
    final g$u outer;

    g$u$d(g$u outerCallback) {
        this.outer = outerCallback;
    }

    @Override // com.vivo.unionsdk.utils.SafetyTask
    public void doTask() {
        this.outer.callback.onSuccess(new ArrayList());
    }
}
