package com.zendebex.effectsdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final String APPLICATION_ID = "com.zendebex.effectsdk";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "7.5.0";
  public static final String FULL_VERSION = "7.5.0_rel_14_douyin_202008271442_d261709124";
}
