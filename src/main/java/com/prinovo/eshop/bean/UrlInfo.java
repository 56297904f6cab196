/*
 * Plain data holder of three public mutable String fields, with no logic.
 */
package com.prinovo.eshop.bean;

public class UrlInfo {
    public String title;
    public String url;
    public String icon;
}
