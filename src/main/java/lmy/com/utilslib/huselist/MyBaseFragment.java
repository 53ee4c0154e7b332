/*
 * Base for list fragments. It inflates the subclass layout, binds its views with ButterKnife, and
 * stores the host activity, then calls init and after it requestData once the view exists, so both
 * can use bound fields. It also offers a toast helper that reuses a single Toast, and it passes
 * visibility hints on only after the view has been inflated.
 */
package lmy.com.utilslib.huselist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class MyBaseFragment extends Fragment {
    public View mainView;//主view
    public Intent intent;//跳转Intent
    public Activity activity;//当前的activity
    private Unbinder unbinder;

    /**
     * 获取layoutID 的方法
     *
     * @return 获取layoutID
     */
    public abstract int getLayoutId();

    /**
     * 初始化
     */
    public abstract void init();

    public abstract void requestData();

    /**
     * fragment 生命周期开始
     *
     * @param bundle 初始化参数bundle
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, and bound before onViewCreated, so the
        // fields are set when init runs.
        mainView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mainView);
        // Set here, so it is null before onCreateView. Subclasses rely on it in init and in their
        // requests.
        activity = getActivity();
        return mainView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init must run first because requestData's callbacks use the list and the collection it
        // prepares.
        init();
        requestData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private Toast toast = null;

    public void showToast(final String msg) {
        // Returns without showing anything when the fragment is detached.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // One Toast is reused, so a new message replaces the one on screen instead of
                // queuing behind it. Posting to the UI thread lets callers use this from any
                // thread.
                if (null == toast) {
                    toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
                } else {
                    toast.setText(msg);
                    toast.setDuration(Toast.LENGTH_SHORT);
                }
                toast.show();
            }
        });

    }

    /**
     * 控制Fragment是否隐藏还是显示
     *
     * @param isVisibleToUser 是否显示fragment
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Hints that arrive before the view is inflated are dropped rather than recorded.
        if (mainView != null) {
            super.setUserVisibleHint(isVisibleToUser);
        }
    }
}
