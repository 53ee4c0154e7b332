package testsupport;

import com.alibaba.android.arouter.core.InterceptorServiceImpl;
import com.alibaba.android.arouter.launcher.ARouter;

import android.support.v4.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.Engine;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.Map;

import lmy.com.utilslib.app.SampleApplication;

/**
 * The app's own Application, with ARouter's, ButterKnife's, FileProvider's and Glide's static state cleared first: it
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
            // Glide keeps its running loads; one that a test's end cut off (its answer posted to the
            // reset main looper) would hold every later load of the same picture
            Field glide = Glide.class.getDeclaredField("glide");
            glide.setAccessible(true);
            if (glide.get(null) != null) {
                Field engine = Glide.class.getDeclaredField("engine");
                engine.setAccessible(true);
                Field jobs = Engine.class.getDeclaredField("jobs");
                jobs.setAccessible(true);
                ((Map<?, ?>) jobs.get(engine.get(glide.get(null)))).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        super.onCreate();
    }
}
