package com.prinovo.eshop;

import android.app.QueuedWork;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Runs each queued SharedPreferences write at once. Between tests Robolectric clears QueuedWork, which
 * drops a write the X5 SDK's own thread has just queued; that thread's commit() then waits for ever while
 * holding a lock that the next test's xeApp.onCreate needs.
 */
@Implements(QueuedWork.class)
public class ShadowQueuedWorkNow {

    /**
     * Ignores shouldDelay and runs the write on the caller's thread, so nothing is left queued to
     * be dropped.
     */
    @Implementation
    protected static void queue(Runnable work, boolean shouldDelay) {
        work.run();
    }
}
