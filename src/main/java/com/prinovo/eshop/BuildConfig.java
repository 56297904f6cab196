package com.prinovo.eshop;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.prinovo.eshop.sqxp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "sqxp";
  public static final int VERSION_CODE = 33;
  public static final String VERSION_NAME = "1.0.7";
  public static final Integer appType = 1;
  public static final boolean appTest = false;
  public static final String releaseTime = "2026030812";
}
