/*
 * Robolectric tests of app-wide services on xeApp, each starting from TestSupport.reset().
 * NotificationCenter must deliver a keyed notification to the method named by each registered
 * observer, and stop after removal. showToast must work from both the main thread and a worker
 * thread. isAppForeground must follow an activity's start and stop. Load events must reach a log_
 * file only once debug mode is on.
 */
package com.prinovo.eshop;

import com.lorvario.common.xeSetting;
import com.lt.app.NotificationCenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Notification centre, toasts, foreground tracking and the debug-mode file log. */
@RunWith(RobolectricTestRunner.class)
public class AppWideTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /** An observer the way the app's screens are: a public method named after the key. */
    public static class Observer {
        /**
         * Records every payload delivered, in order, so the test can count the deliveries.
         */
        final List<Object> got = new ArrayList<>();

        public void cbSample(Object data) {
            got.add(data);
        }
    }

    @Test
    public void notificationsReachRegisteredObserversOnly() {
        MainActivity act = JsBridgeTest.open();
        NotificationCenter center = xeApp.getInstance().getNotificationCenter();
        center.sendNotification("cbLoadUrl", "http://localhost/n.html");
        // MainActivity is registered for cbLoadUrl itself, so the URL must show up as the latest
        // script that JsBridgeTest.lastJs reports for its WebView.
        assertEquals("http://localhost/n.html", JsBridgeTest.lastJs(act));

        Observer observer = new Observer();
        center.addObserver(observer, "cbSample", "cbSample");
        // An object with no cbSample method is also registered. Delivery to the real observer must
        // still succeed.
        center.addObserver(new Object(), "cbSample", "cbSample"); // no such method: skipped
        center.sendNotification("cbSample", 1);
        center.removeObserver(observer, "cbSample");
        center.sendNotification("cbSample", 2);
        // Only payload 1, sent before removal, may arrive; payload 2 is sent after removeObserver
        // and must not be recorded.
        assertEquals(1, observer.got.size());
        assertEquals(1, observer.got.get(0));
    }

    @Test
    public void toastsFromAnyThread() throws Exception {
        xeApp.getInstance().showToast(R.string.submit_success);
        assertEquals(xeApp.getInstance().getString(R.string.submit_success), ShadowToast.getTextOfLatestToast());
        Thread worker = new Thread(() -> xeApp.getInstance().showToast("from worker"));
        worker.start();
        worker.join();
        // The worker's toast is checked only after the main looper has run, because the text does
        // not have to be there as soon as join returns.
        TestSupport.idle(0);
        assertEquals("from worker", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void foregroundFollowsTheScreens() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(xeApp.getInstance().isAppForeground);
        // Pausing and stopping the only activity must clear the flag, and start alone must set it
        // again.
        main.pause().stop();
        assertFalse(xeApp.getInstance().isAppForeground);
        main.start();
        assertTrue(xeApp.getInstance().isAppForeground);
    }

    @Test
    public void logFileWrittenOnlyInDebugMode() throws Exception {
        File dir = xeApp.getInstance().getLogDir();
        MainActivity act = JsBridgeTest.open();
        xeApp.getInstance().getNotificationCenter().sendNotification("cbLoadUrl", "http://localhost/quiet.html");
        // Before debug mode, no log_ file may exist. The directory may be absent altogether, which
        // is why exists() is checked first.
        assertFalse(dir.exists() && dir.listFiles((d, name) -> name.startsWith("log_")).length > 0);

        xeSetting.getInstance().setIsDebugMode(true);
        xeApp.getInstance().getNotificationCenter().sendNotification("cbLoadUrl", "http://localhost/loud.html");
        File[] logs = dir.listFiles((d, name) -> name.startsWith("log_"));
        // Exactly one log file must exist. It holds the loud load line and not the quiet one, so
        // the earlier load was not written out later.
        assertEquals(1, logs.length);
        String text = new String(Files.readAllBytes(logs[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("load:http://localhost/loud.html"));
        assertFalse(text.contains("quiet"));
    }
}
