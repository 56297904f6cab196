package com.prinovo.eshop;

import android.os.Looper;

import com.lorvario.common.utils.ConfigHelper;
import com.lorvario.common.utils.TbsHelper;
import com.lorvario.common.xeSetting;
import com.lt.app.ActivityStackManager;
import com.lt.app.AppForegroundDetector;
import com.lt.app.AppHelper;
import com.lt.app.DataHolder;
import com.lt.app.IntentHelper;
import com.lt.app.ResHelper;
import com.lt.common.DeviceUuidFactory;
import com.lt.common.LogHelper;
import com.prinovo.eshop.db.DbHelper;
import com.prinovo.eshop.utils.FloatingWindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.security.Permission;
import java.time.Duration;
import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: the backend stand-in on a free port, and the app's singletons made anew for
 * each test's application (Robolectric keeps static fields across the tests of one sandbox).
 */
public final class TestSupport {
    /**
     * Started once and then reused by every test in the sandbox; it is never stopped here.
     */
    private static BackendServer sBackend;

    private TestSupport() {
    }

    public static BackendServer backend() {
        if (sBackend == null) {
            // Port 0 picks a free port. Tests read it back through getPort().
            sBackend = BackendServer.start(0);
        }
        return sBackend;
    }

    /** Call first in @Before: fresh singletons, the app's config pointed at the backend stand-in. */
    public static void reset() throws Exception {
        for (Class<?> c : new Class<?>[]{ConfigHelper.class, xeSetting.class, DbHelper.class, TbsHelper.class,
                FloatingWindowManager.class, DataHolder.class, ActivityStackManager.class, AppForegroundDetector.class,
                ResHelper.class, AppHelper.class, DeviceUuidFactory.class, LogHelper.class, IntentHelper.class}) {
            for (Field f : c.getDeclaredFields()) {
                // Only static, non-final fields of the class's own type are cleared. These are the
                // singleton instances, which getInstance() then creates anew. Every other static
                // keeps its value.
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        ConfigHelper.getInstance().setConfig("server_1", "localhost:" + backend().getPort());
        xeApp.getInstance().initDeviceInfo();
    }

    /** Runs the main looper until the condition holds (background threads answer in between); fails after 10 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The condition is checked before any idling, so a condition that already holds returns at
        // once. The 10000 ms limit is wall-clock time.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Each round advances the looper clock by 50 ms so delayed posts run. It then sleeps
            // 20 real ms so background threads can answer.
            idle(50);
            Thread.sleep(20);
        }
    }

    /** Stands in for System.exit while {@link #exitStatusOf} runs: an Error, so no catch (Exception) of the app swallows it. */
    public static final class Exit extends Error {
        final int status;

        Exit(int status) {
            this.status = status;
        }
    }

    public interface Action {
        void run() throws Exception;
    }

    /** Runs the action with System.exit turned into {@link Exit}; the status it exited with. Fails when it does not exit. */
    public static int exitStatusOf(Action action) throws Exception {
        SecurityManager old = System.getSecurityManager();
        // checkPermission allows everything, so only exit is intercepted and the manager can be
        // swapped back.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new Exit(status);
            }
        });
        try {
            action.run();
        } catch (Exit e) {
            return e.status;
        } finally {
            // The old manager is restored even when the action throws something other than Exit.
            System.setSecurityManager(old);
        }
        // Reached only when the action returned without calling System.exit.
        throw new AssertionError("no exit");
    }

    /** Advances the main looper's clock by ms, running what falls due. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
