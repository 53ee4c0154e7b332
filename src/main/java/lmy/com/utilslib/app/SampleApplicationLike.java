package lmy.com.utilslib.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.tencent.tinker.loader.app.DefaultApplicationLike;

/**
 * The application delegate that Tinker's entry (SampleApplication) hands the real lifecycle to:
 * keeps the application context and sets the libraries up once the application is created.
 */
public class SampleApplicationLike extends DefaultApplicationLike {

    protected Context applicationContext;

    public SampleApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = getApplication().getApplicationContext();
        initLibrary();
    }

    /**
     * 初始化第三方库；子类在这里完成
     */
    protected void initLibrary() {
    }
}
