/*
 * Packs the outcome of switching the X5 web engine on or off into a WebCallBackInfo for the page.
 * Success results carry code 200 and a localized message; a failure passes the caller's code and
 * message through. Every public method goes through newInfo, which serializes the content to JSON
 * and derives the callback name from ywlx.
 */
package com.prinovo.eshop.utils;

import com.lorvario.common.utils.JsonHelper;
import com.lt.app.ResHelper;
import com.prinovo.eshop.R;
import com.prinovo.eshop.bean.WebCallBackContentInfo;
import com.prinovo.eshop.bean.WebCallBackInfo;

/**
 * Builds the results of the X5 switch for the page: funcName "appCallBack" + ywlx, content the
 * JSON of a WebCallBackContentInfo.
 */
public class WebCallBackHelper {
    private static WebCallBackHelper instance;

    public static WebCallBackHelper getInstance() {
        if (instance == null) {
            synchronized (WebCallBackHelper.class) {
                if (instance == null) {
                    instance = new WebCallBackHelper();
                }
            }
        }
        return instance;
    }

    private WebCallBackHelper() {
    }

    public WebCallBackInfo newX5InstallSuccess(String ywlx, String ywid) {
        return newInfo(ywlx, ywid, 200, ResHelper.getString(R.string.x5_install_success));
    }

    /**
     * The code and message are passed through unchanged, so the page receives whatever values the
     * caller supplies.
     */
    public WebCallBackInfo newX5InstallFailed(String ywlx, String ywid, int code, String message) {
        return newInfo(ywlx, ywid, code, message);
    }

    public WebCallBackInfo newX5DisabledSuccess(String ywlx, String ywid) {
        return newInfo(ywlx, ywid, 200, ResHelper.getString(R.string.x5_uninstall_success));
    }

    private WebCallBackInfo newInfo(String ywlx, String ywid, int code, String message) {
        WebCallBackContentInfo content = new WebCallBackContentInfo();
        content.ywlx = ywlx;
        content.ywid = ywid;
        content.code = code;
        content.message = message;
        WebCallBackInfo info = new WebCallBackInfo();
        // Example: a ywlx of "X5" gives the funcName "appCallBackX5". A null ywlx gives
        // "appCallBacknull", because Java string concatenation turns null into that text.
        info.funcName = "appCallBack" + ywlx;
        info.content = JsonHelper.toJson(content);
        return info;
    }
}
