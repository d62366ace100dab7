/*
 * Build-time constants for the release build: debug off, application id, empty flavor and version
 * code and name.
 */
package com.letv.bbs;

public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.letv.bbs";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 303;
  public static final String VERSION_NAME = "3.0.3";
}
