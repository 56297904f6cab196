/*
 * Checks the home-screen shortcut that the "Android" JavaScript interface's addShortcut method
 * publishes, by reading the result back from ShortcutManager's dynamic shortcuts. The first test
 * checks the label, the target activity and the two extras. It then builds a MainActivity from
 * that same intent and checks that the activity loads the shortcut's URL. The second test serves a
 * generated PNG from a local HttpServer, reports it as the page's touch icon, and expects the
 * shortcut to carry a bitmap icon. Each test first runs TestSupport.reset, so the singletons start
 * fresh and the config points at the local backend.
 */
package com.prinovo.eshop;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;

import com.lorvario.common.xeSetting;
import com.prinovo.eshop.db.DbHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** JS addShortcut publishes a home-screen shortcut that opens the page. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutTest {

    @Before
    public void setUp() throws Exception {
        xeSetting.getInstance().setFirstRun();
        // reset clears every static, non-final field whose type is its own class in the listed
        // helpers, xeSetting among them. It then points ConfigHelper's server_1 at the local
        // backend's port.
        TestSupport.reset();
    }

    @Test
    public void jsShortcutOpensMainActivityOnTheUrl() throws Exception {
        MainActivity main = BrowseTest.startMain("https://www.example.com/a");
        // getJavascriptInterface returns a plain Object, so addShortcut(url, label) is found and
        // invoked by reflection with its two String parameters.
        Object bridge = shadowOf(BrowseTest.sysView(main, R.id.webView)).getJavascriptInterface("Android");
        bridge.getClass().getMethod("addShortcut", String.class, String.class)
                .invoke(bridge, "https://shop.example.com/p?id=3", "Shop");
        ShortcutManager sm = main.getSystemService(ShortcutManager.class);
        // The shortcut may appear only after work outside the test thread. waitFor runs the main
        // looper in 50 ms steps with 20 ms sleeps, and fails after 10 s.
        TestSupport.waitFor(() -> sm.getDynamicShortcuts().size() == 1);
        ShortcutInfo info = sm.getDynamicShortcuts().get(0);
        assertEquals("Shop", info.getShortLabel().toString());
        Intent intent = info.getIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // These two extras are what the launch below relies on: starting MainActivity with this
        // intent must load the url extra.
        assertEquals("shortcut", intent.getStringExtra("xe_action"));
        assertEquals("https://shop.example.com/p?id=3", intent.getStringExtra("url"));

        // the launcher starts MainActivity with that intent: the page is loaded
        MainActivity launched = Robolectric.buildActivity(MainActivity.class, intent).create().get();
        // Only create() has run on the new activity, so the shortcut URL must already be loaded
        // during onCreate.
        assertEquals("https://shop.example.com/p?id=3", shadowOf(BrowseTest.sysView(launched, R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void shortcutGetsThePagesTouchIcon() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 48x48 RGB image is encoded as a real PNG, so the client can decode the served
        // icon into a bitmap.
        ImageIO.write(new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system pick a free port, and backlog 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/icon.png", ex -> {
            // A fixed length of png.size() makes the response carry Content-Length rather than a
            // chunked body.
            ex.sendResponseHeaders(200, png.size());
            try (OutputStream out = ex.getResponseBody()) {
                out.write(png.toByteArray());
            }
        });
        server.start();
        try {
            String page = "http://localhost:" + server.getAddress().getPort() + "/p";
            MainActivity main = BrowseTest.startMain(page);
            android.webkit.WebView sys = BrowseTest.sysView(main, R.id.webView);
            // The WebView gets a history entry for the page before the touch-icon callback
            // arrives, so the icon can be tied to that page.
            shadowOf(sys).pushEntryToHistory(page);
            shadowOf(sys).getWebChromeClient().onReceivedTouchIconUrl(sys, page.replace("/p", "/icon.png"), true);
            // The test waits until a browse record for the page's host "localhost" exists, so the
            // icon has been handled before the shortcut is requested.
            TestSupport.waitFor(() -> BrowseTest.bg(() -> DbHelper.getInstance().getBrowseRecordDao().find("localhost")) != null);
            Object bridge = shadowOf(sys).getJavascriptInterface("Android");
            // The label is empty here because this test checks only the icon.
            bridge.getClass().getMethod("addShortcut", String.class, String.class).invoke(bridge, page, "");
            ShortcutManager sm = main.getSystemService(ShortcutManager.class);
            TestSupport.waitFor(() -> sm.getDynamicShortcuts().size() == 1);
            // TYPE_BITMAP shows the icon was built from the downloaded image.
            assertEquals(Icon.TYPE_BITMAP, sm.getDynamicShortcuts().get(0).getIcon().getType());
        } finally {
            // Stopping in finally frees the port even when an assertion or a timeout fails the
            // test.
            server.stop(0);
        }
    }
}
