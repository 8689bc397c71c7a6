/* Stand-in for the channel SDK's switch-account result notifier. */
package com.gztianyanvivo.notifier;

import com.gztianyanvivo.entity.UserInfo;

public interface SwitchAccountNotifier {
    void onSuccess(UserInfo userInfo);

    void onCancel();

    void onFailed(String code, String msg);
}
