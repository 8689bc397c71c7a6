/*
 * Each run of doTask hands the callback a new, empty, mutable raw ArrayList, so no list is shared
 * between runs.
 */
package com.vivo.unionsdk.p;

import com.vivo.unionsdk.utils.SafetyTask;

import java.util.ArrayList;

/**
 * UI-thread task posted by g$u when no shortcut is left after filtering: tells the callback there is none.
 */
class g$u$c extends SafetyTask {
    final g$u outer;

    g$u$c(g$u outerCallback) {
        this.outer = outerCallback;
    }

    @Override
    public void doTask() {
        this.outer.callback.onSuccess(new ArrayList());
    }
}
