/*
 * Drives the camera permission flow started by the scan button on the main screen. While the
 * request is open, a popup explains why the camera is needed. The test then feeds a denial
 * straight into the permission fragment. That must hide the popup and show a toast naming the
 * permission. After a delay, a dialog appears whose left button opens the app's details page in
 * system settings.
 */
package com.prinovo.eshop;

import android.Manifest;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The explanation popup while a permission is asked, the refusal hint and the settings dialog. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void refusedCameraIsNamedAndOfferedInSettings() {
        MainActivity act = JsBridgeTest.open();
        act.findViewById(R.id.iv_bar_right).performClick(); // scan: asks for the camera
        TestSupport.idle(0);
        // The popup is read from the application shadow as the most recently shown popup window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        TextView why = popup.getContentView().findViewById(R.id.tv_permission_description_message);
        assertEquals(act.getString(R.string.common_permission_camera_description), why.getText().toString());

        // refused, and the system may still ask again
        shadowOf(act.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        // The request runs through a fragment tagged "XXPermissions"; calling its result method
        // with code 1025 stands in for the system's answer.
        Fragment request = act.getFragmentManager().findFragmentByTag("XXPermissions");
        request.onRequestPermissionsResult(1025, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        TestSupport.idle(0);
        // The explanation popup must close as soon as any result arrives.
        assertFalse(popup.isShowing());
        assertEquals(act.getString(R.string.common_permission_fail_assign_hint_1, "相机"), ShadowToast.getTextOfLatestToast());

        // Advancing 1000 ms of looper time lets the delayed settings dialog appear.
        TestSupport.idle(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog.findViewById(com.lorvario.common.R.id.tv_content);
        assertTrue(text.getText().toString().startsWith("[相机]"));
        // The left button is the one that leads to the system settings screen.
        dialog.findViewById(com.lorvario.common.R.id.tv_left).performClick();
        Intent settings = shadowOf(act).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    }
}
