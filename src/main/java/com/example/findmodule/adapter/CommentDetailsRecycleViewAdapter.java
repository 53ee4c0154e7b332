/*
 * Binds one comment row on a detail page from a PingLunListBean.ContentBean. The text shows either
 * the plain content or a reply prefix in which the replied user's name is coloured. A tap on the
 * report label opens a report screen for the comment. The like count and icon follow likeStatus,
 * and tapping either one posts a like request for the comment. On success the bean's likeStatus
 * and likeNum change, and notifyDataSetChanged makes convert run again so rows are redrawn from
 * the beans. Each row also shows a formatted time, the author name, a role tag for appType 2 or 3,
 * and a circular avatar.
 */
package com.example.findmodule.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.findmodule.R;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.LunTan.PingLunListBean;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.GlideCircleTransform;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.Utils;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseViewHolder;

//* 详情页的评论展示

public class CommentDetailsRecycleViewAdapter extends BaseRecyclerViewAdapter<PingLunListBean.ContentBean> {
    Intent intent;
    protected OnHuiFyClickListener mOnHuiFuClickListener;

    /**
     * Every row is inflated from item_comment_details, and convert receives one element of the
     * given list for each row it binds.
     */
    public CommentDetailsRecycleViewAdapter(Context context, List<PingLunListBean.ContentBean> datas) {
        super(context, R.layout.item_comment_details, datas);
    }

    public void setOnHuiFuClickListener(OnHuiFyClickListener onHuiFuClickListener) {
        this.mOnHuiFuClickListener = onHuiFuClickListener;
    }


