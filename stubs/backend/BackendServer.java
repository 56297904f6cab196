/*
 * Stand-in for the app's backend (the host that the manifest's server_1 meta-data names), run on
 * this machine with the JDK's com.sun.net.httpserver. It serves the three paths of
 * com.prinovo.eshop.request.UrlConfig as httpRequest calls them, the five info pages that
 * ConfigHelper builds, the home page and the update APK. Its data (home page, package names,
 * latest version record, allowed hosts, info page texts) comes from one file, settings.json,
 * read from stubs/backend/settings.json under the working dir or from the path in the system
 * property "backend.settings". API replies use the envelope the client parses:
 * {"code":..,"data":..,"message":..,"time":..}; rejected requests keep HTTP 200 with their own code
 * and message, an unknown path answers HTTP 404 and a wrong method HTTP 405.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    public static final int DEFAULT_PORT = 18089;
    private static final String API_VER = "/api/update/version";
    private static final String API_AUTH = "/api/host/can";
    private static final String API_HOME_CONFIG = "/api/home/config";
    // "/sqxp/app_privacy.html"; the "eshop" flavour builds the same page without the first segment
    private static final Pattern INFO_PAGE = Pattern.compile("(?:/[\\w-]+)?/(app_\\w+)\\.html");

    private final HttpServer mServer;
    private final ExecutorService mExecutor;
    private final JSONObject mSettings;
    private final File mSettingsDir;

    private BackendServer(HttpServer server, JSONObject settings, File settingsDir) {
        mServer = server;
        mSettings = settings;
        mSettingsDir = settingsDir;
        mExecutor = Executors.newCachedThreadPool();
        mServer.createContext("/", this::handle);
        mServer.setExecutor(mExecutor);
        mServer.start();
    }

    /**
     * Starts serving on localhost; port 0 picks a free port (see getPort).
     */
    public static BackendServer start(int port) {
        File file = new File(System.getProperty("backend.settings", "stubs/backend/settings.json"))
                .getAbsoluteFile();
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            JSONObject settings = JSON.parseObject(text, Feature.OrderedField);
            HttpServer server = HttpServer.create(
                    new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            return new BackendServer(server, settings, file.getParentFile());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        BackendServer server = start(port);
        System.out.println("backend stand-in on http://localhost:" + server.getPort()
                + " (server_1 = localhost:" + server.getPort() + ")");
    }

    private String baseUrl() {
        return "http://localhost:" + getPort();
    }

    /**
     * Settings URLs may be paths on this server ("/home.html"); those get this server's base.
     */
    private String resolve(String url) {
        return url.startsWith("/") ? baseUrl() + url : url;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String homePage = mSettings.getString("homePage");
            String downloadUrl = mSettings.getJSONObject("latestVersion").getString("downloadUrl");
            Matcher info = INFO_PAGE.matcher(path);
            if (API_HOME_CONFIG.equals(path)) {
                if (checkMethod(ex, "POST")) homeConfig(ex);
            } else if (API_VER.equals(path) || path.startsWith(API_VER + "/")) {
                if (checkMethod(ex, "GET")) appVer(ex, path);
            } else if (API_AUTH.equals(path)) {
                if (checkMethod(ex, "POST")) authUrl(ex);
            } else if (path.equals(homePage)) {
                if (checkMethod(ex, "GET")) homePage(ex);
            } else if (info.matches() && mSettings.getJSONObject("infoPages").containsKey(info.group(1))) {
                if (checkMethod(ex, "GET")) infoPage(ex, mSettings.getJSONObject("infoPages").getJSONObject(info.group(1)));
            } else if (path.equals(downloadUrl)) {
                if (checkMethod(ex, "GET")) sendFile(ex, new File(mSettingsDir, new File(path).getName()));
            } else {
                reply(ex, 404, 404, null, "not found: " + path);
            }
        } catch (IllegalArgumentException e) {
            // a malformed %-escape in a form body or query
            reply(ex, 200, 400, null, "bad request: " + e.getMessage());
        } catch (Exception e) {
            reply(ex, 500, 500, null, "server error: " + e);
        } finally {
            ex.close();
        }
    }

    private boolean checkMethod(HttpExchange ex, String method) throws IOException {
        if (method.equals(ex.getRequestMethod())) {
            return true;
        }
        ex.getResponseHeaders().set("Allow", method);
        reply(ex, 405, 405, null, "method not allowed: " + ex.getRequestMethod());
        return false;
    }

    /**
     * POST /api/home/config, JSON {packageName, versionCode, appStoreName}: data = home page URL.
     */
    private void homeConfig(HttpExchange ex) throws IOException {
        JSONObject body;
        try {
            body = JSON.parseObject(readBody(ex));
        } catch (RuntimeException e) {
            body = null;
        }
        if (body == null) {
            reply(ex, 200, 400, null, "请求内容不是JSON对象");
            return;
        }
        String pkg = body.getString("packageName");
        if (pkg == null || pkg.trim().isEmpty()) {
            reply(ex, 200, 400, null, "缺少参数packageName");
        } else if (!mSettings.getJSONArray("packages").contains(pkg)) {
            reply(ex, 200, 404, null, "未知的应用：" + pkg);
        } else {
            reply(ex, 200, 200, resolve(mSettings.getString("homePage")), "ok");
        }
    }

    /**
     * GET /api/update/version/{versionCode} (or ?versionCode=): data = the latest version record.
     */
    private void appVer(HttpExchange ex, String path) throws IOException {
        String versionCode = path.length() > API_VER.length() + 1
                ? path.substring(API_VER.length() + 1) : parseForm(ex.getRequestURI().getRawQuery()).get("versionCode");
        if (versionCode == null || versionCode.isEmpty()) {
            reply(ex, 200, 400, null, "缺少参数versionCode");
        } else if (!versionCode.matches("\\d+")) {
            reply(ex, 200, 400, null, "versionCode无效：" + versionCode);
        } else {
            JSONObject record = new JSONObject(true);
            record.putAll(mSettings.getJSONObject("latestVersion"));
            record.put("downloadUrl", resolve(record.getString("downloadUrl")));
            reply(ex, 200, 200, record, "ok");
        }
    }

    /**
     * POST /api/host/can, form field url: data = whether the URL's host (or a parent domain) is allowed.
     */
    private void authUrl(HttpExchange ex) throws IOException {
        String url = parseForm(readBody(ex)).get("url");
        if (url == null || url.trim().isEmpty()) {
            reply(ex, 200, 400, null, "缺少参数url");
            return;
        }
        String host;
        try {
            host = new URI(url.trim()).getHost();
        } catch (Exception e) {
            host = null;
        }
        if (host == null) {
            reply(ex, 200, 200, false, "不是有效的网址");
            return;
        }
        host = host.toLowerCase(Locale.ROOT);
        JSONArray allowed = mSettings.getJSONArray("allowedHosts");
        for (int i = 0; i < allowed.size(); i++) {
            String entry = allowed.getString(i).toLowerCase(Locale.ROOT);
            if (host.equals(entry) || host.endsWith("." + entry)) {
                reply(ex, 200, 200, true, "ok");
                return;
            }
        }
        reply(ex, 200, 200, false, "不允许打开该网址：" + host);
    }

    private void homePage(HttpExchange ex) throws IOException {
        String appName = parseForm(ex.getRequestURI().getRawQuery()).get("appName");
        StringBuilder links = new StringBuilder();
        JSONObject pages = mSettings.getJSONObject("infoPages");
        for (String key : pages.keySet()) {
            links.append("<li><a href=\"/sqxp/").append(key).append(".html?appName=")
                    .append(escape(appName == null ? "" : appName)).append("\">")
                    .append(escape(pages.getJSONObject(key).getString("title"))).append("</a></li>");
        }
        sendHtml(ex, appName == null ? "Home" : appName, "<ul>" + links + "</ul>");
    }

    private void infoPage(HttpExchange ex, JSONObject page) throws IOException {
        String appName = parseForm(ex.getRequestURI().getRawQuery()).get("appName");
        String title = page.getString("title");
        sendHtml(ex, appName == null ? title : appName + " " + title, "<p>" + escape(page.getString("text")) + "</p>");
    }

    private void sendHtml(HttpExchange ex, String title, String body) throws IOException {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>"
                + escape(title) + "</title></head><body><h1>" + escape(title) + "</h1>" + body + "</body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private void sendFile(HttpExchange ex, File file) throws IOException {
        if (!file.isFile()) {
            reply(ex, 404, 404, null, "not found: " + file.getName());
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        // a known length makes the JDK server send Content-Length, so the client can show progress
        ex.sendResponseHeaders(200, file.length());
        try (OutputStream out = ex.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }

    private void reply(HttpExchange ex, int httpStatus, int code, Object data, String message) throws IOException {
        JSONObject envelope = new JSONObject(true);
        envelope.put("code", code);
        envelope.put("data", data);
        envelope.put("message", message);
        envelope.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        send(ex, httpStatus, "application/json; charset=utf-8",
                JSON.toJSONString(envelope, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
    }

    private void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String readBody(HttpExchange ex) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                bytes.write(buf, 0, len);
            }
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Decodes "a=1&b=2" (form body or query); null gives an empty map.
     */
    private static Map<String, String> parseForm(String text) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return map;
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;")
                .replace(">", "&gt;").replace("\"", "&quot;");
    }
}
