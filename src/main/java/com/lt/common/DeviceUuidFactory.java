/*
 * Gives a per-install random identifier: the first call reads it from a private preferences file,
 * or creates and stores a new UUID there, and later calls return the cached value.
 */
package com.lt.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.lt.base.BaseApplication;

import java.util.UUID;

/**
 * 设备唯一标识：首次使用时生成UUID并保存在SharedPreferences，卸载重装前保持不变
 */
public class DeviceUuidFactory {
    private static final String PREFS_FILE = "device_id";
    private static final String PREFS_DEVICE_ID = "device_id";
    private static DeviceUuidFactory mInstance;
    private String mDeviceId;

    public static synchronized DeviceUuidFactory getInstance() {
        if (mInstance == null) {
            mInstance = new DeviceUuidFactory();
        }
        return mInstance;
    }

    private DeviceUuidFactory() {
    }

    /**
     * Synchronized so two threads calling at once cannot each generate and store a different UUID.
     */
    public synchronized String getDeviceId() {
        if (mDeviceId == null) {
            SharedPreferences prefs = BaseApplication.getContext()
                    .getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
            mDeviceId = prefs.getString(PREFS_DEVICE_ID, null);
            if (mDeviceId == null) {
                mDeviceId = UUID.randomUUID().toString();
                // apply writes in the background, but the value is already cached in mDeviceId, so
                // later calls in this process return the same id.
                prefs.edit().putString(PREFS_DEVICE_ID, mDeviceId).apply();
            }
        }
        return mDeviceId;
    }
}
