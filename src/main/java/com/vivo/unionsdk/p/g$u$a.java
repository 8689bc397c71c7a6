/*
 * Stores the outer object and the error in final fields at construction. doTask reads the callback
 * through outer only when it runs, and calls onFailed once per run.
 */
package com.vivo.unionsdk.p;

import com.vivo.unionsdk.utils.SafetyTask;

/**
 * UI-thread task posted by g$u when loading failed: hands the error's code and message to the callback.
 */
class g$u$a extends SafetyTask {
    final g$u outer;
    final com.vivo.unionsdk.q.a_2 error;

    g$u$a(g$u outerCallback, com.vivo.unionsdk.q.a_2 loadError) {
        this.outer = outerCallback;
        this.error = loadError;
    }

    @Override
    public void doTask() {
        this.outer.callback.onFailed(this.error.getCode(), this.error.getMessage());
    }
}
