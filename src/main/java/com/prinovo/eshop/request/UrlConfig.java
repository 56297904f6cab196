/*
 * Relative API paths that httpRequest appends to the configured server address.
 */
package com.prinovo.eshop.request;

public interface UrlConfig {
    //app版本信息
    String api_ver = "/api/update/version";
    //app权限&通过URl获取授权码
    String api_auth = "/api/host/can";
    //APP控制内容
    String api_home_config = "/api/home/config";
}
