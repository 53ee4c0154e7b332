/*
 * Sends recharge and withdrawal requests for an IReChangeView, with the JSON body supplied by the
 * caller rather than built here. A recharge answers with an Integer that is handed to a
 * DialogDateSignPay, and that dialog's pay-success callback tells the view. A withdrawal tells the
 * view directly and shows a toast. Neither method reports failures to the view.
 */
package com.zalvizo.mvp.presenter;

import com.zalvizo.dialog.DialogDateSignPay;
import com.zalvizo.mvp.view.IReChangeView;

import io.reactivex.Observable;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.ToastUtils;

public class ReChangePresenter<T> extends BasePresenter<IReChangeView> {

    private final IReChangeView mReChangeView;

    public ReChangePresenter(IReChangeView mReChangeView) {
        this.mReChangeView = mReChangeView;
    }

    @Override
    public void requestData() {
    }

    /**
     * The JSON is posted unchanged; this presenter adds no account or token fields of its own.
     */
    public void reChangeMoney(String json) {
        Observable<BaseHttpResult<Integer>> objectObservable = Api.getDefault()
                .recharge(Api.postJson(json));
        HttpUtil.getInstance().getBuilder()
                .create(objectObservable)
                .showProgress(true, mReChangeView.onContext())
                .subscriber(new ProgressSubscriber<Integer>() {

                    @Override
                    protected void onLoadSuccess(Integer o) {
                        // The Integer returned by recharge becomes the dialog's second constructor
                        // argument, with a fixed 1 as the third; the view hears of success only
                        // through the listener set next.
                        DialogDateSignPay dialogDateSignPay = new DialogDateSignPay(mReChangeView.onContext(), o, 1);
                        dialogDateSignPay.setOnDialogIshPayListener(new DialogDateSignPay.OnDialogIshPayListener() {
                            @Override
                            public void onPaySuccess() {
                                mReChangeView.onZfbReSuccess();
                            }

                            @Override
                            public void onPayCancel() {
                            }
                        });
                    }

                    @Override
                    protected void onLoadError(String message) {
                    }
                });
    }

    /**
     * Posts the caller's JSON to zfbWithdraw and, unlike reChangeMoney, binds the request to the
     * view lifecycle.
     */
    public void zfgReChange(String json) {
        Observable<BaseHttpResult<Object>> objectObservable = Api.getDefault()
                .zfbWithdraw(Api.postJson(json));
        HttpUtil.getInstance().getBuilder()
                .create(objectObservable)
                .showProgress(true, mReChangeView.onContext())
                .bindLifecycle(mReChangeView.bindLifecycle())
                .subscriber(new ProgressSubscriber<Object>() {

                    @Override
                    protected void onLoadSuccess(Object o) {
                        mReChangeView.onZfbReSuccess();
                        // The toast text means "withdrawal succeeded" and is shown after the view
                        // callback.
                        ToastUtils.showShortToast("提现成功");
                    }

                    @Override
                    protected void onLoadError(String message) {
                    }
                });
    }
}
