/*
 * Lets the user pick a recharge product from a horizontal list and pay for it. The presenter loads
 * products into the adapter with the first one preselected. A tap on recharge fetches balance and
 * coupon values, which build a PaymentTypeDialog carrying the chosen product id and price. Balance
 * and coupon payments first ask for a string through DialogInputPwd and then call the presenter's
 * order methods, while Alipay and WeChat go straight to reChangeMoney with a channel code.
 * orderSuc and orderError open PayOverActivity, and a failure screen that returns RESULT_OK
 * rebuilds the payment dialog from stored values.
 */
package com.zalvizo.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.zalvizo.R;
import com.zalvizo.R2;
import com.zalvizo.adapter.PrepaidProductAdapter;
import com.zalvizo.mvp.presenter.PrepaidProductPresenter;
import com.zalvizo.mvp.view.PrepaidProductView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.BalanceOBean;
import lmy.com.utilslib.bean.child.GoodsBean;
import lmy.com.utilslib.bean.child.ServiceBean;
import lmy.com.utilslib.dialog.DialogInputPwd;
import lmy.com.utilslib.dialog.PaymentTypeDialog;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.CommonManger;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.utils.Utils;

@Route(path = "/walletHousing/prepaid")
public class PrepaidProductActivity extends BaseMvpTitleActivity<PrepaidProductView, PrepaidProductPresenter<PrepaidProductView>> implements PrepaidProductView {

    private ImmersionBar immersionBar;

    @BindView(R2.id.product_recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.product_con_bg)
    ConstraintLayout constraintLayout;
    @BindView(R2.id.product_con_bot_bg)
    LinearLayout botLy;
    @BindView(R2.id.product_cue_words_first)
    TextView cueWordsFirst;
    @BindView(R2.id.product_invite_tv)
    TextView productInvite;
    @BindView(R2.id.product_recharge_tv)
    TextView rechargeTv;

    PrepaidProductAdapter prepaidProductAdapter;
    DialogInputPwd dialogInputPwd;

    PaymentTypeDialog paymentTypeDialog;

    /**
     * -1 means no product is selected, and recharge() refuses to continue while it holds that
     * value. It is set together with pPrice, either from the first loaded product or from a tapped
     * item.
     */
    int pId = -1;
    /**
     * Promotion price of the selected product, passed to the payment dialog.
     */
    int pPrice;

    @Override
    protected PrepaidProductPresenter<PrepaidProductView> createPresent() {
        return new PrepaidProductPresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.wallet_prepaid_product_activity;
    }

    @Override
    public void onLoadError() {

    }

