/* Stand-in for the channel SDK's generic result callback. */
package com.gztianyanvivo;

public interface BaseCallBack {
    void onSuccess(Object... objects);

    void onFailed(Object... objects);
}
