/*
 * Queries the current account's customer list one page at a time, filtered by platform and
 * optionally by user name. getCustomerList builds the request map and logs its JSON. It then sends
 * the JSON as a UTF-8 body, with a progress dialog on the view's context and lifecycle binding. On
 * success, the list and isFresh go to customerList; on failure, the view's onLoadError is called.
 */
package com.vallerex.network.child.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.vallerex.network.child.view.IClientPrivateView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.PrivateWorkStaffBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.view.ScrolledRecycleView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class IClientPrivatePresenter<T> extends BasePresenter<IClientPrivateView> {

    private final IClientPrivateView mView;
    private ScrolledRecycleView homeRecycleView;

    public IClientPrivatePresenter(IClientPrivateView mView) {
        this.mView = mView;
    }

    @Override
    public void requestData() {

    }

    //查询公客&私客数据
    public void getCustomerList(String userName, boolean isFresh, String platform) {
        Map<String, Object> parm = new HashMap<>();
        parm.put("accountId", SPUtils.getAccountId());
        parm.put("platform", platform);
        // Page number and size are sent as strings here, unlike the numeric values in most sibling
        // presenters. For example, page 3 is sent as "3".
        parm.put("pageNo", mView.pageNum() + "");
        parm.put("pageSize", "10");
        // TextUtils.isEmpty is true for both null and "". In either case the username key is left
        // out of the body.
        if (!TextUtils.isEmpty(userName)) {
            parm.put("username", userName);
        }
        String parms = new Gson().toJson(parm);
        Log.e("获取公客私客数据", parms);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), parms);
        Observable<BaseHttpResult<List<PrivateWorkStaffBean>>> observable = Api.getDefault().customerList(body);
        HttpUtil.getInstance().getBuilder().create(observable).bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext()).subscriber(new ProgressSubscriber<List<PrivateWorkStaffBean>>() {
            @Override
            protected void onLoadSuccess(List<PrivateWorkStaffBean> data) {
                mView.customerList(data, isFresh);
            }

            @Override
            protected void onLoadError(String msg) {
                mView.onLoadError();
            }
        });
    }


}
