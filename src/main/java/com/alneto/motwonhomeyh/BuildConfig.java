package com.alneto.motwonhomeyh;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.alneto.motwonhomeyh";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "putong";
  public static final int VERSION_CODE = 200;
  public static final String VERSION_NAME = "1.1.0";
  public static final boolean IS_SHOW_LOG = true;
}
