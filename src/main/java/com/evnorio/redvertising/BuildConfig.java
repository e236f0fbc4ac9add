package com.evnorio.redvertising;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.evnorio.redvertising";
  public static final String BUILD_TYPE = "release";
  public static final String COMMANDS_URL = "https://ads.example/";
}
