/*
 * Loads honour rankings for a PerformanceView. getHonours fetches a paged ranking for the
 * signed-in account, filtered by type and an optional month and year. honoursDetail fetches the
 * first page of detail entries for a given account id. Both post a JSON map through the shared
 * HttpUtil builder, bound to the view's lifecycle with a progress indicator, and deliver results
 * to honoursSuc and honoursDetailSuc. Errors are not forwarded to the view.
 */
package com.vallerex.network.child.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.vallerex.network.child.view.PerformanceView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.HonourBean;
import lmy.com.utilslib.bean.child.LevelHonourBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PerformancePresenter<T> extends BasePresenter<PerformanceView> {
    PerformanceView mView;

    public PerformancePresenter(PerformanceView view) {
        mView = view;
    }

    @Override
    public void requestData() {

    }


    /**
     * An empty month or year is left out of the body, so passing a year and an empty month sends
     * only the year. The page number comes from the view, the page size is fixed at 10, and
     * isFresh is passed back unchanged to honoursSuc.
     */
    public void getHonours(String month, String year, int type, boolean isFresh) {
        Map<String, Object> mObj = new HashMap<>();
        mObj.put("accountId", SPUtils.getAccountId());
        mObj.put("lokenToken", SPUtils.getLoginToKen());
        if (!TextUtils.isEmpty(month))
            mObj.put("month", month);
        if (!TextUtils.isEmpty(year))
            mObj.put("year", year);
        mObj.put("pageNo", mView.pageNum());
        mObj.put("pageSize", 10);
        mObj.put("type", type);

        Gson gson = new Gson();
        String beanBody = gson.toJson(mObj);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), beanBody);
        Observable<BaseHttpResult<HonourBean>> honours = Api.getDefault().getHonours(requestBody);
        HttpUtil.getInstance().getBuilder().create(honours).
                bindLifecycle(mView.bindLifecycle()).showProgress(true, mView.onContext()).
                subscriber(new ProgressSubscriber<HonourBean>() {
                    @Override
                    protected void onLoadSuccess(HonourBean bean) {
                        mView.honoursSuc(bean, isFresh);

                    }

                    @Override
                    protected void onLoadError(String message) {

                    }
                });

    }

    /**
     * id is sent as accountId, so this queries the account passed in rather than the one stored in
     * SPUtils. month and year are put in the map without the empty check getHonours applies. Each
     * call asks for page 1 with 10 entries.
     */
    public void honoursDetail(int id, String year, String month, int type) {
        Map<String, Object> mObj = new HashMap<>();
        mObj.put("accountId", id);
        mObj.put("month", month);
        mObj.put("year", year);
        mObj.put("type", type);
        mObj.put("pageNo", 1);
        mObj.put("pageSize", 10);
        Gson gson = new Gson();
        String beanBody = gson.toJson(mObj);
        Log.e("荣誉榜(直属 辖属 明细)", beanBody);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), beanBody);
        Observable<BaseHttpResult<LevelHonourBean>> observable = Api.getDefault().honoursDetail(requestBody);
        HttpUtil.getInstance().getBuilder().create(observable).
                bindLifecycle(mView.bindLifecycle()).showProgress(true, mView.onContext()).
                subscriber(new ProgressSubscriber<LevelHonourBean>() {
                    @Override
                    protected void onLoadSuccess(LevelHonourBean bean) {
                        mView.honoursDetailSuc(bean);
                    }

                    @Override
                    protected void onLoadError(String message) {

                    }
                });
    }

}
