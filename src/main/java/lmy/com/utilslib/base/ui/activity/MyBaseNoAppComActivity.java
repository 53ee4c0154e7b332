package lmy.com.utilslib.base.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;

/**
 * Plain (non-AppCompat) activity, so it runs under any theme, e.g. a dialog theme. onCreate sets
 * the layout from getLayoutId, binds the ButterKnife fields and calls init, then intData.
 */
public abstract class MyBaseNoAppComActivity extends Activity {

    public abstract int getLayoutId();

    public abstract void init(Bundle savedInstanceState);

    public abstract void intData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        init(savedInstanceState);
        intData();
    }
}
