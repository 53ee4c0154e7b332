/*
 * Shows a progress count and, on the go button, posts a collection request built from the stored
 * account id and login token plus the intent's id, with type 2. A successful reply replaces this
 * screen with ShareType5Activity; a failed one leaves it open.
 */
package details.sharehouse;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.model_housing_details.R;
import com.model_housing_details.R2;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.base.ui.activity.MyBaseNoAppComActivity;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

public class ShareType3Activity extends MyBaseNoAppComActivity {

    @BindView(R2.id.tvGuanBi)
    ImageView tvGuanBi;
    @BindView(R2.id.tvGo)
    TextView tvGo;
    @BindView(R2.id.tvNums)
    TextView tvNums;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_type3;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        String nums = getIntent().getStringExtra("nums");
        // The "nums" extra is shown out of five, so "3" reads "3/5"; with no extra the text
        // becomes "null/5".
        tvNums.setText(nums + "/5");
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
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("loginToken", SPUtils.getLoginToKen());
        map.put("type", 2);
        // Without an "id" extra the value is null, which Gson by default omits from the JSON.
        map.put("id", getIntent().getStringExtra("id"));
        Observable<BaseHttpResult<Object>> typeConfigurationParameters = Api.getDefault().collection(Api.postJson(new Gson().toJson(map)));
        // The progress indicator is tied to this activity while the request runs.
        HttpUtil.getInstance().getBuilder().create(typeConfigurationParameters).showProgress(true, this).subscriber(new ProgressSubscriber<Object>() {
            @Override
            protected void onLoadSuccess(Object data) {
                Intent share5 = new Intent(ShareType3Activity.this, ShareType5Activity.class);
                startActivity(share5);
                // Finishing removes this screen, so going back from ShareType5Activity does not
                // return here.
                ShareType3Activity.this.finish();
            }

            @Override
            protected void onLoadError(String msg) {
            }
        });

    }
}
