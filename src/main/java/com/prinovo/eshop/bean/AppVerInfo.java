/*
 * Plain data holder with public mutable fields and no logic; every field is a String except the
 * int appVersion and the boolean forceUpdate.
 */
package com.prinovo.eshop.bean;

public class AppVerInfo {
    public String id;
    public String appName;
    public String filingNumber;
    public int appVersion;
    public String versionCode;
    public String releaseDate;
    public String notes;
    public String downloadUrl;
    public String features;
    public String bugFixes;
    public String active;
    public String updateType;
    public boolean forceUpdate;
    public String createdAt;
    public String updatedAt;
}
