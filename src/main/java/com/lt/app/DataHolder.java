package com.lt.app;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Hands values from one screen to the next inside the process. Reading never removes a value;
 * remove() does.
 */
public class DataHolder {
    private static DataHolder instance;
    /**
     * setData values are held weakly, so they only live as long as someone else holds them.
     */
    private final Map<String, WeakReference<Object>> mData = new HashMap<>();
    /**
     * setDataL values are held strongly until they are removed or replaced.
     */
    private final Map<String, Object> mDataL = new HashMap<>();

    public static synchronized DataHolder getInstance() {
        if (instance == null) {
            instance = new DataHolder();
        }
        return instance;
    }

    public synchronized void setData(String key, Object value) {
        mData.put(key, new WeakReference<>(value));
    }

    public synchronized Object getData(String key) {
        WeakReference<Object> ref = mData.get(key);
        return ref == null ? null : ref.get();
    }

    public synchronized void setDataL(String key, Object value) {
        mDataL.put(key, value);
    }

    public synchronized Object getDataL(String key) {
        return mDataL.get(key);
    }

    /**
     * Removes the key from both the weak and the strong values.
     */
    public synchronized void remove(String key) {
        mData.remove(key);
        mDataL.remove(key);
    }
}
