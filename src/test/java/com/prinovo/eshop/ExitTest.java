/*
 * Drives MainActivity's back-key handling and the common DialogFactory dialog under Robolectric.
 * Each test gets a freshly set-up activity in mAct, after a first-run mark and a TestSupport
 * reset. pressBack sends a whole key press and then idles, so that posted handling has run before
 * any assertion. The first test seeds the shadow WebView's history so that back goes back, then
 * clears it so that back shows the exit prompt. The second records listener callbacks in order to
 * check which parts each dialog shows, which buttons dismiss it, and that back does nothing after
 * setUnCancel.
 */
package com.prinovo.eshop;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lorvario.common.R;
import com.lorvario.common.dialog.DialogFactory;
import com.lorvario.common.listener.MyDialogListener;
import com.lorvario.common.xeSetting;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The back key goes back in the page history, else asks before leaving; and the dialog's buttons. */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    private MainActivity mAct;

    @Before
    public void setUp() throws Exception {
        xeSetting.getInstance().setFirstRun();
        TestSupport.reset();
        mAct = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * A complete press is sent, down then up, so whichever event the activity acts on is
     * delivered. TestSupport.idle(10) then runs the work the press posted.
     */
    private void pressBack() {
        mAct.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        mAct.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        TestSupport.idle(10);
    }

    @Test
    public void backGoesBackInWebHistoryElseSureGoesHome() throws Exception {
        // R in this file is the common library's R, so the app's webView id is written with its
        // full package.
        WebView webView = mAct.findViewById(com.prinovo.eshop.R.id.webView);
        String home = "http://localhost:" + TestSupport.backend().getPort() + "/home.html";
        // Waits for the start page; startsWith lets the loaded URL carry a query string after
        // home.html.
        TestSupport.waitFor(() -> webView.getUrl() != null && webView.getUrl().startsWith(home));
        // The X5 wrapper's getView is cast to the platform WebView so that Robolectric's
        // ShadowWebView can seed its history and count goBack calls.
        android.webkit.WebView inner = (android.webkit.WebView) webView.getView();
        // Two history entries give the page somewhere to go back to.
        shadowOf(inner).pushEntryToHistory(webView.getUrl());
        shadowOf(inner).pushEntryToHistory(home + "?second");
        pressBack();
        assertTrue(shadowOf(inner).getGoBackInvocations() > 0);
        // While there is history, no exit prompt may be showing; null is accepted because no
        // dialog may have been created yet.
        Dialog before = ShadowDialog.getLatestDialog();
        assertTrue(before == null || !before.isShowing());

        // With the history emptied, the next back press has nowhere to go and must bring up the
        // exit prompt.
        inner.clearHistory();
        pressBack();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The prompt text is compared literally, as shown in the common layout's tv_content.
        assertEquals("是否确定退出应用？", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // The left button must start the HOME launcher intent and dismiss the dialog, while the
        // activity itself is left unfinished.
        dialog.findViewById(R.id.tv_left).performClick();
        Intent home2 = shadowOf(mAct).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home2.getAction());
        assertTrue(home2.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(dialog.isShowing());
        assertFalse(mAct.isFinishing());
    }

    @Test
    public void dialogButtonsAndCancel() {
        List<String> calls = new ArrayList<>();
        // Each callback appends its name, so the final assertion checks both which callbacks ran
        // and in what order.
        MyDialogListener listener = new MyDialogListener() {
            @Override
            public void onClickLeftButton() {
                calls.add("left");
            }

            @Override
            public void onClickRightButton() {
                calls.add("right");
            }

            @Override
            public void onClose() {
                calls.add("close");
            }
        };
        // one button: no right button nor divider; back cancels and reports onClose
        DialogFactory tips = mAct.showDialog(null, "tips", "ok", null, -1, listener);
        assertEquals(View.GONE, tips.findViewById(R.id.view_right).getVisibility());
        assertEquals(View.GONE, tips.findViewById(R.id.line).getVisibility());
        assertEquals(View.GONE, tips.findViewById(R.id.tv_title).getVisibility());
        tips.onBackPressed();
        TestSupport.idle(10);
        assertFalse(tips.isShowing());
        // two buttons: each closes the dialog before its listener runs
        DialogFactory two = mAct.showDialog("title", "two", "no", "yes", -1, listener);
        assertEquals("yes", ((TextView) two.findViewById(R.id.tv_right)).getText().toString());
        two.findViewById(R.id.tv_right).performClick();
        assertFalse(two.isShowing());
        // The first two-button dialog is already closed, so a new one is opened to test the left
        // side through its view_left container.
        two = mAct.showDialog("title", "two", "no", "yes", -1, listener);
        two.findViewById(R.id.view_left).performClick();
        assertFalse(two.isShowing());
        // uncancelable (agreement, forced update): back leaves it open
        DialogFactory fixed = mAct.showDialog("title", "fixed", "no", "yes", -1, listener).setUnCancel();
        fixed.onBackPressed();
        TestSupport.idle(10);
        assertTrue(fixed.isShowing());
        // Three entries in this order: close from the cancelled tips dialog, then right, then
        // left; the uncancelable dialog added nothing.
        assertEquals(List.of("close", "right", "left"), calls);
    }
}
