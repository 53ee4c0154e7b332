/*
 * Binds one post on the discovery feed from a FindFragmentDataBean.ContentBean. It compares the
 * post's accountId with the logged-in account from SPUtils to offer delete or report. A building
 * or listing tag links to one of three detail routes. Photos are laid out as a grid, a pair or a
 * single image, and a video cover and a preview reply appear when present. Like taps post a
 * request and, on success, change the bean and call notifyDataSetChanged so convert redraws the
 * rows. Photo taps open the large-image route with a URL list and a start index, and the comment
 * icon opens CommentDetailsActivity with the bean as JSON.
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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.findmodule.R;
import com.example.findmodule.activity.CommentDetailsActivity;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.FindFragmentDataBean;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.GlideCircleTransform;
import lmy.com.utilslib.utils.GlideRoundTransform;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.view.MyGridView;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseViewHolder;

//* 发现页  list数据

public class FindDataRecycleViewAdapter extends BaseRecyclerViewAdapter<FindFragmentDataBean.ContentBean> {
    /**
     * Reassigned on each comment-icon tap, so it only ever holds the last Intent built.
     */
    Intent intent;
    /**
     * Must be set through setOnHuiFuClickListener before a user taps delete on their own post,
     * because that handler calls it with no null check.
     */
    protected OnHuiFyClickListener mOnHuiFuClickListener;


    /**
     * Every row is inflated from item_find_recyclerview, and convert gets one element of the given
     * list for each row it binds.
     */
    public FindDataRecycleViewAdapter(Context context, List<FindFragmentDataBean.ContentBean> datas) {
        super(context, R.layout.item_find_recyclerview, datas);
    }

    public void setOnHuiFuClickListener(OnHuiFyClickListener onHuiFuClickListener) {
        this.mOnHuiFuClickListener = onHuiFuClickListener;
    }


    /**
     * Runs for each bound row. Every listener is set anew here so that it captures this row's
     * holder and bean.
     */
    @Override
    protected void convert(final BaseViewHolder holder, final FindFragmentDataBean.ContentBean listBean) {
        holder.setText(R.id.tvName, listBean.userName + "");  // 姓名

        holder.setText(R.id.tvtime, listBean.createTimeFormat + "");  // 时间

        holder.setText(R.id.tvContent, listBean.dynamicContent);  //内容
        Log.e("数据", listBean.accountId + "............" + SPUtils.getAccountId() + "....");
        // accountId is turned into text with + "" and then compared with equals. For example, 15
        // becomes "15" and matches only when SPUtils.getAccountId returns exactly that text.
        if ((listBean.accountId + "").equals(SPUtils.getAccountId())) {
            holder.setText(R.id.tvJuBao, "删除");  // 删除
            holder.setOnClickListener(R.id.tvJuBao, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter only passes the bean to the host, and the host carries out the
                    // deletion.
                    mOnHuiFuClickListener.onHuiFuClick(listBean);  //删除

                }
            });
        } else {
            holder.setText(R.id.tvJuBao, "举报");  // 举报
            holder.setOnClickListener(R.id.tvJuBao, new View.OnClickListener() {    //举报
                @Override
                public void onClick(View view) {
                    // For someone else's post, the post id goes to the report screen as reportId.
                    ARouter.getInstance().build("/myHousing/jubao")
                            .withInt("reportId", listBean.id)
                            .navigation();
                }
            });
        }


        // buildingGroupName takes priority over houseName, and a post with neither one hides the
        // tag.
        if (listBean.buildingGroupName != null) {   //楼盘发布
            holder.getView(R.id.tvHouseName).setVisibility(View.VISIBLE);  // 楼盘
            holder.setText(R.id.tvHouseName, "# " + listBean.buildingGroupName);  // 楼盘


            holder.setOnClickListener(R.id.tvHouseName, new View.OnClickListener() {   //跳转页面
                @Override
                public void onClick(View v) {

                    // A releaseId above 0 marks a listing. isRent chooses the rent route with the
                    // bean's type as showType; otherwise the business-house route is used with
                    // showType fixed at 1. A releaseId of 0 or below opens the property page by
                    // buildingGroupId.
                    if (listBean.releaseId > 0) {       //房源
                        if (listBean.isRent) {
                            ARouter.getInstance().build("/details/rent")
                                    .withInt("showType", listBean.type)
                                    .withInt("releaseId", listBean.releaseId)
                                    .navigation();
                        } else {
                            ARouter.getInstance().build("/details/business_house_show")
                                    .withInt("showType", 1)
                                    .withInt("releaseId", listBean.releaseId)
                                    .navigation();
                        }
                    } else {                    //普通楼盘

                        ARouter.getInstance().build("/details/property")
                                .withInt("id", listBean.buildingGroupId)
                                .withString("housesTitle", "楼盘详情")
                                .navigation();
                    }
                }
            });
        } else if (listBean.houseName != null) {
            // With only houseName set, a tap always goes to the rent route, whatever isRent holds.
            holder.getView(R.id.tvHouseName).setVisibility(View.VISIBLE);  // 楼盘
            holder.setText(R.id.tvHouseName, "# " + listBean.houseName);  // 楼盘

            holder.setOnClickListener(R.id.tvHouseName, new View.OnClickListener() {   //跳转页面
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/details/rent")
                            .withInt("showType", listBean.type)
                            .withInt("releaseId", listBean.releaseId)
                            .navigation();

                }
            });
        } else {
            // Hides the tag and clears its text for a post with neither name.
            holder.getView(R.id.tvHouseName).setVisibility(View.GONE);  // 楼盘
            holder.setText(R.id.tvHouseName, "");  // 楼盘


        }


        // An appType of 2 gives "经纪" and 3 gives "渠道". Any other value gives empty text.
        if (listBean.appType == 2) {
            holder.setText(R.id.tvTypeName, "经纪");
        } else if (listBean.appType == 3) {
            holder.setText(R.id.tvTypeName, "渠道");
        } else {
            holder.setText(R.id.tvTypeName, "");
        }


        holder.setText(R.id.tvZanNums, listBean.likeNum + "");
        Log.e("likeNum的数量", listBean.likeNum + "");

        holder.setText(R.id.tvPingLunNums, listBean.commentNum + "");  //评论数
        // The "all comments" link is shown only when commentNum is 2 or more. For example, 1 hides
        // it, and 3 shows "全部3评论>".
        if (listBean.commentNum > 1) {
            holder.getView(R.id.tvAll).setVisibility(View.VISIBLE);//查看全部
        } else {
            holder.getView(R.id.tvAll).setVisibility(View.GONE);//查看全部

        }
        holder.setText(R.id.tvAll, "全部" + listBean.commentNum + "评论>");  //全部评论


        // A likeStatus of 0 shows the unzan icon with grey text. Any other value, such as the 2
        // set after a like, shows the zan icon with red-orange text.
        if (listBean.likeStatus == 0) {
            holder.setImageResource(R.id.ivZan, R.drawable.unzan);
            holder.setTextColor(R.id.tvZanNums, 0xFF333333);
        } else {
            holder.setImageResource(R.id.ivZan, R.drawable.zan);
            holder.setTextColor(R.id.tvZanNums, 0xFFFF5F50);

        }


        // There is no isFastClick check on this path, so each tap on the count sends its own
        // request.
        holder.setOnClickListener(R.id.tvZanNums, new View.OnClickListener() {  // 点击点赞
            @Override
            public void onClick(View v) {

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
                        // The server string "1" is read as liked. Any other string sets likeStatus
                        // to 0 and lowers likeNum by one.
                        if (resultBean.equals("1")) {
                            listBean.likeStatus = 2;
                            holder.setImageResource(R.id.ivZan, R.drawable.zan);
                            holder.setText(R.id.tvZanNums, listBean.likeNum++ + "");
                            holder.setTextColor(R.id.tvZanNums, 0xFFFF5F50);
                            // notifyDataSetChanged rebinds the visible rows, so convert redraws
                            // this row from the bean's updated likeStatus and likeNum.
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
        });


        // The llZan container repeats the count handler's request and result handling, so a tap
        // anywhere on it toggles the same post's like.
        holder.setOnClickListener(R.id.llZan, new View.OnClickListener() {  // 点击点赞
            @Override
            public void onClick(View v) {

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
        });


        // The photo grid for posts that have more than two photos.
        MyGridView gv = (MyGridView) holder.getView(R.id.gv);   //  图片

        // When dynamicPhotos is null, the grid and image views are hidden.
        if (listBean.dynamicPhotos != null) {   //图片

            // More than two photos go into the grid, and the iv11 and iv22 views are hidden.
            if (listBean.dynamicPhotos.size() > 2) {   // 多于2张照片 九宫格样式
                holder.getView(R.id.iv11).setVisibility(View.GONE);
                holder.getView(R.id.iv22).setVisibility(View.GONE);
                gv.setVisibility(View.VISIBLE);

                // A fresh FindImageGridViewAdapter is built on every bind, so the grid always
                // shows this post's photo list.
                gv.setAdapter(new FindImageGridViewAdapter(listBean.dynamicPhotos, mContext));
            } else if (listBean.dynamicPhotos.size() == 2) {


                // Exactly two photos load into iv11 and iv22, and each one is centre-cropped and
                // then rounded by GlideRoundTransform.
                Glide.with(mContext).load(listBean.dynamicPhotos.get(0).url)
                        .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                        .into((ImageView) holder.getView(R.id.iv11));


                Glide.with(mContext).load(listBean.dynamicPhotos.get(1).url)
                        .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                        .into((ImageView) holder.getView(R.id.iv22));

                gv.setVisibility(View.GONE);
                holder.getView(R.id.iv11).setVisibility(View.VISIBLE);
                holder.getView(R.id.iv22).setVisibility(View.VISIBLE);


            } else if (listBean.dynamicPhotos.size() == 1) {//一张照片
                // A single photo uses iv11 only, and iv22 and the grid are hidden.
                holder.getView(R.id.iv11).setVisibility(View.VISIBLE);
                holder.getView(R.id.iv22).setVisibility(View.GONE);
                Glide.with(mContext).load(listBean.dynamicPhotos.get(0).url)
                        .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                        .into((ImageView) holder.getView(R.id.iv11));
                gv.setVisibility(View.GONE);
            } else {  //没有图片
                // An empty, non-null photo list hides all three image views.
                gv.setVisibility(View.GONE);
                holder.getView(R.id.iv11).setVisibility(View.GONE);
                holder.getView(R.id.iv22).setVisibility(View.GONE);

            }


            // Collects up to the first two URLs, with each get in its own try. A list of one still
            // opens the viewer with one URL, and the viewer starts at index 0.
            holder.setOnClickListener(R.id.iv11, new View.OnClickListener() {     //图片1 大图显示 12全显示
                @Override
                public void onClick(View v) {
                    ArrayList<String> arrayList = new ArrayList<>();
                    try {
                        arrayList.add(listBean.dynamicPhotos.get(0).url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        arrayList.add(listBean.dynamicPhotos.get(1).url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    ARouter.getInstance().build("/branch/larger")
                            .withStringArrayList("imgPath", arrayList)
                            .withInt("id", 0)
                            .withTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
                            .navigation();
                }
            });


            holder.setOnClickListener(R.id.iv22, new View.OnClickListener() {   //图片2  大图显示 12全显示
                @Override
                public void onClick(View v) {
                    // Reads both entries without a guard, because iv22 is visible only in the
                    // two-photo layout. The viewer starts at index 1.
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add(listBean.dynamicPhotos.get(0).url);
                    arrayList.add(listBean.dynamicPhotos.get(1).url);

                    ARouter.getInstance().build("/branch/larger")
                            .withStringArrayList("imgPath", arrayList)
                            .withInt("id", 1)
                            .withTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
                            .navigation();
                }
            });


            // Sends every photo URL in list order, with the tapped position as the start index.
            // For example, tapping the third cell of five sends id 2.
            gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {     //局部图片gv
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                    ArrayList<String> arrayList = new ArrayList<>();
                    for (int i = 0; i < listBean.dynamicPhotos.size(); i++) {
                        arrayList.add(listBean.dynamicPhotos.get(i).url);
                    }


                    ARouter.getInstance().build("/branch/larger")
                            .withStringArrayList("imgPath", arrayList)
                            .withInt("id", position1)
                            .withTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
                            .navigation();
                }
            });


        } else {
            // A null photo list hides the grid and both image views.
            gv.setVisibility(View.GONE);
            holder.getView(R.id.iv11).setVisibility(View.GONE);
            holder.getView(R.id.iv22).setVisibility(View.GONE);
        }
        holder.setOnClickListener(R.id.ivPingLun, new View.OnClickListener() { //跳转到评论页面
            @Override
            public void onClick(View view) {

                // The bean goes across as Gson JSON text under "listBean", so the activity
                // receives a string rather than the object.
                intent = new Intent(mContext, CommentDetailsActivity.class);
                Gson gson = new Gson();
                Log.e("listBean", listBean.toString() + "..............." + gson.toJson(listBean));
                intent.putExtra("listBean", gson.toJson(listBean));
                mContext.startActivity(intent);


            }
        });


        // A dynamicType of 2 marks a video post. Its cover loads, rounded, into ivShiPin, and the
        // rlShiPin container is shown. Any other type hides both views.
        if (listBean.dynamicType == 2) {    // 视频

            Glide.with(mContext).load(listBean.dynamicVideoCover)
                    .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                    .into((ImageView) holder.getView(R.id.ivShiPin));

            holder.getView(R.id.ivShiPin).setVisibility(View.VISIBLE);
            holder.getView(R.id.rlShiPin).setVisibility(View.VISIBLE);
        } else {          //无视频

            holder.getView(R.id.rlShiPin).setVisibility(View.GONE);
            holder.getView(R.id.ivShiPin).setVisibility(View.GONE);

        }
        // The play listener is set for every post. It passes dynamicVideoUrl and dynamicVideoCover
        // to the player route with a bottom push transition.
        holder.setOnClickListener(R.id.rlShiPin, new View.OnClickListener() {//点击视频播放
            @Override
            public void onClick(View v) {

                ARouter.getInstance().build("/branch/video/player")
                        .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                        .withString("videoPath", listBean.dynamicVideoUrl)
                        .withString("videoPathCover", listBean.dynamicVideoCover)
                        .navigation();
            }
        });


        if (listBean.replyUserName != null) {//回复
            // Example: replyUserName "Tom" and replyContent "hi" give "Tom :hi". The span from
            // index 3 to the end colours " :hi" #333333, and the name keeps the view's own colour.
            SpannableString styledText = new SpannableString(listBean.replyUserName + " :" + listBean.replyContent);

            styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), listBean.replyUserName.length(), styledText.length(),    //回复内容着色
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView tvp = (TextView) holder.getView(R.id.tvPingLun);
            tvp.setText(styledText);
            // The preview line is shown only when replyUserName is set and is hidden otherwise.
            holder.getView(R.id.tvPingLun).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tvPingLun).setVisibility(View.GONE);

        }

        // The author's userPhoto is centre-cropped and then made round by GlideCircleTransform.
        Glide.with(mContext).load(listBean.userPhoto)
                .transform(new CenterCrop(mContext), new GlideCircleTransform(mContext))
                .into((ImageView) holder.getView(R.id.iv));


    }


    /**
     * Receives the post bean when its owner taps "删除". The host that registered it carries out the
     * delete.
     */
    public interface OnHuiFyClickListener {
        void onHuiFuClick(FindFragmentDataBean.ContentBean qiuzuBean);
    }

}
