/*
 * Loads the current account's favourited headline items one page at a time. getFavoritesNewsList
 * posts the account id, the view's page number, a page size of 10 and targetType 2 to the
 * favourites news endpoint. On success, the list and the caller's isFresh flag go to
 * respondHeadLineListSuc. On failure, the view's onLoadError is called. The subscription is bound
 * to the view's lifecycle and shows no progress dialog.
 */
package com.vallerex.network.child.presenter;

import com.google.gson.Gson;
import com.vallerex.network.child.view.IHeadLineView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.rmd.RmdHeadItemBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

public class HeadLinePresenter<T> extends BasePresenter<IHeadLineView> {

    IHeadLineView mView;

    public HeadLinePresenter(IHeadLineView mView) {
        this.mView = mView;
    }

    @Override
    public void requestData() {

    }

    /**
     * 头条列表
     */
    public void getFavoritesNewsList(boolean isFresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", SPUtils.getAccountId());
        params.put("pageNo", mView.pageNum());
        params.put("pageSize", 10);
        // This request uses targetType 2. HousePresenter sends targetType 1 to the related
        // favourites list endpoint.
        params.put("targetType", 2);
        Observable<BaseHttpResult<List<RmdHeadItemBean>>> observable = Api.getDefault()
                .getFavoritesNewsList(Api.postJson(new Gson().toJson(params)));
        HttpUtil.getInstance().getBuilder().create(observable).bindLifecycle(mView.bindLifecycle())
                .subscriber(new ProgressSubscriber<List<RmdHeadItemBean>>() {
                    @Override
                    protected void onLoadSuccess(List<RmdHeadItemBean> data) {
                        mView.respondHeadLineListSuc(data, isFresh);
                    }

                    @Override
                    protected void onLoadError(String msg) {
                        // The error message is dropped. The view is only told that the load
                        // failed.
                        mView.onLoadError();
                    }
                });
    }

}
