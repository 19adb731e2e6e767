package com.tallalix.sc.common;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String LIBRARY_PACKAGE_NAME = "com.tallalix.sc.common";
  public static final String BUILD_TYPE = "release";
  public static final boolean TALLALIX_OS = true;
  public static final boolean TEST_APP = false;
}
