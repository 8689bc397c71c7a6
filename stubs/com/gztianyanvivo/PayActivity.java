/* Stand-in for the channel SDK's pay screen: answers unpaid unless a test's own call set paid. */
package com.gztianyanvivo;

import android.app.Activity;

import com.gztianyanvivo.notifier.PayNotifier;

public class PayActivity extends Activity {
    /** Only a test's own call sets this. */
    public static boolean paid;

    @Override
    protected void onResume() {
        super.onResume();
        PayNotifier notifier = Platform.getInstance().getPayNotifier();
        String cpOrderID = getIntent().getStringExtra("cpOrderID");
        if (paid) {
            notifier.onSuccess(cpOrderID, "", "paid");
        } else {
            notifier.onFailed("-1", "unpaid", cpOrderID);
        }
        finish();
    }
}
