/*
 * Tinker entry point: the constructor tells TinkerApplication which delegate and loader classes to
 * use, and onCreate then starts the HTTP and analytics libraries.
 */
package lmy.com.utilslib.app;

import android.util.Log;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;
import com.umeng.commonsdk.UMConfigure;
import com.yanzhenjie.nohttp.NoHttp;

/**
 *
 * tinker的入口
 */

public class SampleApplication extends TinkerApplication{

    public SampleApplication(){
        // Arguments are: enable every patch type, the delegate application class name, the Tinker
        // loader class, and false for tinkerLoadVerifyFlag.
        super(ShareConstants.TINKER_ENABLE_ALL, "com.vallerex.network.broker.HousingApp",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }

    @Override
    public void onCreate() {
        Log.e("tag", "[ExampleApplication] onCreate");
        // super.onCreate runs first so the Tinker loader and delegate are ready before NoHttp and
        // Umeng start.
        super.onCreate();
        NoHttp.initialize(this);

        UMConfigure.init(getApplicationContext(),"YOUR_UMENG_APP_KEY"
                ,"YINGYONGBO",UMConfigure.DEVICE_TYPE_PHONE,null);
    }
}
