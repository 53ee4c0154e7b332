/*
 * Binds the report-detail log timeline. Each entry gets a coloured dot, its content, its formatted
 * time and, when allowed, a call-phone link. The link's text doubles as the state the click
 * listener checks. callPhone asks for the CALL_PHONE permission through RxPermissions before
 * dialling with Utils.callPhone.
 */
package com.vallerex.network.child.notice.adapter;

import android.Manifest;
import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.List;

import lmy.com.utilslib.bean.child.ReportDetailBean;
import lmy.com.utilslib.utils.DateUtils;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.Utils;

/**
 * 报备详情logAdapter
 */
public class ReportedDetailsAdapter extends BaseQuickAdapter<ReportDetailBean.LogList, BaseViewHolder> {

    public ReportedDetailsAdapter(@Nullable List<ReportDetailBean.LogList> data) {
        super(R.layout.child_reported_details_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ReportDetailBean.LogList item) {

        // Both branches set a background, so a recycled row never keeps the colour from its
        // previous position.
        if (helper.getAdapterPosition() == 0) {//第一个log样式红色
            helper.setBackgroundRes(R.id.reported_details_tag, R.drawable.tips_red_dot);
        } else {
            helper.setBackgroundRes(R.id.reported_details_tag, R.drawable.tips_blue_dot);
        }
        helper.setText(R.id.reported_details_title, item.getContent());
        helper.setText(R.id.reported_details_time, DateUtils.getYMDHMSDate(item.getCreateTime()));
        // The call link shows only when the entry has a phone and its accountId differs from the
        // logged-in account in SPUtils. The accountId is turned into a string with "" + so it can
        // be compared with the stored id.
        if (TextUtils.isEmpty(item.getPhone())){
            helper.setText(R.id.reported_details_tv, "");
        }else {
            //只有电话才可以拨打
            if (SPUtils.getAccountId().equals(""+item.getAccountId())){
                helper.setText(R.id.reported_details_tv, "");
            }else {
                helper.setText(R.id.reported_details_tv, "拨打电话");
            }

        }
        TextView TV = helper.getView(R.id.reported_details_tv);
        // The listener is attached on every bind but acts only when the text equals the call
        // label, so rows whose text was cleared above ignore taps.
        helper.getView(R.id.reported_details_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //展示的是拨打电话
                if (TV.getText().toString().trim().equals("拨打电话")) {
                    callPhone(item.getPhone());
                }
            }
        });
    }

    /**
     * Sets the call view's visibility by status: 20 hides it with setGone false, while 1 to 7 and
     * any other value show it.
     */
    private void showType(BaseViewHolder helper, ReportDetailBean.LogList item) {

        switch (item.getStatus()) {
            case 1:
                helper.setGone(R.id.reported_details_tv, true);//显示拨打电话
                break;
            case 2:
                helper.setGone(R.id.reported_details_tv, true);//显示拨打电话
                break;
            case 3:
                helper.setGone(R.id.reported_details_tv, true);//显示拨打电话

                break;
            case 4:
                helper.setGone(R.id.reported_details_tv, true);//显示拨打电话

                break;
            case 5:
                helper.setGone(R.id.reported_details_tv, true);//显示拨打电话

                break;
            case 6:
                helper.setGone(R.id.reported_details_tv, true);//显示拨打电话

                break;
            case 7:
                helper.setGone(R.id.reported_details_tv, true);//显示拨打电话
                break;
            case 20:
                helper.setGone(R.id.reported_details_tv, false);//不显示电话
                break;
            default:
                helper.setGone(R.id.reported_details_tv, true);//显示拨打电话
                break;
        }
    }

    public void callPhone(String phoneNuber) {

        // mContext is cast to Activity, so the adapter must be bound with an Activity context; the
        // number is dialled only if the permission result is true.
        new RxPermissions((Activity) mContext).request(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            Utils.callPhone(phoneNuber, mContext);
                        }

                    }
                });
    }

}
