/*
 * Shows a closing screen where both the close image and the go text finish the activity, and a
 * third view opens the "/superhouse/HouseListActivity" route with an int extra "tag" of 1.
 */
package details.sharehouse;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.model_housing_details.R;
import com.model_housing_details.R2;

import lmy.com.utilslib.base.ui.activity.MyBaseNoAppComActivity;

public class ShareType5Activity extends MyBaseNoAppComActivity {
    @BindView(R2.id.tvGuanBi)
    ImageView tvGuanBi;
    @BindView(R2.id.tvGo)
    TextView tvGo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_type5;
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public void intData() {

    }

    @OnClick(R2.id.tvGuanBi)
    public void onTvGuanBiClicked() {
        finish();
    }


    @OnClick(R2.id.tvGo)
    public void onTvGoClicked() {
        finish();
    }

    @OnClick(R2.id.tvGo1)
    public void onTvGo1Clicked() {
        // ARouter puts the tag into the launched activity's extras, and this screen stays open
        // underneath.
        ARouter.getInstance().build("/superhouse/HouseListActivity").withInt("tag", 1).navigation();

    }
}
