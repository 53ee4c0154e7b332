package lmy.com.utilslib;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "lmy.com.utilslib";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 64;
  public static final String VERSION_NAME = "3.2.5";
  public static final String API_HOST = "https://api.rental.example/";
  public static final String API_RELEASE_H5 = "https://h5.rental.example/";
  public static final String API_RELEASE_H5Inline = "http://inline.rental.example/";
  public static final String API_RELEASE_HTTP_WS = "wss://api.rental.example/websocket/";
}
