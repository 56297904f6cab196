package com.prinovo.eshop;

import android.content.Intent;

import com.jakewharton.processphoenix.ProcessPhoenix;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import xcrash.ICrashCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * The crash callback that xeApp gives xCrash shows the toast and asks ProcessPhoenix for a restart.
 * The test owns the exit: ProcessPhoenix only kills the process when its activity is created, which
 * the test never does (xCrash's own handler, which ends the JVM, is not run).
 */
@RunWith(RobolectricTestRunner.class)
public class CrashTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void crashShowsToastAndRestartsMainActivity() throws Exception {
        xeApp app = xeApp.getInstance();
        // Reads xeApp's private crashCallback field by name, so renaming that field breaks this
        // test.
        Field field = xeApp.class.getDeclaredField("crashCallback");
        field.setAccessible(true);
        ICrashCallback callback = (ICrashCallback) field.get(app);
        // xCrash (Java crashes) holds a callback of this kind
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Field held = handler.getClass().getDeclaredField("callback");
        held.setAccessible(true);
        assertSame(callback.getClass(), held.get(handler).getClass());

        callback.onCrash(new java.io.File(app.getLogDir(), "tombstone.xcrash").getPath(), null);
        // The toast is posted to the main looper, so it is idle first.
        TestSupport.idle(10);
        assertEquals("抱歉,程序出现异常,即将重启", ShadowToast.getTextOfLatestToast());
        Intent phoenix = shadowOf(app).getNextStartedActivity();
        assertEquals(ProcessPhoenix.class.getName(), phoenix.getComponent().getClassName());
        // ProcessPhoenix carries the restart intents in this extra; the first must reopen
        // MainActivity.
        List<Intent> restart = phoenix.getParcelableArrayListExtra("phoenix_restart_intents");
        assertEquals(MainActivity.class.getName(), restart.get(0).getComponent().getClassName());
    }
}
