package com.alvenor.livewallpaper;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.alvenor.vlw";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vlw";
  public static final int VERSION_CODE = 12;
  public static final String VERSION_NAME = "2.4.2";
  public static final long BUILD_TIME = 1667635907365L;
  public static final String APP_ID = "VLW";
}
