/*
 * Builds a paged coupon-list request for the signed-in account, posts it through the shared HTTP
 * builder and hands the result back to CouponView. The view supplies the page number, lifecycle
 * binding and context. getMyCouponList turns a tab index into filter flags. Its isFresh flag
 * passes through untouched, so the view decides whether to replace or append the list.
 */
package com.vallerex.network.child.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.vallerex.network.child.view.CouponView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.CouponBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CouponPresenter<T> extends BasePresenter<CouponView> {

    /**
     * Set only in the constructor; the request and both callbacks read the view through this
     * field.
     */
    CouponView mView;

    public CouponPresenter(CouponView vView) {
        mView = vView;
    }

    @Override
    public void requestData() {

    }

    /* 获取我的代金券列表
   * @used: true 已使用，false 未使用，null 全部
   * @expire: true 已过期，null 全部
   * */
    public void getMyCouponList(int type, boolean isFresh) {
        // Account id and login token are read from SPUtils on every call, so each page uses
        // whatever is stored at that moment.
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("loginToken", SPUtils.getLoginToKen());
        // Tab index mapping: 0 sends no filter, 1 sends used=false, 2 sends used=true, 3 sends
        // expire=true; any other value also sends no filter flag.
        switch (type) {
            case 0:

                break;
            case 1:
                map.put("used", false);
                break;
            case 2:
                map.put("used", true);
                break;
            case 3:
                map.put("expire", true);
                break;
        }
        // The view owns the page counter; the presenter always asks for 10 items per page.
        map.put("pageNo", mView.pageNum());
        map.put("pageSize", 10);
        // The body is serialized before the log copy is made, so removing the token from logMap
        // cannot change what is sent.
        String jsonString = new Gson().toJson(map);
        // 日志中不输出登录令牌
        Map<String, Object> logMap = new HashMap<>(map);
        logMap.remove("loginToken");
        Log.e("获取我的全部优惠券", new Gson().toJson(logMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonString);
        Observable<BaseHttpResult<List<CouponBean>>> observable = Api.getDefault().getMyCouponList(body);
        // The request is tied to the view's lifecycle and shows a progress indicator in the view's
        // context while it runs.
        HttpUtil.getInstance()
                .getBuilder()
                .create(observable)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber<List<CouponBean>>() {
                    @Override
                    protected void onLoadSuccess(List<CouponBean> data) {
                        mView.onCouponListSuc(data, isFresh);
                    }

                    @Override
                    protected void onLoadError(String errorMsg) {
                        // The error text is dropped; the view only learns that loading failed.
                        mView.onLoadError();
                    }
                });
    }
}
