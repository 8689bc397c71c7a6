/*
 * Adds nothing to g$u$c: its doTask likewise reports a fresh empty list.
 */
package com.vivo.unionsdk.p;

/**
 * UI-thread task posted by g$u when the server returned no shortcut: tells the callback there is none, as g$u$c
 * does.
 */
class g$u$d extends g$u$c {
    g$u$d(g$u outerCallback) {
        super(outerCallback);
    }
}
