package com.prinovo.eshop;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;

import com.king.camera.scan.CameraScan;
import com.lorvario.common.ui.ActScan;
import com.lorvario.common.utils.ConfigHelper;
import com.lorvario.common.xeSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** QR scan from the bar button or the page, and what is done with the result. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    private MainActivity mMain;
    private android.webkit.WebView mSys;

    @Before
    public void setUp() throws Exception {
        xeSetting.getInstance().setFirstRun();
        TestSupport.reset();
        mMain = BrowseTest.startMain("https://www.example.com/a");
        mSys = BrowseTest.sysView(mMain, R.id.webView);
    }

    /**
     * Grants through the application shadow, so permission checks pass without the system screen.
     */
    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** The ActScan start of the last scan request, answered with the given text. */
    private void answerScan(String text) {
        // Fails if the last action did not start ActScan with the scan request code.
        ShadowActivity.IntentForResult scan = shadowOf(mMain).getNextStartedActivityForResult();
        assertEquals(ActScan.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(MainActivity.SCAN_REQUEST_CODE, scan.requestCode);
        // Delivers the result to MainActivity's onActivityResult with the text under SCAN_RESULT,
        // as the scanner returns it.
        shadowOf(mMain).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra(CameraScan.SCAN_RESULT, text));
    }

    @Test
    public void scanButtonAsksCameraAndScannedUrlIsCheckedThenLoaded() throws Exception {
        mMain.findViewById(R.id.iv_bar_right).performClick();
        // Lets the permission library post its request before the check.
        TestSupport.idle(100);
        // the system permission screen is asked for CAMERA, ActScan is not started
        Intent ask = shadowOf(mMain).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        assertEquals(Manifest.permission.CAMERA, ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)[0]);
        // Without the grant, nothing after the permission request may be started.
        assertNull(shadowOf(mMain).getNextStartedActivity());

        grant(Manifest.permission.CAMERA);
        // start-up kept the http entry of server_1 (the backend stand-in speaks no https)
        ConfigHelper.getInstance().setServerId(1);
        mMain.findViewById(R.id.iv_bar_right).performClick();
        String page = "http://localhost:" + TestSupport.backend().getPort() + "/home.html?from=qr";
        answerScan(page);
        // Polls because the host is checked with the server before the page loads.
        TestSupport.waitFor(() -> page.equals(shadowOf(mSys).getLastLoadedUrl()));

        // a host the server does not allow is refused with a dialog and not loaded
        mMain.findViewById(R.id.iv_bar_right).performClick();
        answerScan("https://evil.example.com/");
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && BrowseTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(mMain.getString(R.string.url_auth_failed)));
        // After a refusal, the last loaded URL must still be the earlier page.
        assertEquals(page, shadowOf(mSys).getLastLoadedUrl());
    }

    @Test
    public void textResultsGoBackToThePage() throws Exception {
        grant(Manifest.permission.CAMERA);
        // Calls the bridge by its JavaScript name and by reflection, the way page script calls it.
        Object bridge = shadowOf(mSys).getJavascriptInterface("Android");
        // "y1" is the ywid that must come back in the callback.
        bridge.getClass().getMethod("startScan", String.class).invoke(bridge, "y1");
        TestSupport.idle(100);
        answerScan("hello");
        TestSupport.idle(100);
        String js = shadowOf(mSys).getLastLoadedUrl();
        // The result is JSON holding the scanned text as data and the caller's ywid.
        assertTrue(js, js.startsWith("javascript:appCallBackScan('") && js.contains("\"data\":\"hello\"") && js.contains("\"ywid\":\"y1\""));

        // text scanned with the bar button is sent under the browser's own ywlx/ywid
        mMain.findViewById(R.id.iv_bar_right).performClick();
        answerScan("hello again");
        TestSupport.idle(100);
        js = shadowOf(mSys).getLastLoadedUrl();
        // A bar-button scan has no caller, so it is sent with fixed ywlx and ywid values.
        assertTrue(js, js.contains("\"ywlx\":\"LLQ_SYS\"") && js.contains("\"ywid\":\"100009\"") && js.contains("hello again"));
    }

    @Test
    public void albumButtonOpensTheImagePicker() {
        // Decoding the picked image is not covered: Robolectric decodes image files into blank
        // bitmaps unless its native graphics run, which exist for Linux x86_64 only.
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        ActScan scan = Robolectric.buildActivity(ActScan.class).setup().get();
        scan.findViewById(com.lorvario.common.R.id.bt_photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // The picker result comes back under REQUEST_CODE_PHOTO, not the scan code.
        assertEquals(ActScan.REQUEST_CODE_PHOTO, pick.requestCode);
    }
}
