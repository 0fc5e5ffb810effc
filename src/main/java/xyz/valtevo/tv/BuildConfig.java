package xyz.valtevo.tv;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "xyz.valtevo.tv2";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "webview";

  public static final int VERSION_CODE = 33;

  public static final String VERSION_NAME = "2.0.3";
}
