/*
 * Calls switchX5Core on the JavaScript bridge and reads the JSON the app passes back to the page's
 * named callback. Enabling must answer code 500, and disabling must answer 200 with the uninstall
 * message; each answer echoes the request id given as the last argument. cbX5InstallFinish
 * notifications with a result code are then sent as the install listener would: 200 answers
 * through appCallBack, and a failure code ends up in a toast.
 */
package com.prinovo.eshop;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** The page switches the X5 core; the install result comes back through cbX5InstallFinish. */
@RunWith(RobolectricTestRunner.class)
public class X5SwitchTest {

    @Before
    public void setUp() throws Exception {
        // Only reset runs here: fresh singletons and the config pointed at the local backend.
        TestSupport.reset();
    }

    @Test
    public void switchAnswersThePageAndInstallFinishReportsSuccess() {
        MainActivity act = JsBridgeTest.open();
        MainActivity.WebAppInterface js = JsBridgeTest.bridge(act);

        // API 35 is past what the bundled core supports
        js.switchX5Core(true, false, "X5", "7");
        // The id "7" passed to switchX5Core comes back as ywid, so the page can match the answer
        // to its request.
        JSONObject failed = JsBridgeTest.callback(act, "appCallBackX5");
        assertEquals(500, failed.getIntValue("code"));
        assertEquals("7", failed.getString("ywid"));

        js.switchX5Core(false, false, "X5", "8");
        JSONObject disabled = JsBridgeTest.callback(act, "appCallBackX5");
        assertEquals(200, disabled.getIntValue("code"));
        assertEquals(act.getString(R.string.x5_uninstall_success), disabled.getString("message"));

        // the TBS install listener's notification (no page request pending: plain appCallBack)
        xeApp.getInstance().getNotificationCenter().sendNotification("cbX5InstallFinish", 200);
        // idle(0) runs the main-looper tasks already due, so the app has reacted to the
        // notification before the callback is read.
        TestSupport.idle(0);
        JSONObject installed = JsBridgeTest.callback(act, "appCallBack");
        assertEquals(200, installed.getIntValue("code"));
        assertEquals(act.getString(R.string.x5_install_success), installed.getString("message"));

        xeApp.getInstance().getNotificationCenter().sendNotification("cbX5InstallFinish", -3);
        TestSupport.idle(0);
        // The failing code -3 is carried into the toast text.
        assertEquals("安装X5内核失败，code:-3", ShadowToast.getTextOfLatestToast());
    }
}
