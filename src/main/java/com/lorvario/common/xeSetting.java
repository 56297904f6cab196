/*
 * Lazily created singleton that reads and writes app settings in the preferences store named
 * "xekj". Each getter reads the store on every call and returns a fixed default when the key is
 * absent.
 */
package com.lorvario.common;

import android.text.TextUtils;

import com.lt.app.AppHelper;
import com.lt.app.PreferencesHelper;

import java.lang.ref.SoftReference;

public class xeSetting
{
    public static final String key_cache_version = "key_cache_version";
    public static final String key_web_version = "key_web_version";
    public static final String key_first_run = "key_first_run";
    public static final String key_hide_url = "key_hide_url";
    public static final String key_debug_mode = "key_debug_mode";
    public static final String key_filing_number = "key_filing_number";//备案号
    public static final String key_upgrade_check = "upgrade_check";
    public static final String key_identify_checked = "key_identify_checked";
    public static final String key_is_x5_init = "key_is_x5_init";//X5初始化是否执行过
    public static final String key_server_id = "key_server_id";

    private static xeSetting _setting;

    public static xeSetting getInstance()
    {
        // The instance is created on the first call and reused after that.
        if (_setting == null)
        {
            _setting = new xeSetting();
        }

        return _setting;
    }

    public PreferencesHelper getPreference()
    {
        return PreferencesHelper.getInstance("xekj");
    }


    /**
     * Kept only in memory, so it resets to false when the process restarts, unlike isX5Init, which
     * is persisted.
     */
    private boolean isX5Load = false;

    public boolean isX5Load()
    {
        return isX5Load;
    }

    public void setX5Load(boolean x5Load)
    {
        isX5Load = x5Load;
    }

    private xeSetting()
    {
        init();
    }

    private void init()
    {

    }

    public void setIdentifyChecked(boolean checked)
    {
        // Keeps the value in a soft reference in memory and also writes it to the preferences
        // store.
        _identify = new SoftReference<>(checked);

        getPreference().put(key_identify_checked, checked);
    }

    public void setFirstRun() {
        // After this, isFirstRun returns false; before any call it defaults to true.
        getPreference().putBoolean(key_first_run, false);
    }

    public boolean isFirstRun() {
        // Returns true until setFirstRun has been called.
        return getPreference().getBoolean(key_first_run, true);
    }

    public int getCacheVersion() {
        return getPreference().getInt(key_cache_version, 0);
    }

    public void setCacheVersion() {
        // Stores the running app's version code rather than a passed value, so getCacheVersion
        // returns the version from the last call here, or 0 if it was never called.
        getPreference().putInt(key_cache_version, AppHelper.getInstance().getAppVersionCode());
    }

    public void setVersion(int version) {
        getPreference().putInt(key_web_version, version);
    }

    public int getVersion() {
        return getPreference().getInt(key_web_version, 0);
    }

    public void setUpgradeCheck(long value) {
        getPreference().putLong(key_upgrade_check, value);
    }

    public long getUpgradeCheck() {
        return getPreference().getLong(key_upgrade_check, 0L);
    }

    public void setIsHideUrl(boolean value) {
        getPreference().putBoolean(key_hide_url, value);
    }

    public boolean isHideUrl() {
        // Defaults to true, so URL hiding is on until set otherwise; isDebugMode defaults to
        // false.
        return getPreference().getBoolean(key_hide_url, true);
    }

    public void setIsDebugMode(boolean value) {
        getPreference().putBoolean(key_debug_mode, value);
    }

    public boolean isDebugMode() {
        return getPreference().getBoolean(key_debug_mode, false);
    }

    public void setFilingNumber(String value) {
        // A null or empty value, or one equal to the stored value, is ignored, so the stored
        // number cannot be cleared through this method.
        if (!(TextUtils.isEmpty(value) || getFilingNumber().equals(value)))
            getPreference().putString(key_filing_number, value);
    }

    public String getFilingNumber() {
        return getPreference().getString(key_filing_number, "");
    }


    public void setIsX5Init(boolean value) {
        getPreference().putBoolean(key_is_x5_init, value);
    }
    public boolean isX5Init() {
        return getPreference().getBoolean(key_is_x5_init, false);
    }

    public void setServerId(int serviceId) {
        getPreference().put(key_server_id, serviceId);
    }

    public int getServerId() {
        return getPreference().getInt(key_server_id, 0);
    }


    private static SoftReference<Boolean> _identify;

}
