/*
 * Follows the app's upgrade flow against the local backend, with a fresh MainActivity per test and
 * package installs allowed by default. The first test triggers checkUpdate through the JavaScript
 * bridge and waits for the update dialog offering 1.0.8. It then confirms the dialog and runs the
 * download inside TestSupport.exitStatusOf, because the install step ends in System.exit(0). After
 * that it compares the saved APK with the served file and inspects the install intent and toast.
 * The second test withholds install rights, so the upgrade first opens the unknown-sources
 * settings; a RESULT_OK from there resumes the flow, which ends in the bad-URL dialog.
 */
package com.prinovo.eshop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvario.common.xeSetting;
import com.lorvario.common.xeConstant;
import com.prinovo.eshop.bean.AppVerInfo;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Version check, upgrade dialog, APK download with progress, install through the FileProvider. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private MainActivity mAct;

    @Before
    public void setUp() throws Exception {
        xeSetting.getInstance().setFirstRun();
        xeSetting.getInstance().setServerId(1);
        TestSupport.reset();
        mAct = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With installs allowed, the flow skips the settings screen. The second test switches this
        // off to reach that branch.
        shadowOf(mAct.getPackageManager()).setCanRequestPackageInstalls(true);
    }

    /**
     * findViewById gives null for an id the dialog lacks, which ends in a NullPointerException
     * here.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void checkUpdateDownloadsAndInstallsApk() throws Exception {
        WebView webView = mAct.findViewById(R.id.webView);
        // The test waits until start-up has loaded a page before it uses the bridge on that
        // WebView.
        TestSupport.waitFor(() -> webView.getUrl() != null);
        // getView yields the platform WebView inside the wrapper, and Robolectric's shadow of it
        // holds the registered "Android" interface.
        android.webkit.WebView inner = (android.webkit.WebView) webView.getView();
        ((MainActivity.WebAppInterface) shadowOf(inner).getJavascriptInterface("Android")).checkUpdate();
        // The latest dialog must be showing and carry the update title before its content is read.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && "版本更新".equals(text(ShadowDialog.getLatestDialog(), com.lorvario.common.R.id.tv_title)));
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertTrue(text(upgrade, com.lorvario.common.R.id.tv_content).contains("1.0.8"));
        // The APK is saved as new.apk in the log dir. Deleting it first means the byte comparison
        // below can only pass on this run's download.
        File apk = new File(xeApp.getInstance().getLogDir(), "new.apk");
        apk.delete();

        // A one-element array lets the lambda hand the download dialog out, since captured locals
        // must be effectively final.
        Dialog[] down = new Dialog[1];
        // the install callback exits; Exit is an Error, so its catch (Exception) cannot swallow it
        assertEquals(0, TestSupport.exitStatusOf(() -> {
            upgrade.findViewById(com.lorvario.common.R.id.tv_right).performClick();
            // After the click, the latest dialog is the download dialog, which shows the version
            // being fetched.
            down[0] = ShadowDialog.getLatestDialog();
            assertEquals("1.0.8", text(down[0], R.id.tv_version));
            // The condition is never true, so the looper keeps running until Exit escapes from the
            // install step. If no exit comes, waitFor throws AssertionError after 10 s;
            // exitStatusOf does not catch that error, so the test fails.
            TestSupport.waitFor(() -> false);
        }));
        assertEquals(100, ((ProgressBar) down[0].findViewById(R.id.progressbar)).getProgress());
        assertFalse(text(down[0], R.id.tv_size).isEmpty());
        // The saved file must match byte for byte the APK in stubs/backend that the server sends.
        assertArrayEquals(Files.readAllBytes(new File("stubs/backend/eshop-sqxp-1.0.8.apk").toPath()),
                Files.readAllBytes(apk.toPath()));
        Intent install = shadowOf(mAct).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.prinovo.eshop.sqxp.fileprovider/cache/log/new.apk", install.getData().toString());
        // Without the read grant, the installer could not open the content URI.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(mAct.getString(R.string.upgrade_install), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void badDownloadUrlShowsFailureDialog() throws Exception {
        // without the right to install, the system's settings screen opens first; allowing it there goes on
        shadowOf(mAct.getPackageManager()).setCanRequestPackageInstalls(false);
        // The record is built by hand with a download URL that cannot be fetched, so the flow must
        // end in the failure dialog.
        AppVerInfo ver = new AppVerInfo();
        ver.versionCode = "1.0.8";
        ver.downloadUrl = "not a url";
        // the settings screen hands the upgrade to MainActivity this way
        xeApp.getInstance().getNotificationCenter().sendNotification("cbUpgrade", ver);
        TestSupport.waitFor(() -> shadowOf(mAct).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult settings = shadowOf(mAct).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());
        // The request code must match for the activity's result handling to treat the reply as the
        // install-permission answer.
        assertEquals(xeConstant.INSTALL_PACKAGES_REQUEST_CODE, settings.requestCode);
        shadowOf(mAct.getPackageManager()).setCanRequestPackageInstalls(true);
        // Installs are allowed before the OK result arrives, so the resumed flow goes straight on
        // to the download.
        shadowOf(mAct).receiveResult(settings.intent, Activity.RESULT_OK, null);
        // The dialog content must end with the rejected URL exactly as given.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && text(ShadowDialog.getLatestDialog(), com.lorvario.common.R.id.tv_content).equals("下载地址错误：not a url"));
    }
}
