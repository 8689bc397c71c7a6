/* Stand-in for the channel SDK's login screen: reports the account handed to it, else a cancel. */
package com.gztianyanvivo;

import android.app.Activity;

import com.gztianyanvivo.entity.UserInfo;
import com.gztianyanvivo.notifier.LoginNotifier;

public class LoginActivity extends Activity {
    /** The account that the next login reports; set by a test or a run. */
    public static UserInfo account;

    @Override
    protected void onResume() {
        super.onResume();
        LoginNotifier notifier = Platform.getInstance().getLoginNotifier();
        if (account != null) {
            notifier.onSuccess(account);
        } else {
            notifier.onCancel();
        }
        finish();
    }
}
