/* Stand-in for the channel SDK's exit result notifier. */
package com.gztianyanvivo.notifier;

public interface ExitNotifier {
    void onSuccess();

    void onFailed(String code, String msg);
}
