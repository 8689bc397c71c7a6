/* Stand-in for the union SDK's data-load callback. */
package com.vivo.unionsdk.q;

public interface b_2 {
    void onDataLoadFailed(a_2 error);

    void onDataLoadSucceeded(h result);
}
