/* Stand-in for the union SDK's shortcut filter: drops entries without an id or a label. */
package com.vivo.unionsdk.s;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

public class c {
    public static void OooO0O0(Context context, List<a_2> list) {
        list.removeIf(shortcut -> TextUtils.isEmpty(shortcut.id) || TextUtils.isEmpty(shortcut.label));
    }
}
