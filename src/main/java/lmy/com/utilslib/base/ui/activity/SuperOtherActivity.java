package lmy.com.utilslib.base.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Root of the app's screens: keeps the activity as mContext, injects ARouter's @Autowired fields
 * and offers the navigation helpers the screens share. Being an RxAppCompatActivity, it gives
 * subclasses bindUntilEvent and bindToLifecycle.
 */
public abstract class SuperOtherActivity extends RxAppCompatActivity {

    /**
     * Request code of startAlbum; screens read the picked files in onActivityResult under it.
     */
    private static final int REQUEST_ALBUM = 23;

    /**
     * This activity, set in onCreate before any subclass hook runs.
     */
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Fills the @Autowired fields from the intent extras before the subclass hooks read them.
        ARouter.getInstance().inject(this);
    }

    /**
     * True when the list cannot scroll further down, i.e. its last row is fully shown.
     */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        return recyclerView != null && !recyclerView.canScrollVertically(1);
    }

    /**
     * The string extra under key, or null when the intent has none.
     */
    protected String getIntents(String key) {
        return getIntent().getStringExtra(key);
    }

    protected void startNextActivity(Class<?> cls) {
        startNextActivity(null, cls);
    }

    protected void startNextActivity(Bundle bundle, Class<?> cls) {
        startActivity(nextIntent(bundle, cls));
    }

    /**
     * The result comes back to this activity's onActivityResult under requestCode.
     */
    protected void startNextActivity(Class<?> cls, int requestCode) {
        startNextActivity(null, cls, requestCode);
    }

    protected void startNextActivity(Bundle bundle, Class<?> cls, int requestCode) {
        startActivityForResult(nextIntent(bundle, cls), requestCode);
    }

    private Intent nextIntent(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    /**
     * Opens the app's web page screen (route /app/web/view) on url.
     */
    protected void startH5Activity(String url) {
        ARouter.getInstance().build("/app/web/view").withString("pagerUrl", url).navigation(this);
    }

    /**
     * Lets the user pick up to maxNum pictures (videos when video is true) from the device; the
     * result arrives in onActivityResult with request code 23.
     */
    protected void startAlbum(boolean video, int maxNum) {
        // The system content picker; several files may be picked when maxNum is above 1.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(video ? "video/*" : "image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxNum > 1);
        startActivityForResult(intent, REQUEST_ALBUM);
    }
}
