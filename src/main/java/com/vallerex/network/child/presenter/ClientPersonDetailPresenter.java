/*
 * Loads paged customer details for one id and reports success or failure to
 * IClientPersonDetailDetailView. The request body is built directly as an OkHttp RequestBody with
 * a JSON media type, and the call is tied to the view's lifecycle with a progress indicator.
 */
package com.vallerex.network.child.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.vallerex.network.child.view.IClientPersonDetailDetailView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.CustomerDetailsBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ClientPersonDetailPresenter<T> extends BasePresenter<IClientPersonDetailDetailView> {
    IClientPersonDetailDetailView mView;
    public ClientPersonDetailPresenter(IClientPersonDetailDetailView mView) {
        this.mView = mView;
    }
    @Override
    public void requestData() {



    }

    /**
     * Unlike the other requests here, no accountId is sent: only id, the view's pageNo and a fixed
     * pageSize of 10. isFresh stays local and is passed back with the result.
     */
    public void getCustomerDetails(int id, final boolean isFresh) {
        Map<String, Object> values = new HashMap<>();
        values.put("id", id);
        values.put("pageNo", mView.pageNum());
        values.put("pageSize", 10);
        Gson gson = new Gson();
        String json = gson.toJson(values);
        Log.e("获取用户详情", json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult<CustomerDetailsBean>> mObservable = Api.getDefault().getCustomerDetails(body);
        HttpUtil.getInstance().getBuilder()
                .create(mObservable)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber<CustomerDetailsBean>() {
                    @Override
                    protected void onLoadSuccess(CustomerDetailsBean result) {
                        mView.customerDetailsSuc(result,isFresh);

                    }
                    // Failure is forwarded through customerDetailsError, which takes no arguments,
                    // so the server message in msg does not reach the view.
                    @Override
                    protected void onLoadError(String msg) {
                        mView.customerDetailsError();
                    }
                });
    }

}
