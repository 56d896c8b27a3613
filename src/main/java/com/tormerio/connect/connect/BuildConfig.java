package com.tormerio.connect.connect;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tormerio.connect";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "googlestore_";
  public static final int VERSION_CODE = 98;
  public static final String VERSION_NAME = "4.0.5";
}
