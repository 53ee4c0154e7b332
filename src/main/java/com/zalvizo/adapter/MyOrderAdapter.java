/*
 * Renders order rows with payment details and status, and lets the user recheck an unpaid row with
 * a payment query or delete it after a long-press confirmation. A status check posts the order
 * number to the ZFB or WX query endpoint, chosen by pay type. A result of 1 is reported through
 * the OrderPlan callback with the row's position. A deletion posts the account id and order id,
 * bound to the lifecycle transformer given at construction, and on success removes the row from
 * the adapter's data and redraws the list.
 */
package com.zalvizo.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.zalvizo.R;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.wallet.OrderBean;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.DateUtils;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.Utils;
import lmy.com.utilslib.view.dialog.DialogHint;

import okhttp3.RequestBody;

public class MyOrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    /**
     * Passed to bindLifecycle for the delete request only; the status query does not use it.
     */
    private final LifecycleTransformer lifecycleSubject;
    /**
     * This callback is optional, and while it is null a confirmed payment from a status query
     * triggers nothing.
     */
    OrderPlan orderPlan;

    /**
     * Notifies a change at one position with payload 1.
     */
    public void resetDate(int adapterPosition) {
        notifyItemChanged(adapterPosition, 1);
    }

    /**
     * Receives the adapter position of an order whose status query returned 1.
     */
    public interface OrderPlan {
        void oderSuc(int pos);
    }

    public MyOrderAdapter(@Nullable List<OrderBean> data, LifecycleTransformer lifecycleSubject) {
        super(R.layout.wallet_item_order, data);
        this.lifecycleSubject = lifecycleSubject;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        // The type name is read straight from the goodsTypeName field and wrapped in brackets, so
        // a type name X shows as "[X]".
        helper.setText(R.id.order_code, item.getOrderNo()).
                setText(R.id.order_pay_money, Utils.getMoneyType(item.getGoodsCost())).
                setText(R.id.order_type, "[" + item.goodsTypeName + "]").
                setText(R.id.order_name, item.getGoodsName());
        // A pay time of 0 clears the text, so a recycled row does not keep another order's pay
        // time.
        if (item.getPayTime() != 0L) {
            helper.setText(R.id.order_create_end, "支付订单时间：" + DateUtils.getStrTime(item.getPayTime()));
        } else {
            helper.setText(R.id.order_create_end, "");
        }
        // There is no else branch, so a create time of 0 leaves this text as it was before.
        if (item.getCreateTime() != 0L) {
            helper.setText(R.id.order_create_time, "创建订单时间：" + DateUtils.getStrTime(item.getCreateTime()));
        }
        // Only "WX" and "ZFB" get their own label, and every other pay type, "YE" included, is
        // shown as balance. A null pay type would throw in this string switch.
        switch (item.getPayType()) {
            case "WX":
                helper.setText(R.id.order_pay_type, "支付方式：微信");
                break;
            case "ZFB":
                helper.setText(R.id.order_pay_type, "支付方式：支付宝");
                break;
            default:
                helper.setText(R.id.order_pay_type, "支付方式：余额");
                break;
        }
        // Only status 2 counts as paid, and any other value is treated as unpaid. Paid rows hide
        // the refresh button.
        if (item.getOrderStatus() == 2) {
            helper.setText(R.id.order_status, "已支付").setTextColor(R.id.order_status, mContext.getResources().getColor(R.color.color_66C270))
                    .setGone(R.id.order_fresh, false);
            helper.itemView.setOnLongClickListener(null);
        } else {
            helper.addOnClickListener(R.id.order_fresh);
            helper.setText(R.id.order_status, "未支付").setTextColor(R.id.order_status, mContext.getResources().getColor(R.color.colorAccent));
            // Unpaid "YE" orders hide the refresh button, so only other pay types can be rechecked
            // from the row.
            if (item.getPayType().equals("YE")) {
                helper.setGone(R.id.order_fresh, false);
            } else {
                helper.setGone(R.id.order_fresh, true);
            }
            // The listener is set only on unpaid rows; paid rows clear any long-click left from
            // a recycled row.
            helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    new DialogHint(mContext).setContent("确定要删除吗？").setOk(new DialogHint.OnDialogHitOkListener() {
                        @Override
                        public void onOk() {
                            // The position is read when the user confirms, not at bind time, so it
                            // reflects any row moves since binding.
                            deleteNoPayOrder(helper.getAdapterPosition(), item.getId());
                        }
                    }).setCancel();
                    return true;
                }
            });
        }
        // This listener is set on every row. On paid rows the button is hidden, so it cannot be
        // tapped.
        helper.getView(R.id.order_fresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryStatus(item.getOrderNo(), item.getPayType(), helper.getAdapterPosition());
            }
        });
    }

    /**
     * 查询订单
     *
     * @param orderNo
     * @param payType
     */
    private void queryStatus(String orderNo, String payType, int pos) {
        // The request body is a JSON object holding only the order number, for example {"orderNo":
        // <order number>}.
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        RequestBody requestBody = Api.postJson(new Gson().toJson(map));
        Observable<BaseHttpResult<Integer>> observable;
        // Only "ZFB" goes to the ZFB query, and every other pay type uses the WX query.
        if (payType.equals("ZFB")) {
            observable = Api.getDefault().zfbOrderQuery(requestBody);
        } else {
            observable = Api.getDefault().wxOrderQuery(requestBody);
        }
        // This request shows a progress indicator but, unlike deletion, is not bound to the
        // lifecycle transformer, and its errors are ignored.
        HttpUtil.getInstance().getBuilder().create(observable).showProgress(true, mContext).subscriber(new ProgressSubscriber<Integer>() {
            @Override
            protected void onLoadSuccess(Integer integer) {
                // Only a result of exactly 1 triggers the callback, and the Integer is unboxed for
                // this comparison.
                if (integer == 1 && orderPlan != null) {
                    orderPlan.oderSuc(pos);
                }
            }

            @Override
            protected void onLoadError(String msg) {

            }
        });
    }

    /**
     * 删除未支付的订单
     */
    private void deleteNoPayOrder(int position, int id) {
        Map<String, Object> map = new HashMap<>();
        // The body sends the stored account id and the order id as a string, so id 42 is sent as
        // "42".
        map.put("accountId", SPUtils.getAccountId());
        map.put("id", id + "");
        Observable<BaseHttpResult<Object>> observable = Api.getDefault().deleteMyOrder(Api.postJson(new Gson().toJson(map)));
        HttpUtil.getInstance().getBuilder().create(observable)
                .showProgress(true, mContext).bindLifecycle(lifecycleSubject)
                .subscriber(new ProgressSubscriber<Object>() {
                    @Override
                    protected void onLoadSuccess(Object result) {
                        // The entry is removed at the position captured when the user confirmed,
                        // and then every row is redrawn.
                        mData.remove(position);
                        notifyDataSetChanged();
                    }

                    @Override
                    protected void onLoadError(String msg) {
                    }
                });
    }

    /**
     * The field is read when each query succeeds, so a callback set later still applies to queries
     * already in flight.
     */
    public void setOrderPlan(OrderPlan orderPlan) {
        this.orderPlan = orderPlan;
    }
}
