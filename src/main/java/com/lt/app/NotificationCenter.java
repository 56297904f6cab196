package com.lt.app;

import com.lt.common.DebugHelper;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 通知中心: observers register a public method, taking one Object, under a key; sending the key
 * calls that method on each of them, synchronously on the sender's thread. Observers are held
 * weakly, so an observer that is never removed does not stay alive because of this.
 */
public class NotificationCenter {
    private static final String TAG = "NotificationCenter";
    private final Map<String, List<Observer>> mObservers = new HashMap<>();

    private static class Observer {
        final WeakReference<Object> target;
        final String methodName;

        Observer(Object target, String methodName) {
            this.target = new WeakReference<>(target);
            this.methodName = methodName;
        }
    }

    public synchronized void addObserver(Object observer, String key, String methodName) {
        List<Observer> list = mObservers.get(key);
        if (list == null) {
            list = new ArrayList<>();
            mObservers.put(key, list);
        }
        list.add(new Observer(observer, methodName));
    }

    /**
     * Removes every registration of the observer under the key, and those whose observer is gone.
     */
    public synchronized void removeObserver(Object observer, String key) {
        List<Observer> list = mObservers.get(key);
        if (list == null) {
            return;
        }
        Iterator<Observer> it = list.iterator();
        while (it.hasNext()) {
            Object target = it.next().target.get();
            if (target == null || target == observer) {
                it.remove();
            }
        }
    }

    /**
     * Calls observerMethod(data) on each live observer of the key, in the order they were added.
     * An observer without such a public method is logged and skipped.
     */
    public void sendNotification(String key, Object data) {
        List<Observer> snapshot;
        synchronized (this) {
            List<Observer> list = mObservers.get(key);
            if (list == null) {
                return;
            }
            snapshot = new ArrayList<>(list);
        }
        for (Observer observer : snapshot) {
            Object target = observer.target.get();
            if (target == null) {
                continue;
            }
            try {
                Method method = target.getClass().getMethod(observer.methodName, Object.class);
                method.invoke(target, data);
            } catch (InvocationTargetException e) {
                // The observer's own failure reaches the sender as if the method had been called
                // directly.
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                DebugHelper.e(TAG, key + ": " + cause);
            } catch (Exception e) {
                DebugHelper.e(TAG, key + ": " + e);
            }
        }
    }
}
