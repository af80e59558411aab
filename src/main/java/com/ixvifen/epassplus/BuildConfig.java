package com.ixvifen.epassplus;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.ixvifen.epassplus";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 61;
  public static final String VERSION_NAME = "0.4.3.2";
  public static final boolean LOG_DEBUG = false;
  public static final boolean USE_CANARY = false;
  public static final String appKeyPre = "b@mb";
  public static final boolean dbEncrpty = true;
  public static final String authKeyPre = "BtEL";
}
