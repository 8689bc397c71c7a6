/*
 * Handles the outcome of a data load and posts each follow-up to the UI thread. A failure posts
 * g$u$a with the error. A success takes a list from the result, checks it, passes it to
 * com.vivo.unionsdk.s.c.OooO0O0, sorts it, caps it at maxCount, updates each element and hands it
 * to g$u$b.
 */
package com.vivo.unionsdk.p;

import android.content.Context;

import com.vivo.unionsdk.open.DynamicShortcutsCallback;
import com.vivo.unionsdk.utils.ThreadUtils;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

class g$u implements com.vivo.unionsdk.q.b_2 {
    final Context context;
    final DynamicShortcutsCallback callback;
    final int maxCount;
    final g owner;

    g$u(g owner, Context context, DynamicShortcutsCallback callback, int maxCount) {
        this.owner = owner;
        this.context = context;
        this.callback = callback;
        this.maxCount = maxCount;
    }

    @Override
    public void onDataLoadFailed(com.vivo.unionsdk.q.a_2 error) {
        ThreadUtils.runOnUiThread(new g$u$a(this, error));
    }

    @Override
    public void onDataLoadSucceeded(com.vivo.unionsdk.q.h result) {
        g.access$6000(this.owner, this.context);
        List list = (List) result.OooO0O0();
        if (list == null || list.isEmpty()) {
            ThreadUtils.runOnUiThread(new g$u$d(this));
            return;
        }
        com.vivo.unionsdk.s.c.OooO0O0(this.context, list);
        Collections.sort(list);
        // The list is tested again after OooO0O0 and the sort, because it was only checked before
        // them; if it is empty here, g$u$c is posted instead of g$u$d.
        if (list.isEmpty()) {
            ThreadUtils.runOnUiThread(new g$u$c(this));
            return;
        }
        // Keep at most maxCount shortcuts
        if (list.size() >= this.maxCount) {
            // For example, with maxCount 3 and 5 entries, subList keeps indices 0 to 2 as a view
            // of the sorted list. A maxCount of 0 gives an empty list, so nothing is posted below.
            list = list.subList(0, this.maxCount);
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            com.vivo.unionsdk.s.a_2 shortcut = (com.vivo.unionsdk.s.a_2) it.next();
            shortcut.OooO00o(new com.vivo.unionsdk.q.f().OooO00o(shortcut.OooOO0()));
        }
        if (!list.isEmpty()) {
            ThreadUtils.runOnUiThread(new g$u$b(this, list));
        }
    }
}
