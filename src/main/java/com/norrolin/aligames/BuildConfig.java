package com.norrolin.aligames;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.norrolin.aligames";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "chHuanYu";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.1";
}
