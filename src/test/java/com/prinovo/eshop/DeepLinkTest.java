/*
 * Starts MainActivity with VIEW intents, as another app would send them, and waits through
 * TestSupport.waitFor until the X5 WebView reports the expected URL or a dialog appears. Before
 * each test, setUp marks a first run, selects server id 1 and resets TestSupport. It then builds
 * mBase from the port of TestSupport's backend, so every link that should load points at that
 * local server. The http and xeshop cases expect the page to load. A host the server refuses must
 * leave the WebView without a URL and show the url_auth_failed text in the common dialog.
 */
package com.prinovo.eshop;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.lorvario.common.xeSetting;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Links from other apps are checked with the server (/api/host/can) before they load. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    /**
     * Scheme, host and port of TestSupport's backend, rebuilt in each setUp; every link these
     * tests expect to load starts with it.
     */
    private String mBase;

    @Before
    public void setUp() throws Exception {
        xeSetting.getInstance().setFirstRun();
        // an earlier run found the http entry of server_1 working
        xeSetting.getInstance().setServerId(1);
        TestSupport.reset();
        mBase = "http://localhost:" + TestSupport.backend().getPort();
    }

    private static Intent view(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    private static WebView webView(ActivityController<MainActivity> controller) {
        return controller.get().findViewById(R.id.webView);
    }

    @Test
    public void httpLinkAllowedByServerIsLoaded() throws Exception {
        String link = mBase + "/home.html?from=other";
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, view(link)).setup();
        TestSupport.waitFor(() -> link.equals(webView(controller).getUrl()));
    }

    @Test
    public void xeshopLinkOpensItsPageParameter() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        String page = mBase + "/home.html?x=1";
        // The page value is URL-encoded so that its own ?x=1 stays inside the page parameter
        // instead of becoming a parameter of the xeshop link. The intent reaches an activity that
        // is already set up, through newIntent.
        controller.newIntent(view("xeshop://open?page=" + Uri.encode(page)));
        TestSupport.waitFor(() -> page.equals(webView(controller).getUrl()));
    }

    @Test
    public void hostRefusedByServerShowsAuthFailedDialog() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                view("https://other.example.com/page")).setup();
        // The lambda is polled until it returns true. The content text is compared with the
        // localized url_auth_failed string rather than a literal, so the check follows the
        // resource.
        TestSupport.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView tv = d == null ? null : d.findViewById(com.lorvario.common.R.id.tv_content);
            return d.isShowing() && tv != null && controller.get().getString(R.string.url_auth_failed).equals(tv.getText().toString());
        });
        // A refused host must never reach the WebView, so no URL is ever recorded on it.
        assertNull(webView(controller).getUrl());
    }

    @Test
    public void shortcutIntentLoadsItsUrl() {
        String url = mBase + "/home.html?shortcut=1";
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("xe_action", "shortcut").putExtra("url", url);
        // Only create() runs, and there is no waitFor, so the shortcut's url extra must already be
        // loaded when onCreate returns.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).create();
        assertEquals(url, webView(controller).getUrl());
    }
}
