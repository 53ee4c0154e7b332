/*
 * Shows a count out of ten taken from the nums extra. Pressing the go button posts a collection
 * request for the id extra and opens ShareType5Activity once it succeeds, while the close button
 * just finishes the screen.
 */
package details.sharehouse;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.model_housing_details.R;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.base.ui.activity.MyBaseNoAppComActivity;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

public class ShareType1Activity extends MyBaseNoAppComActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_share_type1;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // nums must be a decimal integer string, since parseInt throws on null or other text.
        // Parsing also drops leading zeros, so "03" shows 3/10.
        tvNums.setText(Integer.parseInt(getIntent().getStringExtra("nums")) + "/10");
    }

    @Override
    public void intData() {

    }


    @BindView(R.id.tvGuanBi)
    ImageView tvGuanBi;
    @BindView(R.id.tvNums)
    TextView tvNums;
    @BindView(R.id.tvGo)
    TextView tvGo;

    @OnClick(R.id.tvGuanBi)
    public void onTvGuanBiClicked() {
        finish();
    }

    @OnClick(R.id.tvGo)
    public void onTvGoClicked() {
        // The request carries type 2 and the id extra, with accountId and loginToken read at click
        // time.
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("loginToken", SPUtils.getLoginToKen());
        map.put("type", 2);
        map.put("id", getIntent().getStringExtra("id"));

        Gson gson = new Gson();
        // log the parameters without the login token
        Map<String, Object> logMap = new HashMap<>(map);
        logMap.remove("loginToken");
        Log.e("采集参数", gson.toJson(logMap));
        Observable<BaseHttpResult<Object>> observable = Api.getDefault().collection(Api.postJson(gson.toJson(map)));
        // On success it opens ShareType5Activity and finishes this activity, so pressing back does
        // not return here.
        HttpUtil.getInstance().getBuilder().create(observable).showProgress(true, this).subscriber(new ProgressSubscriber<Object>() {
            @Override
            protected void onLoadSuccess(Object o) {
                Intent intent = new Intent(ShareType1Activity.this,ShareType5Activity.class);
                startActivity(intent);
                finish();
            }

            @Override
            protected void onLoadError(String message) {

            }
        });
    }
}
