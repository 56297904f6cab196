/*
 * Robolectric tests of MainActivity's browsing behaviour. Each test starts from MainActivity
 * opened as a shortcut on a fixed page, with that page seeded into history. The tests reach the
 * system WebView under the X5 one and call its WebViewClient and WebChromeClient directly. Scheme
 * links start other apps, and titles and progress update the bar and the history table. Main-frame
 * HTTP errors show the error view, permission requests go through a dialog, and pause and resume
 * are passed to the page. The static helpers are shared with other test classes.
 */
package com.prinovo.eshop;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvario.common.xeSetting;
import com.prinovo.eshop.db.DbHelper;
import com.prinovo.eshop.db.model.DcBrowseRecord;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browsing in MainActivity's WebView. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /**
     * The controller is kept so that tests can drive pause and resume on this same activity.
     */
    private ActivityController<MainActivity> mCtl;
    private MainActivity mAct;
    /**
     * The platform WebView behind the X5 view. shadowOf on it exposes its clients, history, reload
     * count and last loaded URL.
     */
    private android.webkit.WebView mSys;

    /** MainActivity opened the way a launcher shortcut opens it, on a given page (no home-config round). */
    static ActivityController<MainActivity> mainController(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("xe_action", "shortcut").putExtra("url", url);
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    static MainActivity startMain(String url) {
        return mainController(url).get();
    }

    /** Runs a database read off the main thread (Room forbids it there). */
    static <T> T bg(java.util.concurrent.Callable<T> read) throws Exception {
        // FutureTask.get blocks the caller until the worker thread finishes. It returns the read's
        // value, or throws an ExecutionException that wraps the read's failure.
        java.util.concurrent.FutureTask<T> task = new java.util.concurrent.FutureTask<>(read);
        new Thread(task).start();
        return task.get();
    }

    /** All texts shown under a view, joined. */
    static String texts(View v) {
        // A TextView returns its own text with no trailing newline. A group appends a newline
        // after every child, so children without text still add blank lines.
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((android.view.ViewGroup) v).getChildAt(i))).append('\n');
            }
        }
        return sb.toString();
    }

    /**
     * The system WebView under the X5 one. Robolectric's WebView reports the last loadUrl, even a
     * "javascript:" one, as its URL; callers push the page URL back as a real WebView would keep it.
     */
    static android.webkit.WebView sysView(android.app.Activity act, int id) {
        return (android.webkit.WebView) ((WebView) act.findViewById(id)).getView();
    }

    @Before
    public void setUp() throws Exception {
        xeSetting.getInstance().setFirstRun();
        TestSupport.reset();
        mCtl = mainController("https://www.example.com/a");
        mAct = mCtl.get();
        mSys = sysView(mAct, R.id.webView);
        // setup() has already loaded URLs of its own, so this entry makes the fixed page the one
        // the activity sees as current.
        shadowOf(mSys).pushEntryToHistory("https://www.example.com/a");
    }

    @Test
    public void specialSchemesStartTheirApps() {
        WebViewClient client = shadowOf(mSys).getWebViewClient();
        // Each pair is a link and the intent action it must start: tel starts the dialer, mailto a
        // send-to intent, and geo and weixin a view intent.
        String[][] cases = {{"tel:10086", Intent.ACTION_DIAL}, {"mailto:a@b.com", Intent.ACTION_SENDTO},
                {"geo:30.1,120.2", Intent.ACTION_VIEW}, {"weixin://dl/scan", Intent.ACTION_VIEW}};
        for (String[] c : cases) {
            // Each case is presented as a tapped anchor link, as a real tap would report it,
            // before the client is asked to handle it.
            shadowOf(mSys).setHitTestResult(ShadowWebView.createHitTestResult(android.webkit.WebView.HitTestResult.SRC_ANCHOR_TYPE, c[0]));
            assertTrue(c[0], client.shouldOverrideUrlLoading(mSys, c[0]));
            Intent started = shadowOf(mAct).getNextStartedActivity();
            assertEquals(c[1], started.getAction());
            // The started intent must carry the link unchanged as its data URI.
            assertEquals(Uri.parse(c[0]), started.getData());
        }
        // an http link is loaded in place once (true: the WebView does not load it again), nothing else is started
        shadowOf(mSys).setHitTestResult(ShadowWebView.createHitTestResult(android.webkit.WebView.HitTestResult.SRC_ANCHOR_TYPE, "https://www.example.com/b"));
        assertTrue(client.shouldOverrideUrlLoading(mSys, "https://www.example.com/b"));
        assertEquals("https://www.example.com/b", shadowOf(mSys).getLastLoadedUrl());
        assertEquals(null, shadowOf(mAct).getNextStartedActivity());
    }

    @Test
    public void titleShownAndHistoryStored() throws Exception {
        // The title arrives padded with spaces. The bar shows it trimmed, but the stored record
        // keeps it exactly as received.
        shadowOf(mSys).getWebChromeClient().onReceivedTitle(mSys, " Example Page ");
        assertEquals("Example Page", ((TextView) mAct.findViewById(R.id.tv_bar_title)).getText().toString());
        TestSupport.waitFor(() -> bg(() -> DbHelper.getInstance().getBrowseRecordDao().find("www.example.com")) != null);
        DcBrowseRecord record = bg(() -> DbHelper.getInstance().getBrowseRecordDao().find("www.example.com"));
        assertEquals(" Example Page ", record.name);
        assertEquals("https://www.example.com/a", record.lastUrl);

        ProgressBar bar = mAct.findViewById(R.id.progressBar);
        // At 40 the bar is visible and shows that value; at 100 it must be gone.
        shadowOf(mSys).getWebChromeClient().onProgressChanged(mSys, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        shadowOf(mSys).getWebChromeClient().onProgressChanged(mSys, 100);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void mainFrameHttpErrorShowsErrorViewAndRefreshReloads() {
        WebViewClient client = shadowOf(mSys).getWebViewClient();
        View errView = mAct.findViewById(R.id.view_network_err);
        WebResourceResponse resp = new WebResourceResponse("text/html", "utf-8", 404, "Not Found", null, null);
        // a failing sub-resource is ignored
        client.onReceivedHttpError(mSys, request(false), resp);
        assertEquals(View.GONE, errView.getVisibility());
        client.onReceivedHttpError(mSys, request(true), resp);
        assertEquals(View.VISIBLE, errView.getVisibility());
        assertEquals(mAct.getString(R.string.tip_network_code_err, 404),
                ((TextView) mAct.findViewById(R.id.tv_network_err)).getText().toString());
        mAct.findViewById(R.id.view_refresh).performClick();
        // The refresh button must call reload exactly once on the system view.
        assertEquals(1, shadowOf(mSys).getReloadInvocations());
        // the next page start hides it again
        client.onPageStarted(mSys, "https://www.example.com/a", null);
        assertFalse(errView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void pageGetsNoMixedContentAndTheDevicesOnlyWhenTheUserAllows() {
        // The page may never load mixed content.
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, mSys.getSettings().getMixedContentMode());
        String[] asked = {android.webkit.PermissionRequest.RESOURCE_VIDEO_CAPTURE};
        // One-element arrays let the anonymous request record grant and deny, because locals
        // captured by an inner class must be effectively final.
        String[][] granted = new String[1][];
        boolean[] denied = new boolean[1];
        android.webkit.PermissionRequest req = new android.webkit.PermissionRequest() {
            public Uri getOrigin() { return Uri.parse("https://www.example.com/"); }
            public String[] getResources() { return asked; }
            public void grant(String[] resources) { granted[0] = resources; }
            public void deny() { denied[0] = true; }
        };
        // The same request is sent twice. tv_right is clicked first and must not grant, because
        // granted is still null when the second round asserts it. tv_left then grants exactly the
        // requested resources, and the final checks require that denied was also set.
        for (int button : new int[]{com.lorvario.common.R.id.tv_right, com.lorvario.common.R.id.tv_left}) {
            shadowOf(mSys).getWebChromeClient().onPermissionRequest(req);
            android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // The dialog text must name the origin of the page that is asking.
            assertTrue(((TextView) ask.findViewById(com.lorvario.common.R.id.tv_content)).getText().toString().contains("https://www.example.com/"));
            assertEquals(null, granted[0]);
            ask.findViewById(button).performClick();
        }
        assertTrue(denied[0]);
        org.junit.Assert.assertArrayEquals(asked, granted[0]);
    }

    /** The page hears of pause and resume. */
    @Test
    public void pauseAndResumeAreSentToThePage() {
        mCtl.pause();
        assertEquals("javascript:onAndroidPause('')", shadowOf(mSys).getLastLoadedUrl());
        // After pause, the shadow reports the javascript: call as the current URL, so the page URL
        // is pushed back before resume.
        shadowOf(mSys).pushEntryToHistory("https://www.example.com/a");
        mCtl.resume();
        assertEquals("javascript:onAndroidResume('')", shadowOf(mSys).getLastLoadedUrl());
    }

    /**
     * A minimal request in which only the main-frame flag varies. The URL is the current page, and
     * the headers are null.
     */
    private static WebResourceRequest request(boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://www.example.com/a"); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }
}
