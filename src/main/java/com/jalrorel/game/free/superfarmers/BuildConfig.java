package com.jalrorel.game.free.superfarmers;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jalrorel.game.free.superfarmers";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 13701;
  public static final String VERSION_NAME = "1.37.2";
}
