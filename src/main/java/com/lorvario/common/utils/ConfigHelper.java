/*
 * Holds app configuration as a string map that is filled once, when the singleton is built.
 * Loading stores the saved server index, the version name and a name-code pair, then each entry of
 * the application's manifest meta-data; a meta-data key replaces an earlier entry with the same
 * name. Callers read through getConfig, which returns "unknown" for absent keys, but a few getters
 * read the map directly and so return null instead. The server_1 to server_3 entries become a
 * cached list of https then http URLs, and getServer picks from that list by the stored index. The
 * policy-page URL builders all start from that host.
 */
package com.lorvario.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.lt.app.AppHelper;
import com.lt.base.BaseApplication;
import com.lt.common.ConvertHelper;
import com.lt.common.DebugHelper;
import com.lt.common.ListUtils;
import com.lorvario.common.xeSetting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigHelper {
    /*新增配置后，注意更新loadConfig()*/
    public static final String clientId = "client-id";
    public static final String pkgName = "package-name";
    public static final String appVer = "app-ver";
    public static final String appVerName = "appVerName";
    public static final String homePage = "homePage";
    public static final String keyServerId = "keyServerId";
    public static final String systemInfo = "system-info";
    public static final String systemVer = "system-ver";

    private static ConfigHelper instance;

    /**
     * The first call runs loadConfig. If the application context is not available yet, the
     * meta-data part throws inside the try and is only logged, which leaves just the three entries
     * set before it.
     */
    public static ConfigHelper getInstance() {
        if (instance == null) {
            synchronized (ConfigHelper.class) {
                if (instance == null) {
                    instance = new ConfigHelper();
                }
            }
        }
        return instance;
    }

    /**
     * A plain HashMap; setConfig can add or replace entries at any time after loading, and values
     * may be null.
     */
    private final Map<String, String> configMap = new HashMap<>();
    /**
     * Cache for getServerList. Once it is non-empty it is returned as is, so later setConfig calls
     * for server_N do not change it.
     */
    private List<String> mListServer;

    private ConfigHelper() {
        loadConfig();
    }

    private void loadConfig() {
        // Set before the meta-data loop, so a meta-data key of the same name replaces it.
        setConfig(keyServerId, String.valueOf(xeSetting.getInstance().getServerId()));
        // the version name is stored under its own key, the "app-ver" key holds name-code
        setConfig("appVerName", AppHelper.getInstance().getAppVersionName());
        // For example, version name 1.2.0 and code 12 store "1.2.0-12".
        setConfig(appVer, AppHelper.getInstance().getAppVersionName() + "-" + AppHelper.getInstance().getAppVersionCode());
        Context context = BaseApplication.getContext();
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                for (String key : appInfo.metaData.keySet()) {
                    // String values are stored as they are; any other value type is converted by
                    // ConvertHelper.getStr.
                    if (appInfo.metaData.get(key) instanceof String) {
                        setConfig(key, appInfo.metaData.getString(key));
                    } else {
                        setConfig(key, ConvertHelper.getInstance().getStr(appInfo.metaData.get(key)));
                    }
                }
            }
        } catch (Exception e) {
            // On any failure (package lookup, null context) the map keeps whatever entries were
            // set before it.
            DebugHelper.e("BuildConfigManager", "Load config error", e);
        }
    }

    public void setConfig(String key, String value) {
        configMap.put(key, value);
    }

    /**
     * getOrDefault falls back only when the key is missing, so a key stored with a null value
     * still returns null, not "unknown".
     */
    public String getConfig(String key) {
        return configMap.getOrDefault(key, "unknown");
    }

    /**
     * Treats null, "" and getConfig's "unknown" placeholder alike as no value.
     */
    public boolean isEmptyValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return true;
        }
        return "unknown".equals(value);
    }

    /**
     * Reads the map directly, so a missing app_icon entry gives null rather than "unknown"; the
     * two channel getters below behave the same way.
     */
    public String getAppIcon() {
        return configMap.get("app_icon");
    }

    public String getPkgName() {
        return getConfig(pkgName);
    }

    public String getChannel() {
        return getConfig("app_channel");
    }

    public String getAppVerName() {
        return getConfig("appVerName");
    }

    /**
     * Updates the in-memory value and also persists it, so getHomePage can fall back to the stored
     * copy in a later process when isBase is true.
     */
    public void setHomePage(String value) {
        setConfig(homePage, value);
        xeSetting.getInstance().getPreference().put(homePage, value);
    }


    public String getHomePage(boolean isBase, String appName) {
        String url = getConfig(homePage);
        if (isEmptyValue(url) && isBase) {
            url = xeSetting.getInstance().getPreference().getString(homePage, "");
        }
        if (isEmptyValue(url)) {
            return null;
        }
        if (url.contains("?")) {
            return url + "&packageName=" + getInstance().getPkgName() + "&appName=" + appName;
        } else {
            return url + "?packageName=" + getInstance().getPkgName() + "&appName=" + appName;
        }
    }

    public String getUmengChannel() {
        return configMap.get("UMENG_CHANNEL");
    }

    public String getJpushChannel() {
        return configMap.get("JPUSH_CHANNEL");
    }

    public List<String> getServerList() {
        if (!ListUtils.isEmpty(mListServer)) {
            return mListServer;
        }
        String server1 = getConfig("server_1");
        String server2 = getConfig("server_2");
        String server3 = getConfig("server_3");
        mListServer = new ArrayList<>();
        if (!"unknown".equals(server1)) {
            mListServer.add("https://" + server1);
        }
        if (!"unknown".equals(server2)) {
            mListServer.add("https://" + server2);
        }
        if (!"unknown".equals(server3)) {
            mListServer.add("https://" + server3);
        }
        if (!"unknown".equals(server1)) {
            mListServer.add("http://" + server1);
        }
        if (!"unknown".equals(server2)) {
            mListServer.add("http://" + server2);
        }
        if (!"unknown".equals(server3)) {
            mListServer.add("http://" + server3);
        }
        return mListServer;
    }

    public int getServerId() {
        // Parses the stored string with ConvertHelper.getInt, passing 0 as its default.
        return ConvertHelper.getInstance().getInt(getConfig(keyServerId), 0);
    }

    /**
     * Changes only the in-memory map; it is not written back to the settings store that loadConfig
     * reads.
     */
    public void setServerId(int i) {
        setConfig(keyServerId, String.valueOf(i));
    }

    /**
     * Returns null when no server_N is configured. An index past the end, such as 4 with a 3-entry
     * list, is reset to 0 in the map before the lookup.
     */
    public String getServer() {
        List<String> listServer = getServerList();
        if (ListUtils.isEmpty(listServer)) {
            return null;
        }
        int id = getServerId();
        if (id >= listServer.size()) {
            id = 0;
            setServerId(0);
        }
        String server = listServer.get(id);
        DebugHelper.e("server:" + server + " id:" + id);
        return server;
    }

    public String getUserTreatyUrl(String proCode, String appName) {
        String host = getServer();
        if (!"eshop".equals(proCode)) {
            host += "/" + proCode;
        }
        host += "/app_userTreaty.html?appName=" + appName;
        host += "&time=" + System.currentTimeMillis();
        return host;
    }

    /**
     * Built the same way as getUserTreatyUrl, with the page app_privacy.html.
     */
    public String getPrivacyUrl(String proCode, String appName) {
        String host = getServer();
        if (!"eshop".equals(proCode)) {
            host += "/" + proCode;
        }
        host += "/app_privacy.html?appName=" + appName;
        host += "&time=" + System.currentTimeMillis();
        return host;
    }

    /**
     * Built the same way as getUserTreatyUrl, with the page app_permissions.html.
     */
    public String getPermissionUrl(String proCode, String appName) {
        String host = getServer();
        if (!"eshop".equals(proCode)) {
            host += "/" + proCode;
        }
        host += "/app_permissions.html?appName=" + appName;
        host += "&time=" + System.currentTimeMillis();
        return host;
    }

    /**
     * Built the same way as getUserTreatyUrl, with the page app_collectedInfo.html.
     */
    public String getPersonalInfoUrl(String proCode, String appName) {
        String host = getServer();
        if (!"eshop".equals(proCode)) {
            host += "/" + proCode;
        }
        host += "/app_collectedInfo.html?appName=" + appName;
        host += "&time=" + System.currentTimeMillis();
        return host;
    }

    /**
     * Built the same way as getUserTreatyUrl, with the page app_thirdList.html.
     */
    public String getThirdPartyUrl(String proCode, String appName) {
        String host = getServer();
        if (!"eshop".equals(proCode)) {
            host += "/" + proCode;
        }
        host += "/app_thirdList.html?appName=" + appName;
        host += "&time=" + System.currentTimeMillis();
        return host;
    }
}
