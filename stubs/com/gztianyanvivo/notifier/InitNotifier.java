/* Stand-in for the channel SDK's init result notifier. */
package com.gztianyanvivo.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String code, String msg);
}
