package lmy.com.utilslib.huselist;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;

import lmy.com.utilslib.R;
import lmy.com.utilslib.base.ui.activity.BaseActivity;

/**
 * The page a listing's details open in their place when the listing can't be loaded (taken off,
 * deleted or faulty): says so, and goes back.
 */
@Route(path = "/baselibary/house_fault")
public class HouseFaultActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.base_activity_house_fault;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        findViewById(R.id.house_fault_back_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }
}
