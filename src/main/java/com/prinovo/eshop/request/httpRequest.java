/*
 * Sets this app's client headers and a 10-second timeout on top of BaseHttpRequest, and provides
 * three API calls. Each call first gets the server base URL from ConfigHelper. If it is empty,
 * checkServer posts a failure result itself and no request is sent, so the caller still receives a
 * Message for its msgType.
 */
package com.prinovo.eshop.request;

import android.os.Message;
import android.text.TextUtils;

import com.lt.app.AppHelper;
import com.lt.bean.RequestResult;
import com.lt.listener.DataServiceListener;
import com.lt.system.DateTimeHelper;
import com.lorvario.common.utils.ConfigHelper;
import com.lorvario.common.utils.JsonHelper;
import com.lorvario.common.xeConstant;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class httpRequest extends BaseHttpRequest implements UrlConfig {

    public httpRequest(DataServiceListener listener) {
        super(listener);
    }

    @Override
    protected Request formatHeaderRequest(Request.Builder builder) {
        // super is not called, so the base X-DEVICE and X-UUID headers are replaced by these.
        // Values are read from config on every request, and create-time is the time of that
        // request.
        builder = builder.addHeader("client-id", ConfigHelper.getInstance().getConfig("client-id"))
                .addHeader("package-name", ConfigHelper.getInstance().getConfig("package-name"))
                .addHeader("app-ver", ConfigHelper.getInstance().getConfig("app-ver"))
                .addHeader("system-ver", ConfigHelper.getInstance().getConfig("system-ver"))
                .addHeader("create-time", DateTimeHelper.getInstance().formatSimpleTime())
                .addHeader("system-info", ConfigHelper.getInstance().getConfig("system-info"))
                .addHeader("app-store-name", ConfigHelper.getInstance().getChannel());
        return builder.build();
    }

    @Override
    protected long getTimeoutMillis() {
        // 10000 ms. The base constructor reads this and rebuilds the shared client when it differs
        // from the current timeout.
        return 1000 * 10;
    }

    /**
     * 将分页相关参数添加到参数集合中
     */
    public static void addPageParams(Map<String, Object> params, int pageNumber) {
        // Writes into the caller's map; pageNumber is boxed to an Integer.
        params.put("pageNo", pageNumber);
        params.put("pageSize", xeConstant.PAGE_SIZE);
    }

    /**
     * Returns null after dispatching a status-500 result with the same msgType, so callers only
     * need to check for null.
     */
    private String checkServer(final int msgType) {
        String server = ConfigHelper.getInstance().getServer();
        if (TextUtils.isEmpty(server)) {
            RequestResult result = new RequestResult();
            result.status = 500;
            result.what = msgType;
            result.message = "获取api服务器失败";
            Message msg = new Message();
            msg.what = msgType;
            msg.obj = result;
            sendMessage(msg);
            return null;
        }
        return server;
    }

    /**
     * app版本信息
     */
    public void appVer(final int msgType) {
        String server = checkServer(msgType);
        if (server != null) {
            // The version code goes both into the path and into the query. Example: code 12 gives
            // server + "/api/update/version/12?versionCode=12".
            String versionCode = String.valueOf(AppHelper.getInstance().getAppVersionCode());
            Map<String, String> params = new HashMap<>();
            params.put("versionCode", versionCode);
            get(msgType, server + api_ver + "/" + versionCode, params);
        }
    }

    /**
     * APP权限控制
     */
    public void authUrl(final int msgType, String url) {
        String server = checkServer(msgType);
        if (server != null) {
            Map<String, String> params = new HashMap<>();
            params.put("url", url);
            // Sent as a form-encoded POST with a single field, url.
            post(msgType, server + api_auth, params);
        }
    }

    /**
     * APP展示控制
     */
    public void homeConfig(final int msgType) {
        String server = checkServer(msgType);
        if (server != null) {
            // The map is serialised by JsonHelper and posted as a JSON body, not as form fields.
            Map<String, Object> params = new HashMap<>();
            params.put("packageName", ConfigHelper.getInstance().getPkgName());
            params.put("versionCode", AppHelper.getInstance().getAppVersionCode());
            params.put("appStoreName", ConfigHelper.getInstance().getChannel());
            postJson(msgType, server + api_home_config, JsonHelper.toJson(params));
        }
    }

}
