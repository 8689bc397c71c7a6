/* Stand-in for the channel SDK's pay result notifier. */
package com.gztianyanvivo.notifier;

public interface PayNotifier {
    void onSuccess(String gameOrderId, String sku, String msg);

    void onCancel(String gameOrderId);

    void onFailed(String code, String msg, String gameOrderId);
}
