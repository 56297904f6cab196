/*
 * Calls MainActivity.WebAppInterface methods directly, as the page would through window.Android.
 * Results come either from return values or from the last javascript: URL loaded into the platform
 * WebView behind the X5 view. The static helpers open, bridge, lastJs, callback and onBridgeThread
 * are also used by the file-upload, floating-window and helper-rule tests. Before each test, setUp
 * marks a first run, resets TestSupport and selects server id 1. Database and cache calls go
 * through onBridgeThread so they run off the main looper, and their UI effects are then flushed
 * with TestSupport.idle.
 */
package com.prinovo.eshop;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorvario.common.dialog.DialogFactory;
import com.lorvario.common.utils.ConfigHelper;
import com.lorvario.common.xeSetting;
import com.prinovo.eshop.db.DbHelper;
import com.prinovo.eshop.db.model.DcBrowseRecord;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The page's window.Android calls on MainActivity's WebAppInterface. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    @Before
    public void setUp() throws Exception {
        xeSetting.getInstance().setFirstRun();
        TestSupport.reset();
        ConfigHelper.getInstance().setServerId(1); // the http entry of the backend stand-in
    }

    /** MainActivity as the launcher starts it. */
    static MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The object the page reaches as window.Android. */
    static MainActivity.WebAppInterface bridge(MainActivity act) {
        // Robolectric's shadow keeps the objects registered with addJavascriptInterface by name;
        // the cast assumes the object registered as Android is a WebAppInterface.
        return (MainActivity.WebAppInterface) shadowOf(systemView(act)).getJavascriptInterface("Android");
    }

    /** The last script or URL loaded into the page. */
    static String lastJs(MainActivity act) {
        // Scripts sent to the page are loaded as javascript: URLs, so this one getter returns both
        // scripts and pages.
        return shadowOf(systemView(act)).getLastLoadedUrl();
    }

    /** The JSON argument of the last script, which must call func. */
    static JSONObject callback(MainActivity act, String func) {
        String js = lastJs(act);
        // javascript: is 11 characters and (' is 2, hence the 13. For appCallBackFW, which has 13
        // characters, the JSON starts at index 26, and the closing ') is cut off the end.
        assertTrue(js, js.startsWith("javascript:" + func + "('") && js.endsWith("')"));
        return JSON.parseObject(js.substring(func.length() + 13, js.length() - 2));
    }

    private static android.webkit.WebView systemView(MainActivity act) {
        WebView webView = act.findViewById(R.id.webView);
        // In this environment the X5 wrapper's getView returns the platform WebView, which is what
        // Robolectric shadows.
        return (android.webkit.WebView) webView.getView();
    }

    /** Runs a bridge call on its own thread, as the WebView's JavaBridge thread does. */
    static <T> T onBridgeThread(Callable<T> call) throws Exception {
        // Each call gets a new single-thread executor; get blocks until the call finishes and
        // rethrows any failure wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    @Test
    public void infoUidConfigAndHideUrl() throws Exception {
        MainActivity act = open();
        MainActivity.WebAppInterface js = bridge(act);

        JSONObject info = JSON.parseObject(js.getAppInfo());
        // The version code, name and package are those of the build under test.
        assertEquals("33", info.getString("verCode"));
        assertEquals("1.0.7", info.getString("verName"));
        assertEquals(act.getString(R.string.app_name), info.getString("appName"));
        assertEquals("com.prinovo.eshop.sqxp", info.getString("appPackageName"));

        String uid = js.getUid();
        assertFalse(uid.isEmpty());
        // The uid must be non-empty and the same on a second call.
        assertEquals(uid, js.getUid());

        js.writeConfig("cart", "{\"n\":2}");
        assertEquals("{\"n\":2}", js.readConfig("cart"));
        // A key that was never written reads as an empty string, not null.
        assertEquals("", js.readConfig("none"));

        // false must show the URL input bar; true must show the title bar instead.
        js.setIsHideUrl(false);
        assertFalse(js.isHideUrl());
        assertEquals(View.VISIBLE, act.findViewById(R.id.view_url_input).getVisibility());
        js.setIsHideUrl(true);
        assertTrue(js.isHideUrl());
        assertEquals(View.VISIBLE, act.findViewById(R.id.tv_bar_title).getVisibility());

        assertFalse(js.isGrantedPermission("android.permission.CAMERA"));
        assertFalse(js.isWeChatInstalled());
    }

    @Test
    public void bookmarkAndHistoryListsFromTheDatabase() throws Exception {
        MainActivity.WebAppInterface js = bridge(open());
        String page = "http://localhost/shop/a.html";
        DcBrowseRecord record = DcBrowseRecord.New(page);
        record.name = "Shop";
        record.touchIconUrl = "http://localhost/icon.png";
        record.lastBrowseTs = System.currentTimeMillis();
        // The insert and the bookmark rename run off the main thread, like the bridge calls that
        // read them back.
        onBridgeThread(() -> {
            DbHelper.getInstance().getBrowseRecordDao().insertAll(record);
            return DbHelper.getInstance().changeUrlBookmark(page, "Mine");
        });

        // The bookmark list shows the renamed title, Mine, while the browse-record list keeps the
        // record's own name and icon.
        JSONArray bookmarks = JSON.parseArray(onBridgeThread(js::bookmarkList));
        assertEquals(1, bookmarks.size());
        assertEquals("Mine", bookmarks.getJSONObject(0).getString("title"));
        assertEquals(page, bookmarks.getJSONObject(0).getString("url"));
        JSONArray records = JSON.parseArray(onBridgeThread(js::browseRecordList));
        assertEquals("Shop", records.getJSONObject(0).getString("title"));
        assertEquals("http://localhost/icon.png", records.getJSONObject(0).getString("icon"));
    }

    @Test
    public void clearCacheAndCheckUpdate() throws Exception {
        MainActivity act = open();
        MainActivity.WebAppInterface js = bridge(act);
        onBridgeThread(() -> {
            js.clearCache();
            // Returning null lets the void call fit Callable.
            return null;
        });
        ShadowWebView page = shadowOf(systemView(act));
        assertFalse(page.wasClearCacheCalled()); // WebView calls belong on the UI thread, not the bridge's
        // Idling the main looper runs the posted work: the cache, including disk files, history
        // and form data are then all cleared.
        TestSupport.idle(0);
        assertTrue(page.wasClearCacheCalled() && page.didClearCacheIncludeDiskFiles());
        assertTrue(page.wasClearHistoryCalled() && page.wasClearFormDataCalled());

        // the page asks once it is loaded (after the start-up's own version check)
        TestSupport.waitFor(() -> lastJs(act) != null && lastJs(act).contains("/home.html"));
        js.checkUpdate();
        // The instanceof test is also false while no dialog exists, so polling stays safe before
        // the dialog appears.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogFactory);
        TextView content = ShadowDialog.getLatestDialog().findViewById(com.lorvario.common.R.id.tv_content);
        // The update dialog must name version 1.0.8, newer than the 1.0.7 the app reports above.
        assertTrue(content.getText().toString().contains("1.0.8"));
    }
}
