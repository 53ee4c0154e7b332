/*
 * Full-screen page with four buttons wired by hand in init and dispatched by view id in onClick.
 * Two of them just close the page, one opens the "/child/new/sgs" route, and one fetches a service
 * group and opens a chat on it. The chat path posts the account id with page 1 and size 10 and
 * sets the static CommonManger.CHATID. It then passes the returned group id, a title and a flag as
 * route extras. protocol is attached separately through the @OnClick binding.
 */
package com.vallerex.network.child.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.vallerex.network.child.R;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.base.ui.activity.BaseActivity;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.ServiceBean;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.CommonManger;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.VersionUtil;

@Route(path = "/child/company")
public class LoginNextActivity extends BaseActivity implements View.OnClickListener {
    TextView bindNext, companyTv, serviceTv;
    ImageView loginClose;

    @Override
    protected void setNotTitle() {
        // Android requires window features to be requested before content is set, so this must run
        // before the layout is inflated.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int getContentView() {
        return R.layout.child_login_next;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // These views are found by id here rather than by @BindView, so they exist only after init
        // runs.
        bindNext = findViewById(R.id.bind_next);
        loginClose = findViewById(R.id.login_close);
        companyTv = findViewById(R.id.company_certification_tv);
        serviceTv = findViewById(R.id.customer_service_tv);

        bindNext.setOnClickListener(this);
        loginClose.setOnClickListener(this);
        companyTv.setOnClickListener(this);
        serviceTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // bind_next and login_close behave the same way: both only finish the activity.
        if (v.getId() == R.id.bind_next) {
            finish();
        } else if (v.getId() == R.id.login_close) {
            // 关闭
            finish();
        } else if (v.getId() == R.id.company_certification_tv) {
            // 查询公司
            ARouter.getInstance().build("/child/new/sgs")
                    .navigation();
        } else if (v.getId() == R.id.customer_service_tv) {
            // 联系客服
            getConnectService();
        }
    }

    private void getConnectService() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", SPUtils.getAccountId());
        // The paging values are sent as strings, while the id keeps the type SPUtils returns.
        hashMap.put("pageNo", "1");
        hashMap.put("pageSize", "10");
        String json = new Gson().toJson(hashMap);
        Observable<BaseHttpResult<ServiceBean>> boohSourceMix = Api.getDefault().getConnectService(Api.postJson(json));
        HttpUtil.getInstance().getBuilder().create(boohSourceMix)
                .bindLifecycle(bindUntilEvent(ActivityEvent.DESTROY))
                .showProgress(true, mContext)
                .subscriber(new ProgressSubscriber<ServiceBean>() {
                    @Override
                    protected void onLoadSuccess(ServiceBean bean) {
                        // Cast to int because the route extra is added with withInt.
                        int groupId = (int) bean.getGroupId();
                        // Set before navigation so the static value is already in place when the
                        // chat route opens.
                        CommonManger.CHATID = 3;
                        ARouter.getInstance()
                                .build("/chatHousing/index/pager")
                                .withInt("groupId", groupId)
                                .withString("title", "联系客服")
                                .withBoolean("isShow", true)
                                .navigation();
                    }

                    @Override
                    protected void onLoadError(String msg) {

                    }
                });
    }

    @OnClick(R.id.my_app_service_protocol)
    public void protocol() {
        // Passes the application context, not the activity, along with a fixed package name.
        VersionUtil.updateApp(getApplicationContext(), "com.vallerex.network.app");
    }
}
