/*
 * Exercises ActWebView, started through its startAct helper from a running MainActivity and built
 * from the captured intent. The first test checks several things: a given title stays in the bar
 * even after the page reports its own; market: and .apk links leave through ACTION_VIEW intents;
 * an https link loads in place; and pause and resume reach the WebView. The second test passes an
 * empty title, which must show a default title that the page's title then replaces.
 */
package com.prinovo.eshop;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lorvario.common.ui.ActWebView;
import com.lorvario.common.xeSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The in-app page viewer ActWebView. */
@RunWith(RobolectricTestRunner.class)
public class WebViewScreenTest {
    private MainActivity mMain;

    @Before
    public void setUp() throws Exception {
        xeSetting.getInstance().setFirstRun();
        TestSupport.reset();
        mMain = BrowseTest.startMain("https://www.example.com/a");
    }

    /**
     * The controller is returned, not the activity, so a test can later drive pause and resume.
     */
    private ActivityController<ActWebView> open(String title, String url) {
        ActWebView.startAct(mMain, title, url);
        Intent started = shadowOf(mMain).getNextStartedActivity();
        return Robolectric.buildActivity(ActWebView.class, started).setup();
    }

    private static String title(ActWebView act) {
        return ((TextView) act.findViewById(com.lorvario.common.R.id.tv_bar_title)).getText().toString();
    }

    @Test
    public void showsTitleLoadsUrlHandsOtherLinksOnAndPausesResumes() {
        ActivityController<ActWebView> ctl = open("帮助", "https://www.example.com/help");
        ActWebView act = ctl.get();
        // ActWebView's WebView uses the common library's webView id, not the app's R.id.webView.
        android.webkit.WebView sys = BrowseTest.sysView(act, com.lorvario.common.R.id.webView);
        assertEquals("帮助", title(act));
        assertEquals("https://www.example.com/help", shadowOf(sys).getLastLoadedUrl());
        // the page's own title does not replace a given one
        shadowOf(sys).getWebChromeClient().onReceivedTitle(sys, "Help page");
        assertEquals("帮助", title(act));

        WebViewClient client = shadowOf(sys).getWebViewClient();
        for (String link : new String[]{"market://details?id=x", "https://www.example.com/app.apk?v=2"}) {
            // Before each call, the client is given an anchor hit-test result for the link, as if
            // the user had tapped it.
            shadowOf(sys).setHitTestResult(ShadowWebView.createHitTestResult(android.webkit.WebView.HitTestResult.SRC_ANCHOR_TYPE, link));
            // true means the WebView does not load the link. Instead, an ACTION_VIEW intent with
            // the same Uri is started and checked below.
            assertTrue(client.shouldOverrideUrlLoading(sys, link));
            Intent view = shadowOf(act).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(Uri.parse(link), view.getData());
        }
        // an http link is loaded in place once: true, so the WebView does not load it again
        assertTrue(client.shouldOverrideUrlLoading(sys, "https://www.example.com/faq"));
        // The client loads the link itself, which is why getLastLoadedUrl changes even though it
        // returned true.
        assertEquals("https://www.example.com/faq", shadowOf(sys).getLastLoadedUrl());

        ctl.pause();
        // The activity's onPause is forwarded to WebView.onPause, and onResume likewise below.
        assertTrue(shadowOf(sys).wasOnPauseCalled());
        ctl.resume();
        assertTrue(shadowOf(sys).wasOnResumeCalled());
    }

    @Test
    public void withoutTitleThePageTitleIsShown() {
        ActWebView act = open("", "https://www.example.com/help").get();
        android.webkit.WebView sys = BrowseTest.sysView(act, com.lorvario.common.R.id.webView);
        // An empty title gives the fixed default in the bar, until the page reports its own title.
        assertEquals("网页浏览", title(act));
        shadowOf(sys).getWebChromeClient().onReceivedTitle(sys, "Help page");
        assertEquals("Help page", title(act));
    }
}
