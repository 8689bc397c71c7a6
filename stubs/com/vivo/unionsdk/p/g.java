/*
 * Stand-in for the union SDK's dynamic-shortcut query. Its server is a stand-in too: it answers off the main
 * thread with the list in serverShortcuts, set by a test or a run, or with a load error when none was set.
 */
package com.vivo.unionsdk.p;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;

import com.vivo.unionsdk.open.DynamicShortcutsCallback;
import com.vivo.unionsdk.q.a_2;
import com.vivo.unionsdk.q.h;

import java.util.ArrayList;
import java.util.List;

public class g {
    public static List<com.vivo.unionsdk.s.a_2> serverShortcuts;

    public void queryDynamicShortcuts(Context context, int maxCount, DynamicShortcutsCallback callback) {
        g$u loadCallback = new g$u(this, context, callback, maxCount);
        List<com.vivo.unionsdk.s.a_2> answer = serverShortcuts;
        new Thread(() -> {
            if (answer == null) {
                loadCallback.onDataLoadFailed(new a_2(-1, "no shortcut data"));
            } else {
                loadCallback.onDataLoadSucceeded(new h(new ArrayList<>(answer)));
            }
        }).start();
    }

    static void access$6000(g owner, Context context) {
        context.getSystemService(ShortcutManager.class).removeAllDynamicShortcuts();
    }

    static void access$6200(g owner, Context context, List shortcuts, DynamicShortcutsCallback callback) {
        List<ShortcutInfo> infos = new ArrayList<>();
        for (Object item : shortcuts) {
            com.vivo.unionsdk.s.a_2 shortcut = (com.vivo.unionsdk.s.a_2) item;
            ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, shortcut.id)
                    .setShortLabel(shortcut.label)
                    .setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(shortcut.link)));
            if (shortcut.icon != null) {
                builder.setIcon(Icon.createWithBitmap(shortcut.icon));
            }
            infos.add(builder.build());
        }
        context.getSystemService(ShortcutManager.class).setDynamicShortcuts(infos);
        callback.onSuccess(infos);
    }
}
