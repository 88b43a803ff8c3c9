package cn.melmemex.imgmatting;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "cn.melmemex.imgmatting";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "tencent";

  public static final int VERSION_CODE = 41;

  public static final String VERSION_NAME = "1.41.06110620";

  public static final String APP_CHANNEL = "tencent";

  public static final String APP_CHANNEL_CODE = "06";

  public static final String OPENSDK_VERSION = "6.8.40";

  public static final String BUILD_VERSION = "b2611062013";
}
