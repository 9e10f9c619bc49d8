package com.valtavel.webviewapplications;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.valtavel.cleanup";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "cleanupImage";
  public static final int VERSION_CODE = 1687886717;
  public static final String VERSION_NAME = "1.0.17";
  public static final String Application = "CLEANUP_PICTURES";
  // AdMob ad unit id
  public static final String GECIS = "ca-app-pub-0000000000000000/0000000000";
}
