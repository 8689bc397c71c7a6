/*
 * Robolectric tests of queryDynamicShortcuts on g. Each test hands g a prepared answer through its
 * static serverShortcuts field, publishes one dynamic shortcut with id old, and waits for the
 * callback. The assertions expect three outcomes: the lowest-ordered entries up to maxCount come
 * back and are published with icons and link data; a null answer fails with code -1; an empty or
 * fully filtered answer yields an empty list and removes old.
 */
package com.vivo.unionsdk.p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;

import com.vivo.unionsdk.open.DynamicShortcutsCallback;
import com.vivo.unionsdk.s.a_2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ShortcutsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    private final ShortcutManager shortcuts = context.getSystemService(ShortcutManager.class);
    private List<ShortcutInfo> published;
    private Integer failureCode;

    /**
     * Polls in 10 ms steps, idling the main looper each time, until the callback answers or 500
     * tries (about 5 seconds) pass. On timeout it returns silently and leaves published null.
     */
    private void query(List<a_2> serverAnswer, int maxCount) throws InterruptedException {
        // Publishing old first lets the assertions tell whether the query replaced or cleared the
        // existing set.
        shortcuts.setDynamicShortcuts(List.of(new ShortcutInfo.Builder(context, "old").setShortLabel("Old")
                .setIntent(new Intent("old")).build()));
        // Reset so that a second query in one test waits for its own answer. failureCode is not
        // reset; JUnit's fresh instance per test keeps it null at the start of each test.
        published = null;
        g.serverShortcuts = serverAnswer;
        new g().queryDynamicShortcuts(context, maxCount, new DynamicShortcutsCallback() {
            @Override
            public void onSuccess(List list) {
                published = list;
            }

            @Override
            public void onFailed(int code, String message) {
                failureCode = code;
            }
        });
        for (int tries = 0; published == null && failureCode == null && tries < 500; tries++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static List<String> ids(List<ShortcutInfo> infos) {
        return infos.stream().map(ShortcutInfo::getId).collect(Collectors.toList());
    }

    @Test
    public void publishesTheLowestOrderedUpToMaxCountWithIcons() throws Exception {
        // A real 2x2 PNG on disk, referenced by a file URI, gives an icon source that can be read
        // without network.
        File icon = folder.newFile("icon.png");
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", icon);
        String url = icon.toURI().toString();
        // Entries are given out of order (3, 1, 2) with maxCount 2, so the expected ids a and b
        // show sorting by the last argument and the cut at two. The ArrayList copy is mutable,
        // unlike List.of, which throws on in-place edits.
        query(new ArrayList<>(List.of(new a_2("c", "C", url, "https://game/c", 3),
                new a_2("a", "A", url, "https://game/a", 1), new a_2("b", "B", url, "https://game/b", 2))), 2);
        assertEquals(List.of("a", "b"), ids(published));
        assertEquals(List.of("a", "b"), ids(shortcuts.getDynamicShortcuts()));
        assertNotNull(published.get(0).getIcon());
        assertEquals("https://game/a", published.get(0).getIntent().getDataString());
    }

    @Test
    public void loadErrorReachesTheFailure() throws Exception {
        query(null, 2);
        assertEquals(Integer.valueOf(-1), failureCode);
    }

    @Test
    public void emptyOrFilteredListTellsNoneAndClearsTheOldShortcuts() throws Exception {
        query(new ArrayList<>(), 2);
        assertTrue(published.isEmpty());
        assertTrue(shortcuts.getDynamicShortcuts().isEmpty());

        // Each entry has null or empty strings in its fields, and the test expects none of them to
        // survive.
        query(new ArrayList<>(List.of(new a_2(null, "A", "", "", 1), new a_2("b", "", "", "", 2))), 2);
        assertTrue(published.isEmpty());
        assertTrue(shortcuts.getDynamicShortcuts().isEmpty());
    }
}
