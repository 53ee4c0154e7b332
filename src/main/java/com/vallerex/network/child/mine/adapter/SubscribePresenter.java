/*
 * Loads one page of the current account's booking list and reports the result to the view.
 * getBookingList builds a JSON body from the stored account id, the view's current page number and
 * a fixed page size of 10. It posts this through the shared API client, bound to the view's
 * lifecycle, and passes either the list or the error code back to the view.
 */
package com.vallerex.network.child.mine.adapter;

import com.google.gson.Gson;
import com.vallerex.network.child.view.SubscribeView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.kotlin.home.CollectBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

public class SubscribePresenter<T> extends BasePresenter<SubscribeView> {

    SubscribeView mView;

    public SubscribePresenter(SubscribeView view) {
        this.mView = view;
    }

    @Override
    public void requestData() {

    }

    public void getBookingList(final boolean isFresh) {
        String accountId = SPUtils.getAccountId();
        Map map = new HashMap();
        map.put("accountId", accountId);
        map.put("pageNo", mView.pageNum());
        map.put("pageSize", 10);
        Observable<BaseHttpResult<List<CollectBean>>> collectlist = Api.getDefault().getBookingList(Api.postJson(new Gson().toJson(map)));
        HttpUtil.getInstance().getBuilder().create(collectlist).bindLifecycle(mView.bindLifecycle()).subscriber(new ProgressSubscriber<List<CollectBean>>() {
            @Override
            protected void onLoadSuccess(List<CollectBean> collectBeans) {
                // isFresh is handed back unchanged along with the list.
                mView.respondSubscribeListSuc(collectBeans,isFresh);
            }

            @Override
            protected void onLoadError(String retCode) {
                mView.respondSubscribeListError(retCode);
            }
        });
    }
}
