/*
 * Runs a loopback JDK HttpServer that records each request and answers according to mReply, then
 * points server_1 at it. The tests start the main activity or a BaseHttpRequest against it. They
 * check server list order and id wrap-around, and that the failure dialog appears once every
 * server has failed. They also check that a stored home page still loads in that case, and the
 * exact method, URI, headers and body each request carries. With mReply null, every request gets
 * HTTP 500 and a body that is not JSON.
 */
package com.prinovo.eshop;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorvario.common.utils.ConfigHelper;
import com.lorvario.common.xeSetting;
import com.lt.bean.RequestResult;
import com.prinovo.eshop.request.BaseHttpRequest;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The server list, fail-over and home page fall-back, and the requests as the server receives them. */
@RunWith(RobolectricTestRunner.class)
public class ServerRulesTest {
    /** One received request: method, path?query, headers, body. */
    private static final class Received {
        /**
         * Method, path with query, and body as the server saw them.
         */
        String method, uri, body;
        Headers headers;
    }

    /**
     * Copy-on-write list, because the server thread adds entries while the test thread polls and
     * iterates.
     */
    private final List<Received> mReceived = new CopyOnWriteArrayList<>();
    private HttpServer mServer;
    /**
     * Null makes the server fail every request; otherwise it is the home page URL returned by the
     * config endpoint.
     */
    private String mReply;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, read back later through getAddress().getPort().
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", ex -> {
            Received r = new Received();
            r.method = ex.getRequestMethod();
            r.uri = ex.getRequestURI().toString();
            r.headers = ex.getRequestHeaders();
            r.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            mReceived.add(r);
            String path = ex.getRequestURI().getPath();
            String data = mReply == null ? null : path.startsWith("/api/home/config") ? "\"" + mReply + "\""
                    : path.startsWith("/api/host/can") ? "true" : "{\"appVersion\":1}";
            byte[] bytes = (data == null ? "boom" : "{\"code\":200,\"data\":" + data + ",\"message\":\"ok\"}")
                    .getBytes(StandardCharsets.UTF_8);
            // The length is sent up front, so the body must be exactly these bytes.
            ex.sendResponseHeaders(data == null ? 500 : 200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        });
        mServer.start();
        xeSetting.getInstance().setFirstRun();
    }

    @After
    public void tearDown() {
        // Stopping with delay 0 frees the port at once, before the next test creates its own
        // server.
        mServer.stop(0);
    }

    /** Points server_1 at the test's server. */
    private void useTestServer() {
        // Only host:port is stored; getServerList adds the schemes.
        ConfigHelper.getInstance().setConfig("server_1", "localhost:" + mServer.getAddress().getPort());
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null while no dialog is showing, so waitFor keeps polling.
        return d == null || !d.isShowing() ? null
                : ((TextView) d.findViewById(com.lorvario.common.R.id.tv_content)).getText().toString();
    }

    @Test
    public void serverListHttpsFirstAndIdWrapsToZero() throws Exception {
        TestSupport.reset();
        ConfigHelper config = ConfigHelper.getInstance();
        config.setConfig("server_2", "b.example:81");
        String one = "localhost:" + TestSupport.backend().getPort();
        // All https entries come first, then all http ones, with server_1 first in each half; two
        // servers give four entries.
        assertEquals(Arrays.asList("https://" + one, "https://b.example:81", "http://" + one, "http://b.example:81"),
                config.getServerList());
        config.setServerId(4);
        assertEquals("https://" + one, config.getServer());
        // Id 4 is past the last index, 3, so it wraps to 0 and the first https entry is chosen.
        assertEquals(0, config.getServerId());
    }

    @Test
    public void allServersDownEndsWithFailureAndNoMoreRequests() throws Exception {
        TestSupport.reset();
        useTestServer();
        MainActivity act = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(() -> "初始化配置失败".equals(dialogText()));
        // Five rounds of 11 s looper time plus a short real sleep give any retry timers and
        // network threads time to send more requests.
        for (int i = 0; i < 5; i++) {
            TestSupport.idle(11000);
            Thread.sleep(100);
        }
        // https failed at the handshake, http answered 500: one request reached the server, no new round
        assertEquals(1, mReceived.size());
        assertEquals("初始化配置失败", dialogText());
        // No page is loaded when nothing is stored to fall back on.
        assertNull(((WebView) act.findViewById(R.id.webView)).getUrl());
    }

    @Test
    public void storedHomePageUsedWhenAllServersDown() throws Exception {
        String stored = "http://localhost:" + TestSupport.backend().getPort() + "/home.html";
        // Stored before the activity starts, so the fall-back path can find it once the servers
        // fail.
        xeSetting.getInstance().getPreference().put(ConfigHelper.homePage, stored);
        TestSupport.reset();
        useTestServer();
        MainActivity act = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView webView = act.findViewById(R.id.webView);
        TestSupport.waitFor(() -> webView.getUrl() != null);
        // The stored page is loaded with packageName, appName and a ts parameter appended.
        assertTrue(webView.getUrl(), webView.getUrl().startsWith(stored + "?packageName=com.prinovo.eshop.sqxp&appName=e商&ts="));
        assertEquals("初始化配置失败", dialogText());
    }

    @Test
    public void requestsCarryHeadersUrlAndBody() throws Exception {
        // Index 1 picks server_1's http entry, so requests reach the plain-http test server first.
        xeSetting.getInstance().setServerId(1);
        TestSupport.reset();
        useTestServer();
        mReply = "http://localhost:" + TestSupport.backend().getPort() + "/home.html";
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Start-up sends two requests, home config and then the version check, before the link is
        // sent.
        TestSupport.waitFor(() -> mReceived.size() == 2);
        String link = mReply + "?q=中 文&x=1";
        // Opening a VIEW link makes the app ask the server whether the host is allowed, which is
        // the third request.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        TestSupport.waitFor(() -> mReceived.size() == 3);

        Received home = mReceived.get(0);
        assertEquals("POST /api/home/config", home.method + " " + home.uri);
        assertTrue(home.headers.getFirst("Content-Type").startsWith("application/json"));
        JSONObject json = JSON.parseObject(home.body);
        assertEquals("com.prinovo.eshop.sqxp", json.getString("packageName"));
        assertEquals(33, json.getIntValue("versionCode"));
        assertEquals("official", json.getString("appStoreName"));
        Received ver = mReceived.get(1);
        assertEquals("GET /api/update/version/33?versionCode=33", ver.method + " " + ver.uri);
        Received auth = mReceived.get(2);
        assertEquals("POST /api/host/can", auth.method + " " + auth.uri);
        assertTrue(auth.body.startsWith("url="));
        // The body is form-encoded, so decoding after "url=" must give back the link exactly,
        // including the Chinese characters and the space.
        assertEquals(link, URLDecoder.decode(auth.body.substring(4), "UTF-8"));

        // Every request, whether GET or POST, must carry the same set of common headers.
        for (Received r : mReceived) {
            Headers h = r.headers;
            assertEquals("com.prinovo.eshop.sqxp", h.getFirst("package-name"));
            assertEquals("1.0.7-33", h.getFirst("app-ver"));
            assertEquals("35", h.getFirst("system-ver"));
            assertEquals("official", h.getFirst("app-store-name"));
            assertTrue(h.getFirst("create-time").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
            assertFalse(h.getFirst("client-id").isEmpty() || "unknown".equals(h.getFirst("client-id")));
            JSONObject info = JSON.parseObject(h.getFirst("system-info"));
            assertTrue(info.keySet().containsAll(Arrays.asList("brand", "model", "screenSize", "androidVer")));
        }
    }

    @Test
    public void getParametersArriveWholeAndAFailedDownloadIsNoFile() throws Exception {
        List<Message> replies = new CopyOnWriteArrayList<>();
        String base = "http://localhost:" + mServer.getAddress().getPort();
        Map<String, String> params = new HashMap<>();
        // The value holds &, =, # and ?, which would split or cut the query if they were sent
        // unescaped.
        params.put("q", "a&b=c#d?e");
        File dir = xeApp.getInstance().getCacheDir();
        // The anonymous subclass's initializer sends both requests right after construction, and
        // each reply goes to replies::add.
        new BaseHttpRequest(replies::add) {{
            get(7, base + "/api/x", params);
            downloadFile(8, base + "/missing.apk", dir, "missing.apk");
        }};
        TestSupport.waitFor(() -> replies.size() == 2);
        assertTrue(mReceived.stream().anyMatch(r -> r.uri.equals("/api/x?q=a%26b%3Dc%23d%3Fe")));
        RequestResult download = (RequestResult) replies.stream().filter(m -> m.what == 8).findFirst().get().obj;
        // Because mReply is null the server answers 500; that status reaches the callback and no
        // partial file is left behind.
        assertEquals(500, download.status);
        assertFalse(new File(dir, "missing.apk").exists());
    }
}
