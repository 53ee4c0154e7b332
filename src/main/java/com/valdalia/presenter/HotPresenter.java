/*
 * Loads one page of activity items for the current city, optionally narrowed to a building group
 * and an activity type, and passes the list to the view. It shows a progress indicator and is
 * bound to the view's lifecycle.
 */
package com.valdalia.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.valdalia.view.IHotView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.app.InitApplication;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.rmd.RmdActivityItemBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;

public class HotPresenter<T> extends BasePresenter<IHotView> {
    IHotView mView;

    public HotPresenter(IHotView mView) {
        this.mView = mView;
    }

    @Override
    public void requestData() {

    }

    /**
     * @param id     楼盘的id
     */
    public void getReActivityData(String id, int typeId, boolean isPagerSum) {
        // Sends cityId as a string, and adds buildingGroupId only for a non-empty id and typeId
        // only when it is nonzero. Example: id "" and typeId 0 leave just cityId, pageNo and
        // pageSize 10.
        Map<String, Object> map = new HashMap<>();
        map.put("cityId", "" + InitApplication.cityId);
        if (!TextUtils.isEmpty(id))
            map.put("buildingGroupId", id);
        if (typeId != 0)
            map.put("typeId", typeId);
        map.put("pageNo", mView.pageNum());
        map.put("pageSize", 10);
        String json = new Gson().toJson(map);
        Log.e("请求活动json", json);
        Observable<BaseHttpResult<List<RmdActivityItemBean>>> observable = Api.getDefault()
                .getReActivityData(Api.postJson(json));

        HttpUtil.getInstance().getBuilder().create(observable)
                .showProgress(true, mView.onContext())
                .bindLifecycle(mView.bindLifecycle())
                .subscriber(new ProgressSubscriber<List<RmdActivityItemBean>>() {
                    @Override
                    protected void onLoadSuccess(List<RmdActivityItemBean> rmdActivityItemBeans) {
                        // isPagerSum comes from the caller and is passed back unchanged; on
                        // failure the view gets no call.
                        mView.requestHotSuc(rmdActivityItemBeans,isPagerSum);
                    }

                    @Override
                    protected void onLoadError(String msg) {

                    }
                });


    }
}