    @Override
    protected void initData() {
        rechargeTv.setEnabled(true);
        // Products scroll sideways. The adapter starts empty and is filled by getMemberGoodsSuc()
        // once getMemberGoods() answers.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        prepaidProductAdapter = new PrepaidProductAdapter(null);
        recyclerView.setAdapter(prepaidProductAdapter);
        mPresent.getMemberGoods();

        ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
        // Scales the header to a 750:300 width-to-height ratio. Multiplying before dividing keeps
        // integer precision, since 300 / 750 alone is 0. For a 1080 px wide screen: 300 * 1080 /
        // 750 = 432.
        int newHeight = 300 * Utils.getScreenWidth() / 750;
        layoutParams.height = newHeight;
        constraintLayout.setLayoutParams(layoutParams);

        // Copies the current constraints so that only the two top margins below change when the
        // set is applied.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);
        // Both margins keep their place relative to a 300-unit-tall design. With height 432: 56 *
        // 432 / 300 = 80 and 210 * 432 / 300 = 302 after integer truncation.
        int distance_first = 56 * newHeight / 300;
        int distance_invite = 210 * newHeight / 300;
        constraintSet.connect(cueWordsFirst.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, distance_first);
        constraintSet.connect(productInvite.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, distance_invite);
        constraintSet.applyTo(constraintLayout);

        prepaidProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection is single: the tapped item is marked, every other item is unmarked,
                // and the whole list redraws so the old highlight disappears.
                List<GoodsBean.MemberList> list = prepaidProductAdapter.getData();
                pId = list.get(position).getId();
                pPrice = list.get(position).getPromotioMoney();
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        prepaidProductAdapter.getData().get(position).setSelect(true);
                    } else {
                        prepaidProductAdapter.getData().get(i).setSelect(false);
                    }
                }
                prepaidProductAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
        setTitleText("充值产品");
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }


    @Override
    public void getMemberGoodsSuc(List<GoodsBean.MemberList> list) {
        // The first product is preselected so recharge works without a tap. A null or empty list
        // leaves pId and pPrice unchanged.
        if (list != null && list.size() > 0) {
            pId = list.get(0).getId();
            pPrice = list.get(0).getPromotioMoney();
            list.get(0).setSelect(true);
        }
        // The adapter receives the same list objects, so the select flag set above shows up on the
        // first draw.
        prepaidProductAdapter.setNewData(list);
    }


    @Override
    public void getById(BalanceOBean balanceOBean) {
        // Re-enables the button that recharge() disabled, even when no balance data came back.
        rechargeTv.setEnabled(true);
        if (balanceOBean != null) {
            // Saved under "balance" and "coupon". onActivityResult() rebuilds the dialog from
            // SPUtils.getBalance() and getCoupon() instead of fetching again.
            SPUtils.putString("balance", balanceOBean.getBalance());
            SPUtils.putString("coupon", balanceOBean.getCoupon());
            // The dialog takes pId and pPrice as they are at this moment. Its callbacks hand back
            // an id and price, and those are the values used for the order.
            paymentTypeDialog = new PaymentTypeDialog(mContext, balanceOBean.getBalance(), balanceOBean.getCoupon(), pId, pPrice);
            // The same listener wiring is repeated in onActivityResult(). Both copies must change
            // together so a retry pays the same way.
            paymentTypeDialog.setPayListener(new PaymentTypeDialog.OnPayListener() {
                @Override
                public void balancePay(int id, int price) {
                    pay(0, id, price);
                }

                @Override
                public void couponPay(int id, int price) {
                    pay(1, id, price);
                }

                @Override
                public void alipayPay(int id, int price) {
                    // External payment skips the input step and goes straight to the presenter
                    // with a channel code of "zfb" or "weChat".
                    mPresent.reChangeMoney(id, price, "zfb");
                }

                @Override
                public void weChatPay(int id, int price) {
                    mPresent.reChangeMoney(id, price, "weChat");
                }
            });
        }
    }

    /**
     * tag selects the order call made after input: 0 for balance, 1 for coupon, and any other
     * value does nothing. id and price are captured by the listener for use when the input
     * arrives.
     */
    private void pay(int tag, int id, int price) {
        dialogInputPwd = new DialogInputPwd(mContext);
        dialogInputPwd.gonOtherPay();
        dialogInputPwd.setOnDialogEdTextListener(new DialogInputPwd.OnDialogEdTextListener() {
            @Override
            public void onInput(String str) {
                // The payment-type dialog is closed only once input has arrived, and only if one
                // was built.
                if (paymentTypeDialog != null) {
                    paymentTypeDialog.dismiss();
                }
                switch (tag) {
                    case 0:
                        mPresent.balanceOrders(id, str, price);
                        break;
                    case 1:
                        mPresent.couponOrder(id, str, price);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onOtherPay() {

            }
        });
    }

    @Override
    public void getByIdEror() {
        rechargeTv.setEnabled(true);
    }

    @Override
    public void orderSuc(int tag) {
        Bundle bundle = new Bundle();
        // The int passed in is sent as the "price" extra, and tag "1" makes PayOverActivity show
        // its success state.
        bundle.putString("price", tag + "");
        bundle.putString("tag", "1");
        startNextActivity(bundle, PayOverActivity.class);
    }

    @Override
    public void orderError(int tag) {
        Bundle bundle = new Bundle();
        bundle.putString("price", tag + "");
        bundle.putString("tag", "2");
        // Tag "2" gives the failure state. Request code 6003 is what onActivityResult() checks
        // before offering payment again.
        startNextActivity(bundle, PayOverActivity.class, 6003);
    }

    @OnClick(R2.id.product_recharge_tv)
    public void recharge() {
        // While a balance request is pending the button stays disabled, so repeated taps cannot
        // start parallel requests. getById() or getByIdEror() turns it back on.
        if (pId == -1) {
            ToastUtils.showShortToast("请选择产品");
        } else {
            rechargeTv.setEnabled(false);
            mPresent.getBalances();
        }
    }

    @OnClick(R2.id.wallet_customer_service_tv)
    public void getConnectService() {
        // The request body is a JSON object with the account id and the first page of ten results.
        Map<String, String> map = new HashMap<>();
        map.put("id", SPUtils.getAccountId());
        map.put("pageNo", "1");
        map.put("pageSize", "10");
        String stringJson = new Gson().toJson(map);
        Observable<BaseHttpResult<ServiceBean>> call = Api.getDefault().getConnectService(Api.postJson(stringJson));
        HttpUtil.getInstance().getBuilder().create(call)
                .bindLifecycle(this.<BaseHttpResult<ServiceBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .showProgress(true, mContext)
                .subscriber(new ProgressSubscriber<ServiceBean>() {
                    @Override
                    protected void onLoadSuccess(ServiceBean bean) {
                        // The group id is narrowed to int for the route extra, and CHATID is set
                        // before navigating to the chat screen.
                        int groupId = (int) bean.getGroupId();
                        CommonManger.CHATID = 3;
                        ARouter.getInstance()
                                .build("/chatHousing/index/pager")
                                .withInt("groupId", groupId)
                                .withString("title", "联系客服")
                                .withBoolean("isShow", true).navigation();
                    }

                    @Override
                    protected void onLoadError(String msg) {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the screen started with 6003 reopens payment. The rebuilt dialog
        // uses the stored balance and coupon and the current pId and pPrice.
        if (resultCode == RESULT_OK && requestCode == 6003) {
            paymentTypeDialog = new PaymentTypeDialog(mContext, SPUtils.getBalance(), SPUtils.getCoupon(), pId, pPrice);
            paymentTypeDialog.setPayListener(new PaymentTypeDialog.OnPayListener() {
                @Override
                public void balancePay(int id, int price) {
                    pay(0, id, price);
                }

                @Override
                public void couponPay(int id, int price) {
                    pay(1, id, price);
                }

                @Override
                public void alipayPay(int id, int price) {
                    mPresent.reChangeMoney(id, price, "zfb");
                }

                @Override
                public void weChatPay(int id, int price) {
                    mPresent.reChangeMoney(id, price, "weChat");
                }
            });
        }
    }

    @OnClick(R2.id.product_invite_tv)
    public void invite() {
        // Navigates to the invite screen only when Utils.isCompanyCertification returns true;
        // otherwise the click does nothing.
        if (Utils.isCompanyCertification(mContext)) {
            ARouter.getInstance()
                    .build("/child/new/invite")
                    .withString("title", "邀请好友")
                    .navigation();
        }
    }
}
