// Stand-in for DeviceCompat's DeviceOs (com.hjq.device.compat, not served by any reachable
// registry): tells whether the system is HarmonyOS.
package com.hjq.device.compat;

import android.text.TextUtils;

public final class DeviceOs {
    private static Boolean sHarmonyOs;

    private DeviceOs() {
    }

    public static boolean isHarmonyOs() {
        if (sHarmonyOs == null) {
            sHarmonyOs = "harmony".equalsIgnoreCase(getOsBrand())
                    || !TextUtils.isEmpty(getSystemProperty("hw_sc.build.platform.version"));
        }
        return sHarmonyOs;
    }

    // HarmonyOS names itself through Huawei's BuildEx class, which other systems lack
    private static String getOsBrand() {
        try {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            return String.valueOf(buildEx.getMethod("getOsBrand").invoke(null));
        } catch (Throwable e) {
            return null;
        }
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            return (String) properties.getMethod("get", String.class).invoke(null, key);
        } catch (Throwable e) {
            return null;
        }
    }
}
