/*
 * Sends one follow-up record for a house or a customer. uploadFollowRecords puts the account, a
 * fixed content type, the log type and whichever text, picture or voice fields are non-empty into
 * a map, then serialises it with Gson and posts it. Whether customerKey is empty chooses both the
 * key used for id and the endpoint. A successful post is reported through uploadFollowSuc.
 */
package com.taltanor.mvp.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.taltanor.mvp.view.FollowCustomerView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

public class FollowCustomerPresenter<T> extends BasePresenter<FollowCustomerView> {
    FollowCustomerView mView;

    public FollowCustomerPresenter(FollowCustomerView mView) {
        this.mView = mView;
    }

    @Override
    public void requestData() {

    }


    /**
     * id is sent as houseId when customerKey is null or empty and as customerId otherwise;
     * customerKey itself is never added to the body.
     */
    public void uploadFollowRecords(int id, int logType, String
            content, String picPath, String voicePath, String times, String customerKey) {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("contentType", "1");
        map.put("logType", logType);

        if (!TextUtils.isEmpty(content)) {
            map.put("content", content);
        }
        if (!TextUtils.isEmpty(picPath)) {
            map.put("picPath", picPath);
        }
        // times is sent only together with a voice path, so a duration without voicePath is
        // dropped.
        if (!TextUtils.isEmpty(voicePath)) {
            map.put("voicePath", voicePath);
            map.put("times", times);
        }
        Observable<BaseHttpResult> call =null;
        // Example: id 7 with customerKey "" posts "houseId":7 to uploadFollowRecords, while
        // customerKey "abc" posts "customerId":7 to uploadFollowRecords1.
        if (TextUtils.isEmpty(customerKey)) {
            map.put("houseId", id);
            Log.i("SSSS", "json==" + new Gson().toJson(map));
            call = Api.getDefault().uploadFollowRecords(Api.postJson(new Gson().toJson(map)));

        }else {
            map.put("customerId", id);
            Log.i("SSSS", "json==" + new Gson().toJson(map));
            call = Api.getDefault().uploadFollowRecords1(Api.postJson(new Gson().toJson(map)));

        }

        HttpUtil.getInstance().getBuilder()
                .create(call)
                .bindLifecycle(mView.bindLifecycle())
                .subscriber(new ProgressSubscriber() {
                    @Override
                    protected void onLoadSuccess(Object data) {
                      // The view learns only that the upload succeeded; no response data is passed
                      // on.
                      mView.uploadFollowSuc();
                    }

                    @Override
                    protected void onLoadError(String msg) {

                    }
                });
    }
}
