package testsupport;

import com.alibaba.android.arouter.core.InterceptorServiceImpl;
import com.alibaba.android.arouter.launcher.ARouter;

import android.support.v4.content.FileProvider;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.Map;

import lmy.com.utilslib.app.SampleApplication;

/**
 * The app's own Application, with ARouter's, ButterKnife's and FileProvider's static state cleared first: it
 * outlives a test in Robolectric's shared sandbox, and ARouter.init is a no-op once it has run.
 */
public class TestApplication extends SampleApplication {

    @Override
    public void onCreate() {
        try {
            Field hasInit = ARouter.class.getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            if (hasInit.getBoolean(null)) {
                ARouter.openDebug(); // destroy() clears the routes only in debug mode
                ARouter.getInstance().destroy();
            }
            Field ready = InterceptorServiceImpl.class.getDeclaredField("interceptorHasInit");
            ready.setAccessible(true);
            ready.setBoolean(null, false);
            // ButterKnife turns clicks off for one main-looper turn after each click; a test that
            // ends right after a click would leave them off for the next one
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.setBoolean(null, true);
            // FileProvider keeps each authority's roots, made from the first test's storage folders
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        super.onCreate();
    }
}
