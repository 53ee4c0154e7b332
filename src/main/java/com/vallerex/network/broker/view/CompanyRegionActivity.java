/*
 * Registers a company from a typed name and a region picked through the presenter. Tapping the
 * region text asks the presenter for its picker, and the presenter answers through areaSuc. That
 * call fills the four region codes, which stay null until a pick is made. Submit puts the account
 * id, the trimmed name and the codes into a map. It turns the map into JSON with Gson and hands it
 * to the presenter's registered. On success, regionSuc shows a toast and closes the screen; on
 * failure, regionError shows the message and leaves the form as it was.
 */
package com.vallerex.network.broker.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallerex.network.broker.R;
import com.vallerex.network.broker.presenter.ICompanyRegionPresenter;

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;

/**
 * Missing from the first commit; written from ICompanyRegionView and ICompanyRegionPresenter.
 * 注册企业: the company's name and its region (province, city, county and town, picked in the
 * presenter's four-level ProvinceDialog), registered with companyRegister. Nothing in the tree
 * opens it; it works by its own intent.
 */
public class CompanyRegionActivity extends BaseMvpTitleActivity<ICompanyRegionView, ICompanyRegionPresenter<ICompanyRegionView>> implements ICompanyRegionView {

    EditText nameEdt;
    TextView regionTv;
    /**
     * The picked region's codes: province, city, county, town.
     */
    String provinceId, cityId, districtId, townId;

    @Override
    protected ICompanyRegionPresenter<ICompanyRegionView> createPresent() {
        return new ICompanyRegionPresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.company_region_activity;
    }

    /**
     * The action bar's own title is hidden so only the text set by setTitleText shows.
     * ImmersionBar then fits the toolbar under the status bar.
     */
    @Override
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
        setTitleText("注册企业");
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this).init();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nameEdt = findViewById(R.id.company_region_name_edt);
        regionTv = findViewById(R.id.company_region_area_tv);
        regionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresent.addCityView();
            }
        });
        findViewById(R.id.company_region_submit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built fresh on each tap, so it carries whatever the fields hold at that moment,
                // including null codes if no region was picked yet.
                Map<String, Object> map = new HashMap<>();
                map.put("accountId", SPUtils.getAccountId());
                map.put("companyName", nameEdt.getText().toString().trim());
                map.put("provinceId", provinceId);
                map.put("cityId", cityId);
                map.put("districtId", districtId);
                map.put("townId", townId);
                mPresent.registered(new Gson().toJson(map));
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void areaSuc(String name, String pcId, String cName, String cId, String ccName, String ccId, String cccName, String cccId) {
        // The four names are joined by single spaces, province first. Each id is stored beside its
        // name so that the submit map sends codes, not names.
        regionTv.setText(name + " " + cName + " " + ccName + " " + cccName);
        provinceId = pcId;
        cityId = cId;
        districtId = ccId;
        townId = cccId;
    }

    @Override
    public void regionSuc(Object object) {
        // Only success closes the screen; an error leaves the name and region in place for another
        // submit.
        ToastUtils.showShortToast("注册成功");
        finish();
    }

    @Override
    public void regionError(String errorMsg) {
        ToastUtils.showShortToast(errorMsg);
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Presenter requests bound with this stop when the activity is destroyed, so late replies
        // don't reach a screen that is gone.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void onLoadError() {
    }
}
