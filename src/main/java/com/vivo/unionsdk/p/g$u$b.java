/*
 * A task that, when run, passes the outer callback's owner, context and callback, together with
 * the kept shortcut list, to g.access$6200.
 */
package com.vivo.unionsdk.p;

import com.vivo.unionsdk.utils.SafetyTask;

import java.util.List;

class g$u$b extends SafetyTask {
    final g$u outer;
    final List shortcuts;

    g$u$b(g$u outerCallback, List list) {
        this.outer = outerCallback;
        this.shortcuts = list;
    }

    @Override
    public void doTask() {
        g.access$6200(this.outer.owner, this.outer.context, this.shortcuts, this.outer.callback);
    }
}
