/*
 * Loads the sales user type options for the add member screen and submits a new member record.
 * requestData fetches the options with the fixed code "saleUserType" and gives the PersonBean list
 * to personListSuc. insertMember posts a JSON body built by the caller and calls insertMemberSuc
 * on success. Both requests are bound to the view's lifecycle and show progress on the view's
 * context.
 */
package com.vallerex.network.child.presenter;

import com.google.gson.Gson;
import com.vallerex.network.child.view.IAddPersonnelView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.home.PersonBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddPersonnelPresenter<T> extends BasePresenter<IAddPersonnelView> {

    /**
     * The constructor stores the view used for lifecycle binding, context and result callbacks.
     * requestData and insertMember both need it to be set.
     */
    IAddPersonnelView mView;

    public AddPersonnelPresenter(IAddPersonnelView mView) {
        this.mView = mView;
    }

    @Override
    public void requestData() {
        // This map holds only String values, so Gson writes {"code":"saleUserType"}. The options
        // come from getBaseList, not from the level list endpoint that the client screen uses.
        Map<String, String> map = new HashMap<>();
        map.put("code", "saleUserType");
        String json = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        io.reactivex.Observable<BaseHttpResult<List<PersonBean>>> observable = Api.getDefault().getBaseList(requestBody);
        HttpUtil.getInstance()
                .getBuilder()
                .create(observable)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber<List<PersonBean>>() {
                    @Override
                    protected void onLoadSuccess(List<PersonBean> personBeans) {
                        mView.personListSuc(personBeans);
                    }

                    @Override
                    protected void onLoadError(String err) {
                    }
                });
    }

    /*
     * 新增成员
     * */
    public void insertMember(String json) {
        // The JSON is sent as given, so the caller is responsible for the member fields. The raw
        // ProgressSubscriber ignores the response body and signals only completion.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult> observable = Api.getDefault().insertMember(requestBody);
        HttpUtil.getInstance()
                .getBuilder()
                .create(observable)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber() {
                    @Override
                    protected void onLoadSuccess(Object levelBean) {
                        mView.insertMemberSuc();
                    }

                    @Override
                    protected void onLoadError(String err) {
                    }
                });

    }
}
