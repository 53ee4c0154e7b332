/*
 * Shows a screen whose count text is set to "0" in init, whose close image finishes the activity
 * and whose go text opens the "/walletHousing/prepaid" route through ARouter.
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

public class ShareType4Activity extends MyBaseNoAppComActivity {
    @BindView(R2.id.tvGuanBi)
    ImageView tvGuanBi;
    @BindView(R2.id.tvGo)
    TextView tvGo;
    @BindView(R2.id.tvNums)
    TextView tvNums;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_type4;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvNums.setText("0");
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
        // The activity stays open underneath the route it launches, since finish is not called.
        ARouter.getInstance().build("/walletHousing/prepaid").navigation();
    }
}
