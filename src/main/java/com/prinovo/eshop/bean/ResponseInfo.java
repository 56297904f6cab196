package com.prinovo.eshop.bean;

import android.text.TextUtils;

import com.prinovo.eshop.request.BaseHttpRequest;

/**
 * A plain response holder. data stays a raw string for callers to parse.
 */
public class ResponseInfo {
    public int code;
    public String data;
    public String message;
    public String mark;
    public String time;
    public int what;

    public boolean isOk() {
        // Only code 200 counts as success.
        return code == 200;
    }

    public String getErrorMsg() {
        // Http_Error always gives the network-error text, even when a message is present. An empty
        // or null message gives the parse-failure text.
        if (code == BaseHttpRequest.Http_Error) {
            return "网络错误";
        }
        if (TextUtils.isEmpty(message)) {
            return "数据解析失败";
        }
        return message;
    }
}
