package com.welrenia.kaprukamobile;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String APPLICATION_ID = "com.welrenia.kaprukamobile";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 524;

  public static final String VERSION_NAME = "1.1.4";
}
