package lmy.com.utilslib.base.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.trello.rxlifecycle2.components.support.RxFragment;

import butterknife.ButterKnife;

/**
 * Fragment for a page of a ViewPager or a tab: it inflates getFragmentView, binds its ButterKnife
 * fields, and reports when it is shown to the user (user-visible hint set, not hidden, view made):
 * onFragmentFirstVisible the first time after each view creation, onFragmentVisibleChange on every
 * change. Being an RxFragment, it gives subclasses bindUntilEvent and bindToLifecycle.
 */
public abstract class BaseItemFragment extends RxFragment {

    /**
     * Request code of startAlbum; fragments read the picked files in onActivityResult under it.
     */
    private static final int REQUEST_ALBUM = 23;

    /**
     * The host activity, set when the fragment is attached.
     */
    protected Context mContext;

    private View rootView;
    private boolean shown;
    private boolean firstShow = true;

    protected abstract int getFragmentView();

    /**
     * Called the first time the page is shown after its view is made; does nothing by default.
     */
    protected void onFragmentFirstVisible() {
    }

    /**
     * Called each time the page is shown (true) or stops being shown (false); does nothing by
     * default.
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getFragmentView(), container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpView();
        updateShown();
    }

    /**
     * The steps after binding and before the first visibility report; the MVP base creates its
     * presenter and runs initView and initData here.
     */
    void setUpView() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateShown();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateShown();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        shown = false;
        firstShow = true;
    }

    private void updateShown() {
        // Before the view exists nothing is reported; onViewCreated reports the state then.
        if (rootView == null) {
            return;
        }
        boolean nowShown = getUserVisibleHint() && !isHidden();
        if (nowShown == shown) {
            return;
        }
        shown = nowShown;
        if (nowShown && firstShow) {
            firstShow = false;
            onFragmentFirstVisible();
        }
        onFragmentVisibleChange(nowShown);
    }

    protected void startNextActivity(Class<?> cls) {
        startNextActivity(null, cls);
    }

    protected void startNextActivity(Bundle bundle, Class<?> cls) {
        startActivity(nextIntent(bundle, cls));
    }

    /**
     * The result comes back to this fragment's onActivityResult under requestCode.
     */
    protected void startNextActivity(Class<?> cls, int requestCode) {
        startNextActivity(null, cls, requestCode);
    }

    protected void startNextActivity(Bundle bundle, Class<?> cls, int requestCode) {
        startActivityForResult(nextIntent(bundle, cls), requestCode);
    }

    private Intent nextIntent(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    /**
     * Opens the app's web page screen (route /app/web/view) on url.
     */
    protected void startH5Activity(String url) {
        ARouter.getInstance().build("/app/web/view").withString("pagerUrl", url).navigation(mContext);
    }

    /**
     * Opens the app's web page screen on url with title as its title.
     */
    protected void startH5Activity(String url, String title) {
        ARouter.getInstance().build("/app/web/view").withString("pagerUrl", url)
                .withString("pagerTitle", title).navigation(mContext);
    }

    /**
     * Lets the user pick up to maxNum pictures (videos when video is true) from the device; the
     * result arrives in this fragment's onActivityResult with request code 23.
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
