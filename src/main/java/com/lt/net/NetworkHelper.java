/*
 * Holds url string helpers on one lazily created instance.
 */
package com.lt.net;

/**
 * 网络相关工具
 */
public class NetworkHelper {
    private static NetworkHelper mInstance;

    public static synchronized NetworkHelper getInstance() {
        if (mInstance == null) {
            mInstance = new NetworkHelper();
        }
        return mInstance;
    }

    private NetworkHelper() {
    }

    /**
     * 去掉url中"?"及之后的参数，如 "a.com/p?x=1" 得到 "a.com/p"
     */
    public String getUrlWithoutParam(String url) {
        if (url == null) {
            return null;
        }
        // The cut is at the first "?", so "a.com/p?x=1?y" also gives "a.com/p"; a url without "?"
        // is returned unchanged.
        int index = url.indexOf('?');
        return index < 0 ? url : url.substring(0, index);
    }
}
