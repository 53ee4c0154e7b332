/*
 * Base for fragments that inflate their layout by id, bind views with ButterKnife and then run
 * setup. Subclasses supply getLayoutId, init and requestData. onCreateView inflates and binds,
 * then onViewCreated calls init followed by requestData, so both can use the bound fields and
 * mainView.
 */
package history;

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
    public View mainView;
    private Unbinder unbinder;
    public Activity activity;
    public Intent intent;
    private Toast toast = null;
    public abstract int getLayoutId();
    public abstract void init();
    public abstract void requestData();
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mainView = inflater.inflate(getLayoutId(), container, false);
        // Binding happens before onViewCreated, which is where init first runs.
        unbinder = ButterKnife.bind(this, mainView);
        activity=getActivity();
        return mainView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        requestData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * Reuses a single Toast, so repeated calls replace the message instead of queueing new toasts.
     * When getActivity returns null because the fragment is detached, nothing is shown.
     */
    public void showToast(final String msg) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (toast == null) {
                        toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
                    } else {
                        toast.setText(msg);
                        toast.setDuration(Toast.LENGTH_SHORT);
                    }
                    toast.show();
                }
            });
        }
    }
    /**
     * A hint that arrives before onCreateView is dropped rather than saved, so the base Fragment
     * never sees it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only forwarded once the view has been created
        if (mainView != null) {
            super.setUserVisibleHint(isVisibleToUser);
        }
    }
}
