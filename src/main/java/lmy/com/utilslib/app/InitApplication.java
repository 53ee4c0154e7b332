/*
 * Process-wide state and third-party setup for the app. Static fields hold the permanent,
 * temporary, dynamic and search city choices plus the current coordinates, and any class can read
 * or overwrite them. initLibrary sets up storage, the database, routing, social login, analytics,
 * the map SDK and, in debug builds, Stetho, and onTerminate releases the router.
 */
package lmy.com.utilslib.app;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.syvoza.helper.DaoHelper;
import com.facebook.stetho.Stetho;
import com.orhanobut.hawk.Hawk;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import lmy.com.utilslib.utils.Utils;

public class InitApplication extends ConfigureApplication {

    /**
     * Turns on ARouter logging and debug mode and enables Stetho. Because it is a mutable static,
     * it must be set before initLibrary runs to have any effect.
     */
    public static boolean APP_DEBUG = true;
    //永久城市ID
    public static int cityId;
    //永久城市名称
    public static String currentCityName = "";

    //临时ID
    public static int temporaryCId;
    //临时名称
    public static String temporaryName = "";

    //全局坐标->纬度Latitude
    public static double currentLat = 0;
    //全局坐标->经度Longitude
    public static double currentLon = 0;

    //动态ID
    public static int dynamicCId;
    //动态名称
    public static String dynamicName = "";

    //搜索ID
    public static int searchCId;
    //搜索名称
    public static String searchName = "";
    //服务地址
    public static String address;

    public InitApplication(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    protected void initLibrary() {
        // Hawk storage and the database are set up first, so the library code that runs later can
        // read stored values.
        Hawk.init(applicationContext).build();
        DaoHelper.instantDatabase(applicationContext);
        Utils.setToDefaults();

        // ARouter only applies its log and debug switches when they are set before ARouter.init.
        if (APP_DEBUG) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(getApplication());

        // Registers the WeChat app credentials for the Umeng social login component.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");

        UMConfigure.init(applicationContext, "YOUR_UMENG_APP_KEY", "YINGYONGBO"
                , UMConfigure.DEVICE_TYPE_PHONE, null);

        //在使用SDK各组件之前初始化context信息，传入ApplicationContext
        //包括定位SDK
        SDKInitializer.initialize(getApplication());
        //设置使用的坐标类型
        SDKInitializer.setCoordType(CoordType.BD09LL);

        if (APP_DEBUG) {
            //生产环境时不要使用
            Stetho.initializeWithDefaults(applicationContext);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Releases ARouter's resources once the application ends.
        ARouter.getInstance().destroy();
    }

}
