/* Stand-in for the union SDK's dynamic-shortcut callback: the published shortcuts (empty when none), or a failure. */
package com.vivo.unionsdk.open;

import java.util.List;

public interface DynamicShortcutsCallback {
    void onSuccess(List shortcuts);

    void onFailed(int code, String message);
}
