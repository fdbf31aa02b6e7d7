package com.renratix.outings;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.goclubgolf.proam";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "proam";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.3";
}
