/*
 * Opens the settings screen with the http server entry selected and a known filing number. The
 * tests check the cache-size row and clearing it, the version label, and the upgrade dialog from
 * the version row. They also check that each information row starts ActWebView with its page URL
 * and that the feedback row starts ActFm with FmFeedback. Two taps on the filing number turn on
 * debug mode, which shows the debug row and logs request URLs.
 */
package com.prinovo.eshop;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.lorvario.common.dialog.DialogFactory;
import com.lorvario.common.ui.ActWebView;
import com.lorvario.common.utils.ConfigHelper;
import com.lorvario.common.xeSetting;
import com.lt.app.DataHolder;
import com.prinovo.eshop.ui.ActSetting;
import com.prinovo.eshop.ui.fm.ActFm;
import com.prinovo.eshop.ui.fm.FmFeedback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() throws Exception {
        xeSetting.getInstance().setFirstRun();
        TestSupport.reset();
        ConfigHelper.getInstance().setServerId(1); // the http entry of the backend stand-in
        // A fixed value, so the label assertion has something known to compare with.
        xeSetting.getInstance().setFilingNumber("ICP-LOCAL-0001");
    }

    /**
     * setup() runs create, start and resume, so rows are already filled in when the activity is
     * returned.
     */
    static ActSetting open() {
        return Robolectric.buildActivity(ActSetting.class).setup().get();
    }

    private static String text(ActSetting act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    @Test
    public void cacheSizeShownAndClearedAndVersionLabel() throws Exception {
        // Writing 4096 bytes into the cache directory ensures the size row cannot read "0B" before
        // clearing.
        File cached = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "page.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        ActSetting act = open();
        assertNotEquals("0B", text(act, R.id.tv_size));
        assertEquals("V1.0.7-33-2026030812", text(act, R.id.tv_version));

        act.findViewById(R.id.view_clear_cache).performClick();
        // Clearing finishes within 500 ms of looper time, after which the file is gone and the
        // size shows "0B".
        TestSupport.idle(500);
        assertFalse(cached.exists());
        assertEquals("0B", text(act, R.id.tv_size));
    }

    @Test
    public void versionRowShowsTheUpgradeDialog() throws Exception {
        ActSetting act = open();
        act.findViewById(R.id.view_version).performClick();
        // The version request runs asynchronously, so this polls until the upgrade dialog, a
        // DialogFactory, is the latest dialog.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogFactory);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(act.getString(R.string.upgrade_title),
                ((TextView) dialog.findViewById(com.lorvario.common.R.id.tv_title)).getText().toString());
        // The dialog names the newer version reported by the server.
        assertTrue(((TextView) dialog.findViewById(com.lorvario.common.R.id.tv_content)).getText().toString().contains("1.0.8"));
    }

    @Test
    public void infoRowsOpenTheirPagesAndFeedbackRowOpensTheForm() {
        ActSetting act = open();
        int[] rows = {R.id.view_terms_of_use, R.id.view_privacy_policy, R.id.view_app_permissions,
                R.id.view_collected_personal_information, R.id.view_third_party};
        // Paired with rows by index: row i must open the page named pages[i].
        String[] pages = {"app_userTreaty", "app_privacy", "app_permissions", "app_collectedInfo", "app_thirdList"};
        String server = "http://localhost:" + TestSupport.backend().getPort() + "/sqxp/";
        for (int i = 0; i < rows.length; i++) {
            act.findViewById(rows[i]).performClick();
            assertEquals(ActWebView.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
            // The page URL is handed to ActWebView through DataHolder rather than in the intent.
            String url = (String) DataHolder.getInstance().getDataL(ActWebView.webUrl);
            // For example, the terms row must give a URL starting with server +
            // "app_userTreaty.html?appName=".
            assertTrue(url, url.startsWith(server + pages[i] + ".html?appName="));
        }

        act.findViewById(R.id.view_feedback).performClick();
        assertEquals(ActFm.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        // ActFm learns which fragment to show from the class stored under ActFm._key.
        assertEquals(FmFeedback.class, DataHolder.getInstance().getData(ActFm._key));
    }

    @Test
    public void doubleTapOnFilingNumberTogglesDebugMode() {
        ActSetting act = open();
        assertEquals("ICP-LOCAL-0001", text(act, R.id.tv_filing_number));
        View debug = act.findViewById(R.id.view_debug);
        act.findViewById(R.id.tv_filing_number).performClick();
        // A single tap does nothing; it takes the second tap to show the debug row.
        assertEquals(View.GONE, debug.getVisibility());
        act.findViewById(R.id.tv_filing_number).performClick();
        assertEquals(View.VISIBLE, debug.getVisibility());
        assertTrue(xeSetting.getInstance().isDebugMode());
        // The toast shows the app store name, the same value sent in the app-store-name header.
        assertEquals("official", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void debugModeLogsTheVersionRequest() throws Exception {
        ActSetting act = open();
        // The two taps enable debug mode before the version request, so its URL is written to the
        // log.
        act.findViewById(R.id.tv_filing_number).performClick();
        act.findViewById(R.id.tv_filing_number).performClick();
        act.findViewById(R.id.view_version).performClick();
        TestSupport.waitFor(() -> ShadowLog.getLogs().stream()
                .anyMatch(l -> l.msg.startsWith("request url:") && l.msg.contains("/api/update/version")));
    }
}
