/*
 * Binds each dynamic-post entry to a list row and wires the row's controls to a network call, a
 * caller callback and a comment screen. convert fills the text, like state, photo area, video
 * cover, latest reply and avatar from one ContentBean. Each optional view is set visible in one
 * branch and gone in the other, so a recycled row does not keep the last row's state. A like tap
 * posts to newAddLikes and, on success, changes likeStatus and likeNum on the bean itself before
 * notifyDataSetChanged rebinds the list. A delete tap goes to the listener set through
 * setOnHuiFuClickListener.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.findmodule.R;
import com.example.findmodule.activity.CommentDetailsActivity;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.find.MyDynamicBean;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.GlideCircleTransform;
import lmy.com.utilslib.utils.GlideRoundTransform;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.view.MyGridView;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseViewHolder;

public class MyDynamicRecycleViewAdapter extends BaseRecyclerViewAdapter<MyDynamicBean.ContentBean> {


    /**
     * Receives delete-view taps; convert calls it without a null check, so it has to be set before
     * any row's delete view is tapped.
     */
    protected OnHuiFyClickListener mOnHuiFuClickListener;
    /**
     * Shared by all rows; each comment tap replaces it with a new Intent before starting the
     * activity.
     */
    Intent intent;

    public void setOnHuiFuClickListener(OnHuiFyClickListener mOnHuiFuClickListener) {

        this.mOnHuiFuClickListener = mOnHuiFuClickListener;
    }

    /**
     * Every row uses the item_mine_dynamic_recyclerview layout; the list passed in goes to the
     * base adapter, and like taps change its elements in place.
     */
    public MyDynamicRecycleViewAdapter(Context context, List<MyDynamicBean.ContentBean> dataList) {
        super(context, R.layout.item_mine_dynamic_recyclerview, dataList);


    }

    /**
     * Called for each bound row; every listener set here captures this holder and this bean, so a
     * later rebind installs new listeners for whatever bean the holder then shows.
     */
    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final MyDynamicBean.ContentBean listBean) {
        // The "" + prefix turns a null userName or createTimeFormat into the text "null" rather
        // than passing null to setText.
        baseViewHolder.setText(R.id.tvName, "" + listBean.userName);
        baseViewHolder.setText(R.id.tvtime, "" + listBean.createTimeFormat);
        baseViewHolder.setText(R.id.tvContent, listBean.dynamicContent);
        // The tag line shows "# " plus the group name only when the name is non-null; the else
        // branch also clears the text.
        if (listBean.buildingGroupName != null) {
            baseViewHolder.getView(R.id.tvHouseName).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tvHouseName, "# " + listBean.buildingGroupName);
        } else {
            baseViewHolder.getView(R.id.tvHouseName).setVisibility(View.GONE);
            baseViewHolder.setText(R.id.tvHouseName, "");
        }

        // appType 2 and 3 each get a fixed label; any other value blanks the label so a recycled
        // row does not keep one.
        if (listBean.appType == 2) {
            baseViewHolder.setText(R.id.tvTypeName, "经纪");
        } else if (listBean.appType == 3) {
            baseViewHolder.setText(R.id.tvTypeName, "渠道");
        } else {
            baseViewHolder.setText(R.id.tvTypeName, "");
        }
        baseViewHolder.setText(R.id.tvZanNums, "" + listBean.likeNum);
        Log.e("likeNum的数量", listBean.likeNum + "");
        baseViewHolder.setText(R.id.tvPingLunNums, "" + listBean.commentNum);

        // likeStatus 0 means not liked (unzan icon, grey 0xFF333333 count); any other value,
        // including the 2 set after a successful like, shows the zan icon and a 0xFFFF5F50 count.
        if (listBean.likeStatus == 0) {
            baseViewHolder.setImageResource(R.id.ivZan, R.drawable.unzan);
            baseViewHolder.setTextColor(R.id.tvZanNums, 0xFF333333);
        } else {
            baseViewHolder.setImageResource(R.id.ivZan, R.drawable.zan);
            baseViewHolder.setTextColor(R.id.tvZanNums, 0xFFFF5F50);
        }
        // Tapping the count sends the same request as tapping llZan, and both success handlers
        // update the bean the same way.
        baseViewHolder.setOnClickListener(R.id.tvZanNums, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request body is the Gson JSON of the accountId from SPUtils, this post's id as
                // targetId, and targetType "1".
                Map map = new HashMap();
                map.put("accountId", SPUtils.getAccountId());
                map.put("targetId", listBean.id);
                map.put("targetType", "1");
                Observable<BaseHttpResult<String>> observable =
                        Api.getDefault().newAddLikes(Api.postJson(new Gson().toJson(map)));
                HttpUtil.getInstance().getBuilder().create(observable).subscriber(
                        new ProgressSubscriber<String>() {
                            // Failures are ignored, so the bean and the row keep their earlier
                            // like state.
                            @Override
                            protected void onLoadError(String e) {
                            }

                            @Override
                            protected void onLoadSuccess(String data) {
                                Log.e("数据", data);
                                // A response of "1" counts as liked: likeStatus becomes 2 and
                                // likeNum goes up by one; any other response sets likeStatus 0 and
                                // lowers likeNum by one. notifyDataSetChanged then rebinds, so
                                // convert redraws the row from the updated bean. Example: likeNum
                                // 5 and response "1" leave likeNum at 6, and the rebound row shows
                                // 6.
                                if (data.equals("1")) {
                                    listBean.likeStatus = 2;
                                    baseViewHolder.setImageResource(R.id.ivZan, R.drawable.zan);
                                    baseViewHolder.setText(R.id.tvZanNums, listBean.likeNum++ + "");
                                    baseViewHolder.setTextColor(R.id.tvZanNums, 0xFFFF5F50);
                                    notifyDataSetChanged();
                                } else {
                                    listBean.likeStatus = 0;
                                    baseViewHolder.setText(R.id.tvZanNums, "" + listBean.likeNum--);
                                    baseViewHolder.setImageResource(R.id.ivZan, R.drawable.unzan);
                                    baseViewHolder.setTextColor(R.id.tvZanNums, 0xFF333333);
                                    notifyDataSetChanged();
                                }

                            }
                        }
                );
            }
        });
        // Same request and same bean update as the count view's handler above.
        baseViewHolder.setOnClickListener(R.id.llZan, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map map = new HashMap();
                map.put("accountId", SPUtils.getAccountId());
                map.put("targetId", listBean.id);
                map.put("targetType", "1");
                Observable<BaseHttpResult<String>> observable =
                        Api.getDefault().newAddLikes(Api.postJson(new Gson().toJson(map)));
                HttpUtil.getInstance().getBuilder().create(observable).subscriber(
                        new ProgressSubscriber<String>() {
                            @Override
                            protected void onLoadError(String e) {
                            }

                            @Override
                            protected void onLoadSuccess(String data) {
                                Log.e("数据", data);
                                if (data.equals("1")) {
                                    listBean.likeStatus = 2;
                                    baseViewHolder.setImageResource(R.id.ivZan, R.drawable.zan);
                                    baseViewHolder.setText(R.id.tvZanNums, listBean.likeNum++ + "");
                                    baseViewHolder.setTextColor(R.id.tvZanNums, 0xFFFF5F50);
                                    notifyDataSetChanged();
                                } else {
                                    listBean.likeStatus = 0;
                                    baseViewHolder.setText(R.id.tvZanNums, "" + listBean.likeNum--);
                                    baseViewHolder.setImageResource(R.id.ivZan, R.drawable.unzan);
                                    baseViewHolder.setTextColor(R.id.tvZanNums, 0xFF333333);
                                    notifyDataSetChanged();
                                }
                            }
                        }
                );
            }
        });

        // Passes the whole bean, not a position, to the listener.
        baseViewHolder.setOnClickListener(R.id.tvdelete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnHuiFuClickListener.onHuiFuClick(listBean);
            }
        });
        // When dynamicPhotos is null the grid and both single image views are hidden, so a
        // recycled row cannot keep what it showed before.
        MyGridView view = (MyGridView) baseViewHolder.getView(R.id.gv);
        if (listBean.dynamicPhotos != null) {
            // Three or more photos go to a grid adapter built anew on every bind, and the two
            // single image views are hidden. Exactly two photos load into iv11 and iv22, one loads
            // into iv11 only, and an empty list hides all three.
            if (listBean.dynamicPhotos.size() > 2) {
                baseViewHolder.getView(R.id.iv11).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.iv22).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.iv11).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.iv22).setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
                view.setAdapter(new MyDynamicImageGridViewAdapter(listBean.dynamicPhotos, mContext));

            } else if (listBean.dynamicPhotos.size() == 2) {
                // The grid is hidden for one or two photos, so a recycled grid row cannot stay
                // visible.
                view.setVisibility(View.GONE);
                // Each photo is center-cropped and then rounded by GlideRoundTransform before it
                // is loaded into its view.
                Glide.with(mContext).load(listBean.dynamicPhotos.get(0).url).transform(new CenterCrop(mContext),
                        new GlideRoundTransform(mContext)).into(((ImageView) baseViewHolder.getView(R.id.iv11)));

                Glide.with(mContext).load(listBean.dynamicPhotos.get(1).url).transform(new CenterCrop(mContext),
                        new GlideRoundTransform(mContext)).into(((ImageView) baseViewHolder.getView(R.id.iv22)));
                baseViewHolder.getView(R.id.iv11).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.iv22).setVisibility(View.VISIBLE);

            } else if (listBean.dynamicPhotos.size() == 1) {
                view.setVisibility(View.GONE);
                baseViewHolder.getView(R.id.iv11).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.iv22).setVisibility(View.GONE);
                Glide.with(mContext).load(listBean.dynamicPhotos.get(0).url).transform(new CenterCrop(mContext),
                        new GlideRoundTransform(mContext)).into(((ImageView) baseViewHolder.getView(R.id.iv11)));
            } else {
                // An empty but non-null photo list is handled the same way as a null one.
                view.setVisibility(View.GONE);
                baseViewHolder.getView(R.id.iv11).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.iv22).setVisibility(View.GONE);
            }
        } else {
            view.setVisibility(View.GONE);
            baseViewHolder.getView(R.id.iv11).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.iv22).setVisibility(View.GONE);
        }
        // The comment icon opens CommentDetailsActivity with the bean serialized by Gson under the
        // "listBean" extra. The receiver gets a JSON string, not a Parcelable.
        baseViewHolder.setOnClickListener(R.id.ivPingLun, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(mContext, CommentDetailsActivity.class);
                Gson gson = new Gson();

                Log.e("listBean", listBean.toString() + "..............." + gson.toJson(listBean));
                intent.putExtra("listBean", gson.toJson(listBean));
                mContext.startActivity(intent);
            }
        });

        // dynamicType 2 shows the video cover and its container; any other type hides both.
        if (listBean.dynamicType == 2) {
            Glide.with(mContext).load(listBean.dynamicVideoCover).transform(new CenterCrop(mContext), new GlideRoundTransform(mContext)).into(((ImageView) baseViewHolder.getView(R.id.ivShiPin))); // 使用glide方法
            baseViewHolder.getView(R.id.ivShiPin).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.rlShiPin).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.rlShiPin).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.ivShiPin).setVisibility(View.GONE);
        }
        // The reply line is shown only when replyUserName is non-null.
        if (listBean.replyUserName != null) {
            SpannableString spannableString = new SpannableString(listBean.replyUserName + " :" + listBean.replyContent);
            // The span starts where the name ends, so the name keeps the view's default color and
            // " :" plus the reply take #333333. For the name "Ann" and the reply "hi", the text
            // "Ann :hi" has the span over indices 3 to 7.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), listBean.replyUserName.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) baseViewHolder.getView(R.id.tvPingLun)).setText(spannableString);
            baseViewHolder.getView(R.id.tvPingLun).setVisibility(View.VISIBLE);

        } else {
            baseViewHolder.getView(R.id.tvPingLun).setVisibility(View.GONE);
        }
        // The avatar is loaded on every bind, center-cropped and made circular by
        // GlideCircleTransform.
        Glide.with(mContext).load(listBean.userPhoto).transform(new CenterCrop(mContext), new GlideCircleTransform(mContext)).into(((ImageView) baseViewHolder.getView(R.id.iv)));

    }

    /**
     * Implemented by the adapter's owner to handle a row's delete view; it receives that row's
     * bean.
     */
    public interface OnHuiFyClickListener {
        void onHuiFuClick(MyDynamicBean.ContentBean listBean);
    }
}
