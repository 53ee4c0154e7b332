/*
 * Searches property listings page by page, optionally by name. getFindData posts the account id,
 * an optional buildingGroupName, the view's page number and a page size of 10 to the find
 * endpoint, with a progress dialog and lifecycle binding. On success, the list and isFresh go to
 * respondSubscribeListSuc. On failure, the message text goes to respondSubscribeListError.
 */
package com.vallerex.network.child.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.vallerex.network.child.view.InviteDistributionView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.kotlin.find.FindDataBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

public class InviteDistributionPresenter<T> extends BasePresenter<InviteDistributionView> {

    InviteDistributionView mView;

    public InviteDistributionPresenter(InviteDistributionView mView) {
        this.mView = mView;
    }

    @Override
    public void requestData() {

    }

    /**
     * 分页查询楼盘数据
     *
     * @param buildingGroupName 楼盘名称
     */
    public void getFindData(boolean isFresh, String buildingGroupName) {

        Map<String, Object> params = new HashMap<>();
        params.put("accountId", SPUtils.getAccountId());
        // A null or empty name leaves the buildingGroupName key out of the body entirely.
        if (!TextUtils.isEmpty(buildingGroupName)) {
            params.put("buildingGroupName", buildingGroupName);
        }
        params.put("pageNo", mView.pageNum());
        params.put("pageSize", 10);
        Observable<BaseHttpResult<List<FindDataBean>>> observable = Api.getDefault()
                .getFindData(Api.postJson(new Gson().toJson(params)));
        HttpUtil.getInstance().getBuilder().create(observable).showProgress(true, mView.onContext())
                .bindLifecycle(mView.bindLifecycle())
                .subscriber(new ProgressSubscriber<List<FindDataBean>>() {
                    @Override
                    protected void onLoadSuccess(List<FindDataBean> data) {
                        mView.respondSubscribeListSuc(data, isFresh);
                    }

                    @Override
                    protected void onLoadError(String msg) {
                        // The failure message is passed through to the view, whereas
                        // HeadLinePresenter only signals that an error occurred.
                        mView.respondSubscribeListError(msg);
                    }
                });
    }

}
