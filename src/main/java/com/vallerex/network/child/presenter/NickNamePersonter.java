/*
 * Sends profile fields for the signed-in account to the user-update endpoint and calls
 * NickNameView.updateSuc when the server accepts them.
 */
package com.vallerex.network.child.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.vallerex.network.child.view.NickNameView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NickNamePersonter<T> extends BasePresenter<NickNameView> {
    NickNameView mView;

    public NickNamePersonter(NickNameView view) {
        mView = view;
    }

    @Override
    public void requestData() {

    }

    /**
     * Only non-empty arguments are added, so a caller can send one field, such as the real name
     * alone, and leave the others out of the request. With all three empty, the body holds just
     * accountId and loginToken.
     */
    public void certification(String realName, String wx, String wxCode) {
        Map<String, Object> mObj = new HashMap<>();
        mObj.put("accountId", SPUtils.getAccountId());
        mObj.put("loginToken", SPUtils.getLoginToKen());
        if (!TextUtils.isEmpty(realName))
            mObj.put("userName", realName);
        if (!TextUtils.isEmpty(wx))
            mObj.put("weixin", wx);
        if (!TextUtils.isEmpty(wxCode))
            mObj.put("wxCode", wxCode);

        Gson gson = new Gson();
        String beanBody = gson.toJson(mObj);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), beanBody);
        Observable<BaseHttpResult> observable = Api.getDefault().updateUser(requestBody);
        // Success calls updateSuc without reading the response, and errors are not passed to the
        // view.
        HttpUtil.getInstance().getBuilder().create(observable)
                .bindLifecycle(mView.bindLifecycle()).showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber() {
                    @Override
                    protected void onLoadSuccess(Object bean) {
                        mView.updateSuc();
                    }

                    @Override
                    protected void onLoadError(String message) {

                    }
                });
    }
}
