/*
 * Shows a screen centred in the window whose close image finishes the activity and whose go text
 * opens the "/walletHousing/prepaid" route through ARouter.
 */
package details.sharehouse;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.model_housing_details.R;
import com.model_housing_details.R2;

import lmy.com.utilslib.base.ui.activity.MyBaseNoAppComActivity;

public class ShareType2Activity extends MyBaseNoAppComActivity {
    @BindView(R2.id.tvGuanBi)
    ImageView tvGuanBi;
    @BindView(R2.id.tvGo)
    TextView tvGo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_type2;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Changes gravity on the window's layout attributes so the window sits in the middle of
        // the screen.
        getWindow().getAttributes().gravity = Gravity.CENTER;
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
        // finish is not called, so this screen stays beneath the route it opens.
        ARouter.getInstance().build("/walletHousing/prepaid").navigation();

    }
}
