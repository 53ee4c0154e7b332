/*
 * Presenter that posts a request body to the find-data endpoint and passes the returned
 * FindDataBean list to the view. requestHouseData is the only method here that sends a request.
 */
package com.vallerex.network.child.popwidow;

import com.vallerex.network.child.view.IntentHouseListView;

import io.reactivex.Observable;

import java.util.List;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.kotlin.find.FindDataBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;

import okhttp3.RequestBody;

public class IntentHouseListPresenter<T> extends BasePresenter<IntentHouseListView> {
    IntentHouseListView mView;

    public IntentHouseListPresenter(IntentHouseListView view) {
        this.mView = view;
    }


    @Override
    public void requestData() {

    }

    public void requestHouseData(RequestBody body) {
        Observable<BaseHttpResult<List<FindDataBean>>> observable = Api.getDefault().getFindData(body);
        // Shows a progress indicator with the view's context and binds the subscription to the
        // view's lifecycle.
        HttpUtil.getInstance().getBuilder().create(observable).showProgress(true, mView.onContext()).bindLifecycle(
                mView.bindLifecycle()).subscriber(new ProgressSubscriber<List<FindDataBean>>() {
            @Override
            protected void onLoadSuccess(List<FindDataBean> t) {
                // The list from a successful response goes straight to the view.
                mView.findDataSuccess(t);
            }

            @Override
            protected void onLoadError(String msg) {

            }
        });
    }

}
