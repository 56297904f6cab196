/*
 * Plain data holder of two public mutable String fields, with no logic.
 */
package com.prinovo.eshop.bean;

public class WebCallBackInfo {
    public String funcName;
    public String content;
}
