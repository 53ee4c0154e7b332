package lmy.com.utilslib.base.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

/**
 * Screen that draws its own layout (no shared title bar). onCreate runs setNotTitle, sets the
 * layout from getContentView, binds the ButterKnife fields and then calls init and initData.
 */
public abstract class BaseActivity extends SuperOtherActivity {

    /**
     * Layout resource of the screen.
     */
    protected abstract int getContentView();

    /**
     * Runs once the layout is set and its views are bound.
     */
    protected abstract void init(Bundle savedInstanceState);

    /**
     * Runs after init; screens start their first requests here.
     */
    protected abstract void initData();

    /**
     * Runs before the layout is set, so window features (no title, full screen) may be requested
     * here. Does nothing by default.
     */
    protected void setNotTitle() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setNotTitle();
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        ButterKnife.bind(this);
        setUpScreen(savedInstanceState);
    }

    /**
     * The steps after binding; the MVP base creates its presenter first.
     */
    void setUpScreen(Bundle savedInstanceState) {
        init(savedInstanceState);
        initData();
    }
}
