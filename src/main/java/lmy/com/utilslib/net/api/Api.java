/*
 * Holds the base addresses for the REST API, the websocket, the H5 pages and a static map image,
 * and builds one shared Retrofit ApiService. The service is made lazily on the first getDefault
 * call, from the OkHttp builder in ApiHttpClient, an RxJava2 call adapter and the custom Gson
 * converter. postJson wraps a JSON string as a request body for the service's POST calls.
 */
package lmy.com.utilslib.net.api;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import lmy.com.utilslib.net.converter.CustomGsonConverterFactory;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

public class Api extends ApiHttpClient {

    /**
     * Read once when the class loads: the "api.url" system property wins, else the default;
     * Retrofit needs it to end with "/".
     */
    public static final String HTTP_URL = System.getProperty("api.url", "https://api.app.example/");
    public static final String HTTP_WS = "wss://api.app.example/websocket/";
    /*h5页面用*/
    public static final String H5_HTTP_URL = "https://h5.app.example/";
    public static final String NEW_H5_HTTP_URL = "http://inline.app.example/";

    /*somethings嵌套h5页面*/
    public static String APP_PHOTO = H5_HTTP_URL + "browserRes/";
    public static String APPACTIVITY = H5_HTTP_URL + "promoteDetail/";
    public static String APPH5Url = H5_HTTP_URL + "propertyBaseInfoDetail/";
    public static String APP_SERVICE = H5_HTTP_URL + "propertyServiceDetail/";
    public static String APP_TWITTER = H5_HTTP_URL + "intention?source=client";
    /**
     * Ends in "type=" so a type value is appended to form the full page address.
     */
    public static String APP_AGREEMENT = H5_HTTP_URL + "protocol?app=2&type=";

    /*获取盖章图片*/
    public static String ElectronicSeal = "https://img.app.example/agentChapter.png?x-oss-process=style/app";


    public static String ATTESTATION = "2";
    public static String WALLET = "3";
    public static String SECRET_PROTEXTION = "4";
    public static String BUILD_COOPERATION = "5";
    public static String ABOUT_US = "6";
    public static String EXEMPT = "7";
    public static String EQUITY = "8";
    public static String BROKERAGE = "9";
    public static String FRIENDS = "10";
    public static String DIRECTLY = "11";
    public static String TEAM = "12";
    public static String JOIN_COMPANY = "13";
    public static String MAILOU_INTRODUCE = "14";


    public static String REGISTER = "1";


    private static ApiService apiService;

    /**
     * The first call builds and caches the service; later calls return that same instance, so
     * HTTP_URL and the debug flag seen then stay in force.
     */
    public static ApiService getDefault() {
        if (apiService == null) {
            apiService = new Retrofit.Builder()
                    .client(httpClient().build())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(CustomGsonConverterFactory.create())
                    .baseUrl(HTTP_URL)
                    .build()
                    .create(ApiService.class);

        }
        return apiService;
    }




    /*Post+json参数*/
    public static RequestBody postJson(String json){
        // OkHttp encodes the string using the charset in this media type, so the body is UTF-8
        // bytes.
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
    }

    /*百度static*/
    public static String BMAP_START = "https://api.map.baidu.com/staticimage/v2?ak=YOUR_BAIDU_MAP_AK&center=";
    /**
     * Default coordinate pair; a map URL is BMAP_START + center + BMAP_MARKER + marker + BMAP_END,
     * e.g. this pair used for both.
     */
    public static String BMAP_LATLNG = "121.21521761386915,31.045398654239138";
    public static String BMAP_MARKER = "&markers=";
    /**
     * Fixed 720x270 image at zoom 18.
     */
    public static String BMAP_END = "&width=720&height=270&zoom=18&markerStyles=-1";




}
