package lmy.com.utilslib.huselist;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of the house-list screens. onCreate sets activity, sets the layout from getLayoutId, binds
 * the ButterKnife fields and then calls init followed by intData.
 */
public abstract class MyBaseActivity extends AppCompatActivity {
    /**
     * This activity, for code that needs an Activity or Context.
     */
    public Activity activity;

    public abstract int getLayoutId();

    /**
     * Runs once the layout is set and its views are bound.
     */
    public abstract void init(Bundle savedInstanceState);

    /**
     * Runs after init; screens start their first request here.
     */
    public abstract void intData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        init(savedInstanceState);
        intData();
    }
}
