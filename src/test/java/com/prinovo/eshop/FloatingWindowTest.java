/*
 * Calls the bridge's floatingWindow with a show flag, a name and an id. It then checks the
 * FloatingService start or stop, FloatingWindowManager's showing state and the appCallBackFW
 * script sent back to the page. ShadowSettings.setCanDrawOverlays fixes whether the overlay
 * permission is held before MainActivity opens. In the denied case the test takes the started
 * overlay-settings intent and feeds a cancelled result into the XXPermissions fragment, as if the
 * user came back without granting.
 */
package com.prinovo.eshop;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.provider.Settings;

import com.alibaba.fastjson.JSONObject;
import com.prinovo.eshop.service.FloatingService;
import com.prinovo.eshop.utils.FloatingWindowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The page opens and closes the floating window; without the overlay permission it is told so. */
@RunWith(RobolectricTestRunner.class)
public class FloatingWindowTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void grantedShowsOverlayAndHideRemovesIt() {
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity act = JsBridgeTest.open();
        Application app = RuntimeEnvironment.getApplication();
        // The name FW reappears in the callback function appCallBackFW, and the id is echoed as
        // its ywid field.
        JsBridgeTest.bridge(act).floatingWindow(true, "FW", "1");
        TestSupport.idle(0);

        // The service start is recorded on the Application's shadow, not the activity's.
        assertEquals(FloatingService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(FloatingWindowManager.getInstance(act).isShowing());
        JSONObject cb = JsBridgeTest.callback(act, "appCallBackFW");
        assertEquals("openFloatingWindow", cb.getString("action"));
        assertTrue(cb.getBooleanValue("data"));
        assertEquals("1", cb.getString("ywid"));

        // Hiding uses a new id, 2; it must remove the window and stop the service.
        JsBridgeTest.bridge(act).floatingWindow(false, "FW", "2");
        TestSupport.idle(0);
        assertFalse(FloatingWindowManager.getInstance(act).isShowing());
        assertEquals(FloatingService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void deniedTellsThePageFalse() {
        ShadowSettings.setCanDrawOverlays(false);
        MainActivity act = JsBridgeTest.open();
        JsBridgeTest.bridge(act).floatingWindow(true, "FW", "3");
        TestSupport.idle(0);
        // the overlay settings page was opened; the user comes back without granting
        Intent settings = shadowOf(act).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        Fragment request = act.getFragmentManager().findFragmentByTag("XXPermissions");
        // The result goes straight to the fragment that the permission request added.
        // RESULT_CANCELED with null data stands for coming back without granting.
        request.onActivityResult(1025, Activity.RESULT_CANCELED, null);
        TestSupport.idle(0);

        assertFalse(FloatingWindowManager.getInstance(act).isShowing());
        JSONObject cb = JsBridgeTest.callback(act, "appCallBackFW");
        assertFalse(cb.getBooleanValue("data"));
        // Even on refusal the page is answered, with data false and the same id it passed.
        assertEquals("3", cb.getString("ywid"));
    }
}
