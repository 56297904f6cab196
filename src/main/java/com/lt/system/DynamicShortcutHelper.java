/*
 * Publishes one dynamic launcher shortcut through ShortcutManager: it builds a view intent to the
 * target activity with string extras, reuses an existing id in place, evicts the least recently
 * changed shortcut when the per-activity limit is full, and logs rather than throws on failure.
 * One instance is created lazily under the class lock.
 */
package com.lt.system;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import com.lt.common.DebugHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 动态快捷方式(ShortcutManager，Android 7.1及以上)
 */
public class DynamicShortcutHelper {
    private static final String TAG = "DynamicShortcutHelper";
    private static DynamicShortcutHelper mInstance;

    public static synchronized DynamicShortcutHelper getInstance() {
        if (mInstance == null) {
            mInstance = new DynamicShortcutHelper();
        }
        return mInstance;
    }

    private DynamicShortcutHelper() {
    }

    /**
     * 发布(或按id替换)一个动态快捷方式，点击时以ACTION_VIEW打开target，extras以字符串形式带上。
     * 数量已满时先移除最早修改的一个。
     */
    public void addCustomShortcut(Context ctx, String id, String shortLabel, String longLabel, Icon icon,
                                  Class<?> target, HashMap<String, Object> extras) {
        // ShortcutManager exists only from API 25, so older devices return without doing anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return;
        }
        ShortcutManager shortcutManager = ctx.getSystemService(ShortcutManager.class);
        if (shortcutManager == null) {
            return;
        }
        // ShortcutManager requires an action on every shortcut intent.
        Intent intent = new Intent(ctx, target);
        intent.setAction(Intent.ACTION_VIEW);
        // CLEAR_TOP brings an existing target activity forward and closes activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (extras != null) {
            for (Map.Entry<String, Object> entry : extras.entrySet()) {
                // Every value is stored as text, so the target must read it with getStringExtra; a
                // null value arrives as "null".
                intent.putExtra(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        ShortcutInfo.Builder builder = new ShortcutInfo.Builder(ctx, id)
                .setShortLabel(shortLabel)
                .setLongLabel(longLabel)
                .setIntent(intent);
        if (icon != null) {
            builder.setIcon(icon);
        }
        try {
            List<ShortcutInfo> dynamic = shortcutManager.getDynamicShortcuts();
            boolean exists = false;
            ShortcutInfo oldest = null;
            for (ShortcutInfo info : dynamic) {
                // A shortcut with the same id is replaced by the add call, so no eviction is
                // needed for it.
                if (info.getId().equals(id)) {
                    exists = true;
                }
                // Tracks the shortcut with the smallest last-changed timestamp as the eviction
                // candidate.
                if (oldest == null || info.getLastChangedTimestamp() < oldest.getLastChangedTimestamp()) {
                    oldest = info;
                }
            }
            // Example: a limit of 4 with four other ids present removes the oldest before adding;
            // with the id already among them, nothing is removed.
            if (!exists && oldest != null && dynamic.size() >= shortcutManager.getMaxShortcutCountPerActivity()) {
                shortcutManager.removeDynamicShortcuts(Collections.singletonList(oldest.getId()));
            }
            // A false return means the call was rate limited and the shortcut was not added.
            if (!shortcutManager.addDynamicShortcuts(Collections.singletonList(builder.build()))) {
                DebugHelper.e(TAG, "addDynamicShortcuts rate limited: " + id);
            }
        } catch (RuntimeException e) {
            // Runtime failures from the manager are logged in debug builds only, so the caller
            // never sees an exception.
            DebugHelper.e(TAG, "addDynamicShortcuts failed: " + id, e);
        }
    }
}
