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
 * Fragment that inflates getFragmentView, binds its ButterKnife fields and then calls initView and
 * initData once the view exists. Being an RxFragment, it gives subclasses bindUntilEvent and
 * bindToLifecycle.
 */
public abstract class BaseFragment extends RxFragment {

    /**
     * The host activity, set when the fragment is attached.
     */
    protected Context mContext;

    protected abstract int getFragmentView();

    /**
     * Runs once the view is made and bound.
     */
    protected abstract void initView();

    /**
     * Runs after initView; fragments start their first requests here.
     */
    protected abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getFragmentView(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpView();
    }

    /**
     * The steps after binding; the MVP base creates its presenter first.
     */
    void setUpView() {
        initView();
        initData();
    }

    protected void startNextActivity(Class<?> cls) {
        startNextActivity(null, cls);
    }

    protected void startNextActivity(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Opens the app's web page screen (route /app/web/view) on url.
     */
    protected void startH5Activity(String url) {
        ARouter.getInstance().build("/app/web/view").withString("pagerUrl", url).navigation(mContext);
    }
}
