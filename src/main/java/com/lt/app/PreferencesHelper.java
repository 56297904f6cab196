package com.lt.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.lt.base.BaseApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Typed values in the SharedPreferences file of one name; one instance per file name.
 */
public class PreferencesHelper {
    private static final Map<String, PreferencesHelper> instances = new HashMap<>();
    private final String mFileName;

    private PreferencesHelper(String fileName) {
        mFileName = fileName;
    }

    public static synchronized PreferencesHelper getInstance(String fileName) {
        PreferencesHelper helper = instances.get(fileName);
        if (helper == null) {
            helper = new PreferencesHelper(fileName);
            instances.put(fileName, helper);
        }
        return helper;
    }

    /**
     * Looked up on each call, so the file always belongs to the current application.
     */
    private SharedPreferences getPreferences() {
        return BaseApplication.getContext().getSharedPreferences(mFileName, Context.MODE_PRIVATE);
    }

    /**
     * Stores the value by its runtime type (Boolean, Integer, Long, String), so the typed
     * getter of that type reads it back; any other object is stored as its text, and null removes
     * the key.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public void putLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return getPreferences().getLong(key, defValue);
    }

    public void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }
}