    /**
     * Runs for each bound row. Listeners are attached anew on every bind so that they capture this
     * row's holder and bean rather than the ones from an earlier bind of a recycled view.
     */
    @Override
    protected void convert(final BaseViewHolder holder, final PingLunListBean.ContentBean listBean) {
        holder.setOnClickListener(R.id.tvJuBao, new View.OnClickListener() {//举报
            @Override
            public void onClick(View view) {
                // The comment's own id travels as reportId through the ARouter path, and nothing
                // comes back to this adapter.
                ARouter.getInstance().build("/myHousing/jubao")
                        .withInt("reportId", listBean.id)//举报id
                        .navigation();
            }
        });

        // Example: replyUserName "Tom" and content "ok" give "回复@Tom :ok". The span runs from
        // index 2 (the length of "回复") to index 6 (the length of "回复@Tom"), so only "@Tom" gets
        // the blue-grey colour.
        if (listBean.replyUserName != null) {//是否是回复
            SpannableString styledText = new SpannableString("回复@" + listBean.replyUserName + " :" + listBean.content);
            styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6084ac")), "回复".length(), ("回复@" + listBean.replyUserName).length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView tvp = (TextView) holder.getView(R.id.tvPingLun);
            tvp.setText(styledText);
        } else {
            TextView tvp = (TextView) holder.getView(R.id.tvPingLun);
            // Setting plain content here also replaces any spanned text that an earlier reply row
            // left in this recycled view.
            holder.setText(R.id.tvPingLun, listBean.content);
        }


        holder.setText(R.id.tvZanNums, listBean.likeNum + "");
        Log.e("点赞", listBean.likeStatus + ".....");
        // A likeStatus of 0 means not liked and shows a grey count with the unzan icon. Any other
        // value, including the 2 set after a successful like, shows the zan icon with a red-orange
        // count.
        if (listBean.likeStatus == 0) {
            holder.setImageResource(R.id.ivZan, R.drawable.unzan);
            holder.setTextColor(R.id.tvZanNums, 0xFF333333);
        } else {
            holder.setImageResource(R.id.ivZan, R.drawable.zan);
            holder.setTextColor(R.id.tvZanNums, 0xFFFF5F50);
        }
        holder.setOnClickListener(R.id.tvZanNums, new View.OnClickListener() {  // 点击点赞
            @Override
            public void onClick(View v) {
                // The request is sent only when Utils.isFastClick returns true for this tap.
                if (Utils.isFastClick()) {
                    Map<String, Object> map = new HashMap<>();
                    // The account comes from SPUtils, and targetId is this comment's id.
                    map.put("accountId", SPUtils.getAccountId());
                    map.put("targetId", listBean.id);
                    // This handler sends targetType "1" (a comment), as the icon handler does, with the
                    // same comment id as target.
                    map.put("targetType", "1");
                    Observable<BaseHttpResult<String>> observable = Api
                            .getDefault()
                            .newAddLikes(Api.postJson(new Gson().toJson(map)));
                    HttpUtil.getInstance().getBuilder().
                            create(observable).showProgress(true, mContext).subscriber(new ProgressSubscriber<String>() {
                        @Override
                        protected void onLoadSuccess(String resultBean) {
                            Log.e("数据", resultBean);
                            // The server string "1" is read as a like having been made. Any other
                            // string is read as the like being removed, so likeStatus drops to 0
                            // and likeNum goes down by one.
                            if (resultBean.equals("1")) {
                                listBean.likeStatus = 2;
                                holder.setImageResource(R.id.ivZan, R.drawable.zan);
                                holder.setText(R.id.tvZanNums, listBean.likeNum++ + "");
                                holder.setTextColor(R.id.tvZanNums, 0xFFFF5F50);
                                // notifyDataSetChanged rebinds the visible rows through convert,
                                // which redraws this row from the bean's updated likeStatus and
                                // likeNum.
                                notifyDataSetChanged();  // 点赞状态改变

                            } else {
                                listBean.likeStatus = 0;
                                holder.setText(R.id.tvZanNums, listBean.likeNum-- + "");
                                holder.setImageResource(R.id.ivZan, R.drawable.unzan);
                                holder.setTextColor(R.id.tvZanNums, 0xFF333333);


                                notifyDataSetChanged();  // 点赞状态改变

                            }

                        }

                        // Leaves the bean and the row as they were when the request fails.
                        @Override
                        protected void onLoadError(String msg) {

                        }
                    });
                }
            }
        });

        holder.setOnClickListener(R.id.ivZan, new View.OnClickListener() {  // 点击点赞
            @Override
            public void onClick(View v) {

                // Builds the same request as the count handler, so a tap on either the icon or the
                // count toggles the same comment's like.
                if (Utils.isFastClick()) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("accountId", SPUtils.getAccountId());
                    map.put("targetId", listBean.id);
                    map.put("targetType", "1");
                    Observable<BaseHttpResult<String>> observable = Api
                            .getDefault()
                            .newAddLikes(Api.postJson(new Gson().toJson(map)));
                    HttpUtil.getInstance().getBuilder().
                            create(observable).showProgress(true, mContext).subscriber(new ProgressSubscriber<String>() {
                        @Override
                        protected void onLoadSuccess(String resultBean) {
                            Log.e("数据", resultBean);
                            if (resultBean.equals("1")) {
                                listBean.likeStatus = 2;
                                holder.setImageResource(R.id.ivZan, R.drawable.zan);
                                holder.setText(R.id.tvZanNums, listBean.likeNum++ + "");
                                holder.setTextColor(R.id.tvZanNums, 0xFFFF5F50);
                                notifyDataSetChanged();  // 点赞状态改变

                            } else {
                                listBean.likeStatus = 0;
                                holder.setText(R.id.tvZanNums, listBean.likeNum-- + "");
                                holder.setImageResource(R.id.ivZan, R.drawable.unzan);
                                holder.setTextColor(R.id.tvZanNums, 0xFF333333);


                                notifyDataSetChanged();  // 点赞状态改变

                            }

                        }

                        @Override
                        protected void onLoadError(String msg) {

                        }
                    });
                }
            }
        });

        holder.setText(R.id.tvTime, Utils.getTime(Long.valueOf(listBean.createTime)));
        holder.setText(R.id.tvName, listBean.userName);
        // An appType of 2 shows "经纪" and 3 shows "渠道". Any other value clears the tag and sets it
        // to GONE so it takes no space in the row.
        if (listBean.appType == 2) {
            holder.setText(R.id.tvTypeName, "经纪");
            holder.getView(R.id.tvTypeName).setVisibility(View.VISIBLE);
        } else if (listBean.appType == 3) {
            holder.setText(R.id.tvTypeName, "渠道");
            holder.getView(R.id.tvTypeName).setVisibility(View.VISIBLE);
        } else {
            holder.setText(R.id.tvTypeName, "");
            holder.getView(R.id.tvTypeName).setVisibility(View.GONE);
        }

        // The avatar is centre-cropped and then made round by GlideCircleTransform, in that order.
        Glide.with(mContext).load(listBean.avatar)
                .transform(new CenterCrop(mContext), new GlideCircleTransform(mContext))
                .into((ImageView) holder.getView(R.id.iv));


    }


    /**
     * Hands a clicked comment bean to the host that registered it through setOnHuiFuClickListener.
     */
    public interface OnHuiFyClickListener {
        void onHuiFuClick(PingLunListBean.ContentBean qiuzuBean);
    }

}
