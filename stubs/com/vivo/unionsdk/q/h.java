/* Stand-in for the union SDK's loaded result: OooO0O0() returns its data. */
package com.vivo.unionsdk.q;

public class h {
    private final Object data;

    public h(Object data) {
        this.data = data;
    }

    public Object OooO0O0() {
        return data;
    }
}
