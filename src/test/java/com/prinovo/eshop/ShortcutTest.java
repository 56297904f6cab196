package com.prinovo.eshop;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import com.lorvario.common.xeSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J16: JS addShortcut publishes a home-screen shortcut that opens the page. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutTest {

    @Before
    public void setUp() throws Exception {
        xeSetting.getInstance().setFirstRun();
        TestSupport.reset();
    }

    @Test
    public void jsShortcutOpensMainActivityOnTheUrl() throws Exception {
        MainActivity main = BrowseTest.startMain("https://www.example.com/a");
        Object bridge = shadowOf(BrowseTest.sysView(main, R.id.webView)).getJavascriptInterface("Android");
        bridge.getClass().getMethod("addShortcut", String.class, String.class)
                .invoke(bridge, "https://shop.example.com/p?id=3", "Shop");
        ShortcutManager sm = main.getSystemService(ShortcutManager.class);
        TestSupport.waitFor(() -> sm.getDynamicShortcuts().size() == 1);
        ShortcutInfo info = sm.getDynamicShortcuts().get(0);
        assertEquals("Shop", info.getShortLabel().toString());
        Intent intent = info.getIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("shortcut", intent.getStringExtra("xe_action"));
        assertEquals("https://shop.example.com/p?id=3", intent.getStringExtra("url"));

        // the launcher starts MainActivity with that intent: the page is loaded
        MainActivity launched = Robolectric.buildActivity(MainActivity.class, intent).create().get();
        assertEquals("https://shop.example.com/p?id=3", shadowOf(BrowseTest.sysView(launched, R.id.webView)).getLastLoadedUrl());
    }
}
