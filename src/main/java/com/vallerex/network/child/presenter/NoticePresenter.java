/*
 * Fetches the message counts for the signed-in account when requestData is called and passes them
 * to NoticeView.noticeNumSuc. The body holds only the account id from SPUtils. The call is tied to
 * the view's lifecycle, shows no progress indicator and does not report failures to the view.
 */
package com.vallerex.network.child.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.vallerex.network.child.view.NoticeView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.kotlin.chat.MessageNumBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NoticePresenter<T> extends BasePresenter<NoticeView> {
    NoticeView mView;


    public NoticePresenter(NoticeView view) {
        mView = view;
    }

    @Override
    public void requestData() {
        // The work happens in requestData itself, so whatever calls requestData triggers a fresh
        // count request each time.
        Map<String, Object> mObj = new HashMap<>();
        mObj.put("accountId", SPUtils.getAccountId());
        Gson gson = new Gson();
        String beanBody = gson.toJson(mObj);
        Log.e("获取消息数据", "json==" + beanBody);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), beanBody);
        Observable<BaseHttpResult<MessageNumBean>> messageNum = Api.getDefault().getMessageNum(requestBody);
        HttpUtil.getInstance().getBuilder().create(messageNum).
                bindLifecycle(mView.bindLifecycle()).showProgress(false, mView.onContext()).
                subscriber(new ProgressSubscriber<MessageNumBean>() {
                    @Override
                    protected void onLoadSuccess(MessageNumBean bean) {
                        mView.noticeNumSuc(bean);
                    }

                    @Override
                    protected void onLoadError(String message) {

                    }
                });
    }
}
