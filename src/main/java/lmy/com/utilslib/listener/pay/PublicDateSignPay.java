/*
 * Decides whether an order is paid from the account balance or by another method, and for balance
 * runs a password dialog followed by a server call. checkBalancePay fetches the balance; if a pay
 * password is set and the balance covers getBondMoney it opens the password dialog, if the balance
 * is short it offers other payment, and if no password is set it reports PAY_OTHER at once. After
 * the password is typed, a set OnPublicBalanceListener sends it to place a balance order directly;
 * otherwise it is only verified and PAY_BALANCE is reported. setOnPublicDateSignPayListener must
 * be called before checkBalancePay, which otherwise does nothing.
 */
package lmy.com.utilslib.listener.pay;

import android.content.Context;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.wallet.BalancBean;
import lmy.com.utilslib.dialog.DialogInputPwd;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.MD5Util;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.view.dialog.DialogHint;

/**
 * 类的介绍：余额付款
 */
public class PublicDateSignPay {

    /**
     * Codes handed to saveDataPay: PAY_BALANCE when the password checked out for a balance
     * payment, PAY_OTHER when another payment method should be used.
     */
    private final static int PAY_BALANCE = 1, PAY_OTHER = 2;

    /**
     * Required; supplies the Context for dialogs and progress, the amount to compare, and receives
     * the chosen pay type.
     */
    private OnPublicDateSignPayListener mListener;
    /**
     * Optional; when set, a typed password places the balance order here instead of only being
     * verified.
     */
    private OnPublicBalanceListener mOnPublicBalanceListener;

    /**
     * 检查余额是否充足
     */
    public void checkBalancePay() {
        // Returns silently with no request and no callback.
        if (mListener == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("accountId", SPUtils.getAccountId());
        params.put("loginToken", SPUtils.getLoginToKen());
        // The account id and login token are serialized to JSON and wrapped by Api.postJson as the
        // request body.
        Observable<BaseHttpResult<BalancBean>> observable = Api.getDefault().getBalance(Api.postJson(new Gson().toJson(params)));
        HttpUtil.getInstance().getBuilder().create(observable)
                .showProgress(true, mListener.context())
                .subscriber(new ProgressSubscriber<BalancBean>() {
                    @Override
                    protected void onLoadSuccess(BalancBean data) {

                        // Only a pwSet of 1 leads to the balance path; any other value reports
                        // PAY_OTHER.
                        if (data.getPwSet() == 1) {
                            // Equal amounts pass, e.g. balance 50.0 and bond 50.0 opens the
                            // password dialog, while 49.99 shows the shortfall dialog.
                            if (data.getBalance() >= mListener.getBondMoney())
                                checkPayPwd();
                            else {
                                dialogPaySelect();
                            }
                        } else {
                            mListener.saveDataPay(PAY_OTHER);
                        }
                    }

                    // Errors are not forwarded, so the caller gets no callback when the balance
                    // request fails.
                    @Override
                    protected void onLoadError(String msg) {

                    }
                });
    }

    //余额不足时弹框提示其他付款
    private void dialogPaySelect() {
        // Only the OK button continues, reporting PAY_OTHER; closing the dialog any other way ends
        // the flow with no callback.
        new DialogHint(mListener.context())
                .setContent("支付余额不足，是否继续支付？")
                .setOk(new DialogHint.OnDialogHitOkListener() {
                    @Override
                    public void onOk() {
                        mListener.saveDataPay(PAY_OTHER);
                    }
                });
    }


    //输入支付密码
    private void checkPayPwd() {
        new DialogInputPwd(mListener.context())
                .setOnDialogEdTextListener(new DialogInputPwd.OnDialogEdTextListener() {
                    @Override
                    public void onInput(String input) {

                        // The presence of the balance listener decides whether the password places
                        // the order or is only verified.
                        if (mOnPublicBalanceListener != null) {
                            balanceOrder(input);
                        } else {
                            checkPwd(input);
                        }
                    }

                    @Override
                    public void onOtherPay() {
                        // The user chose another payment method from inside the password dialog.
                        mListener.saveDataPay(PAY_OTHER);
                    }
                });
    }

    //余额下单
    private void balanceOrder(String pwd) {
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", SPUtils.getAccountId());
        params.put("loginToken", SPUtils.getLoginToKen());
        // The password is sent hashed with MD5Util, as checkPwd also does.
        params.put("password", MD5Util.encrypt(pwd));
        // Both ints are sent as strings, e.g. 3 becomes "3".
        params.put("goodsType", mOnPublicBalanceListener.getPayType() + "");//商品类型
        params.put("goodsId", mOnPublicBalanceListener.getMediaId() + "");//商品id
        Observable<BaseHttpResult<Object>> observable = Api.getDefault().balanceOrder(Api.postJson(new Gson().toJson(params)));
        HttpUtil.getInstance().getBuilder().create(observable)
                .showProgress(true, mListener.context())
                .subscriber(new ProgressSubscriber<Object>() {
                    @Override
                    protected void onLoadSuccess(Object data) {

                        // Success is reported only to the balance listener; saveDataPay is not
                        // called on this path.
                        mOnPublicBalanceListener.onBalancePaySuccess();
                    }

                    @Override
                    protected void onLoadError(String msg) {

                    }
                });
    }

    //检查密码
    private void checkPwd(String pwd) {
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", SPUtils.getAccountId());
        params.put("loginToken", SPUtils.getLoginToKen());
        params.put("password", MD5Util.encrypt(pwd));
        Observable<BaseHttpResult<Object>> observable = Api.getDefault().verifyPwd(Api.postJson(new Gson().toJson(params)));
        HttpUtil.getInstance().getBuilder().create(observable)
                .showProgress(true, mListener.context())
                .subscriber(new ProgressSubscriber<Object>() {
                    @Override
                    protected void onLoadSuccess(Object data) {

                        // Only a verified password reports PAY_BALANCE; the caller then carries
                        // out the payment itself.
                        mListener.saveDataPay(PAY_BALANCE);
                    }

                    @Override
                    protected void onLoadError(String msg) {

                    }
                });
    }

    public void setOnPublicDateSignPayListener(OnPublicDateSignPayListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Must be set before the password is typed for the order path to be taken.
     */
    public void setOnPublicBalanceListener(OnPublicBalanceListener mOnPublicBalanceListener) {
        this.mOnPublicBalanceListener = mOnPublicBalanceListener;
    }

    public interface OnPublicDateSignPayListener {

        Context context();

        double getBondMoney();

        void saveDataPay(int payType);
    }

    public interface OnPublicBalanceListener {

        int getPayType();

        int getMediaId();

        void onBalancePaySuccess();
    }
}
