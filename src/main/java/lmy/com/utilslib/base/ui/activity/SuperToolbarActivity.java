package lmy.com.utilslib.base.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import lmy.com.utilslib.R;

/**
 * Screen under the shared title bar (layout base_title_activity: back button, title, right text,
 * right image and a stub for a custom title view). The screen's own layout from getContentView is
 * put below the bar, in a FrameLayout. onCreate then binds the ButterKnife fields and calls
 * initTitleBar, init and initData. Needs a NoActionBar theme, since screens hand the toolbar to
 * setSupportActionBar.
 */
public abstract class SuperToolbarActivity extends SuperOtherActivity {

    /**
     * Called when the right-hand text set by setTopRightButton is tapped.
     */
    public interface OnClickListener {
        void onClick();
    }

    /**
     * The bar and the layout that holds it.
     */
    protected LinearLayout toolbarLl;
    protected Toolbar toolbar;
    /**
     * Back button, hidden until a screen shows it; the default initTitleBar shows it.
     */
    protected ImageView back;
    protected TextView tvTitle;
    /**
     * Right-hand text and image, both hidden until a screen shows them.
     */
    protected TextView rightTv;
    protected ImageView add;
    private ViewStub viewStub;

    /**
     * Layout resource of the screen's content below the bar.
     */
    protected abstract int getContentView();

    /**
     * Runs after initTitleBar, once the views are bound.
     */
    protected abstract void init(Bundle savedInstanceState);

    /**
     * Runs after init; screens start their first requests here.
     */
    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_title_activity);
        toolbarLl = findViewById(R.id.base_toolbar_ll);
        toolbar = findViewById(R.id.base_toolbar);
        back = findViewById(R.id.base_back);
        tvTitle = findViewById(R.id.base_title);
        rightTv = findViewById(R.id.base_right_tv);
        add = findViewById(R.id.base_add);
        viewStub = findViewById(R.id.base_view_stub);
        FrameLayout content = findViewById(R.id.base_content);
        // getContentView may fill the title stub first (a search field in the bar), so the stub's
        // views are bound below together with the content's.
        getLayoutInflater().inflate(getContentView(), content, true);
        ButterKnife.bind(this);
        setUpScreen(savedInstanceState);
    }

    /**
     * The steps after binding; the MVP base creates its presenter first.
     */
    void setUpScreen(Bundle savedInstanceState) {
        initTitleBar();
        init(savedInstanceState);
        initData();
    }

    /**
     * Default bar: the toolbar as action bar without its own title, and a back button that closes
     * the screen. Screens override it to show their own buttons.
     */
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The stub in the middle of the bar; a screen sets its layout and inflates it, usually in
     * getContentView.
     */
    protected ViewStub getViewStub() {
        return viewStub;
    }

    protected void setTitleText(String title) {
        tvTitle.setText(title);
    }

    /**
     * Shows text at the right of the bar; a tap calls listener.
     */
    protected void setTopRightButton(String text, final OnClickListener listener) {
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText(text);
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
    }
}
