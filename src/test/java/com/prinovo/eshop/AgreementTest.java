/*
 * Robolectric tests of the agreement dialog that MainActivity shows on a first run. Each test
 * resets shared state, builds MainActivity, lets 600 ms of delays pass and then takes the newest
 * dialog. Accepting must clear the first-run flag and load the home page from the local test
 * backend. The terms link must open ActWebView while the dialog stays up. Refusing must exit with
 * status 0 and leave the flag set.
 */
package com.prinovo.eshop;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.lorvario.common.R;
import com.lorvario.common.ui.ActWebView;
import com.lorvario.common.xeSetting;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first-run agreement dialog (accept, the terms links, refuse). */
@RunWith(RobolectricTestRunner.class)
public class AgreementTest {
    private MainActivity mAct;
    private Dialog mDialog;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        mAct = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog is only expected after this idle; the isShowing assertion below fails if it
        // has not appeared yet.
        TestSupport.idle(600);
        mDialog = ShadowDialog.getLatestDialog();
        assertTrue(mDialog.isShowing());
    }

    @Test
    public void acceptStoresFirstRunDoneAndLoadsHomePage() throws Exception {
        mDialog.findViewById(R.id.tv_right).performClick();
        assertFalse(xeSetting.getInstance().isFirstRun());
        WebView webView = mAct.findViewById(com.prinovo.eshop.R.id.webView);
        String home = "http://localhost:" + TestSupport.backend().getPort() + "/home.html?packageName=com.prinovo.eshop.sqxp";
        // The page loads asynchronously, so the test polls. startsWith lets the real URL carry
        // further parameters after packageName.
        TestSupport.waitFor(() -> webView.getUrl() != null && webView.getUrl().startsWith(home));
    }

    @Test
    public void userTreatyLinkOpensTermsPage() {
        TextView content = mDialog.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The first clickable span in the content text must cover exactly the expected link title,
        // brackets included.
        assertEquals("《用户服务协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(content);
        Intent started = shadowOf(mAct).getNextStartedActivity();
        ActWebView page = Robolectric.buildActivity(ActWebView.class, started).setup().get();
        WebView webView = page.findViewById(R.id.webView);
        // Only the prefix up to time= is compared, so the value after time= is never checked. The
        // URL is also passed as the failure message.
        assertTrue(webView.getUrl(), webView.getUrl().startsWith("https://localhost:" + TestSupport.backend().getPort()
                + "/sqxp/app_userTreaty.html?appName=e商&time="));
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.tv_bar_title)).getText().toString());
        assertTrue(mDialog.isShowing());
    }

    @Test
    public void refuseExitsWithoutStoringFirstRun() throws Exception {
        // The refuse click must end the app with exit status 0. The first-run flag must stay set
        // afterwards.
        assertEquals(0, TestSupport.exitStatusOf(() -> mDialog.findViewById(R.id.tv_left).performClick()));
        assertTrue(xeSetting.getInstance().isFirstRun());
    }
}
