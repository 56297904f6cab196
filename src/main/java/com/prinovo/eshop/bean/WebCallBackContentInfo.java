/*
 * Plain data holder of four public Strings and an int code, with no logic.
 */
package com.prinovo.eshop.bean;

public class WebCallBackContentInfo {
    public String ywid;
    public String ywlx;
    public int code;
    public String data;
    public String message;
}
