/* Stand-in for the channel SDK's logout result notifier. */
package com.gztianyanvivo.notifier;

public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String code, String msg);
}
