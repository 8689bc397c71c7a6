/* Stand-in for the channel SDK's login result notifier. */
package com.gztianyanvivo.notifier;

import com.gztianyanvivo.entity.UserInfo;

public interface LoginNotifier {
    void onSuccess(UserInfo userInfo);

    void onCancel();

    void onFailed(String code, String msg);
}
