package com.prinovo.eshop.utils;

import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lorvario.common.utils.ConfigHelper;
import com.lt.bean.RequestResult;
import com.prinovo.eshop.bean.ResponseInfo;
import com.prinovo.eshop.request.BaseHttpRequest;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers of the app: request replies to ResponseInfo, and URL tests.
 */
public class ComUtils {
    private static final Pattern ICON_SIZE = Pattern.compile("(\\d+)x(\\d+)");

    /**
     * Turns the RequestResult in msg.obj into a ResponseInfo; null when obj is something else.
     * Status 200: the body is read as the server envelope {code, data, message, time}, data kept
     * as text (a JSON object or boolean becomes its JSON text). A body that cannot be read gives
     * code -1 with an empty message. Any other status gives that status and its message.
     */
    public static Object formatRequest(Message msg) {
        if (!(msg.obj instanceof RequestResult)) {
            return null;
        }
        RequestResult result = (RequestResult) msg.obj;
        ResponseInfo info = null;
        if (result.status == BaseHttpRequest.Http_OK) {
            try {
                info = JSON.parseObject(result.data, ResponseInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (info == null) {
                info = new ResponseInfo();
                info.code = -1;
                info.message = "";
            }
        } else {
            info = new ResponseInfo();
            info.code = result.status;
            info.message = result.message;
        }
        info.what = result.what;
        info.mark = result.mark;
        return info;
    }

    /**
     * True only for an http or https address with something after the scheme.
     */
    public static boolean isUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String lower = url.trim().toLowerCase(Locale.ROOT);
        return (lower.startsWith("http://") && lower.length() > 7)
                || (lower.startsWith("https://") && lower.length() > 8);
    }

    /**
     * The host of the url, e.g. "https://a.com/p?x=1" gives "a.com"; null when there is none.
     */
    public static String extractDomain(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String host = Uri.parse(url.trim()).getHost();
        return TextUtils.isEmpty(host) ? null : host;
    }

    /**
     * True when the url is on the host of the configured home page.
     */
    public static boolean isMainUrl(String url) {
        String host = extractDomain(url);
        if (host == null) {
            return false;
        }
        return host.equalsIgnoreCase(extractDomain(ConfigHelper.getInstance().getHomePage(true, "")));
    }

    /**
     * Picks the touch icon to keep: the new one only when it names a larger size (e.g.
     * "apple-touch-icon-180x180.png" over "-120x120"), else the stored one.
     */
    public static String compareTouchUrl(String storedUrl, String newUrl) {
        return getIconSize(newUrl) > getIconSize(storedUrl) ? newUrl : storedUrl;
    }

    private static int getIconSize(String url) {
        int size = 0;
        if (url == null) {
            return size;
        }
        Matcher matcher = ICON_SIZE.matcher(url.substring(url.lastIndexOf('/') + 1));
        while (matcher.find()) {
            try {
                size = Math.max(size, Integer.parseInt(matcher.group(1)));
            } catch (NumberFormatException ignored) {
            }
        }
        return size;
    }
}
