/*
 * Binds each user post from the data list into one item_find_recyclerview row: author, time, text,
 * optional building tag, a delete or report action, a like toggle, up to two photos or a photo
 * grid, a video cover, the latest reply and a circular avatar. Because rows are recycled, each
 * branch in convert sets both the shown and hidden states of its views so a reused row does not
 * keep the previous post's layout. Click handlers capture the bound item and route through ARouter
 * to the report page, image viewer or video player, or start CommentDetailsActivity. The like
 * handler posts to the server and then edits both the item and the row, so a later rebind shows
 * the same count.
 */
package com.example.findmodule.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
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
import com.vallerex.network.child.dynamic.adapter.DYFindImageGridViewAdapter;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.DynamicBean;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.GlideCircleTransform;
import lmy.com.utilslib.utils.GlideRoundTransform;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.view.MyGridView;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseViewHolder;

public class HouseDynamicRecycleViewAdapter extends BaseRecyclerViewAdapter<DynamicBean.DynamicList.UserDynamics> {

    /**
     * Callback the adapter fires with the bound post when the current account taps tvJuBao on one
     * of its own posts.
     */
    public interface OnHuiFyClickListener {
        void onHuiFuClick(DynamicBean.DynamicList.UserDynamics dataBean);
    }

    /**
     * Null until setOnHuiFuClickListener is called; the owner's tvJuBao click calls it directly,
     * so it must be set before such a row can be tapped.
     */
    protected HouseDynamicRecycleViewAdapter.OnHuiFyClickListener mOnHuiFuClickListener;
    public void setOnHuiFuClickListener(HouseDynamicRecycleViewAdapter.OnHuiFyClickListener onHuiFuClickListener) {
        mOnHuiFuClickListener = onHuiFuClickListener;
    }

    /**
     * The row layout is fixed here; the base adapter holds the data list and calls convert for
     * each position.
     */
    public HouseDynamicRecycleViewAdapter(Context context, List<DynamicBean.DynamicList.UserDynamics> data) {
        super(context, R.layout.item_find_recyclerview, data);
    }
    /**
     * One instance shared by all rows; every comment-icon tap replaces it with a fresh Intent.
     */
    Intent intent;
    /**
     * Runs on every bind, including rebinds of recycled views, so every visibility and text set
     * below must cover all cases.
     */
    @Override
    protected void convert(BaseViewHolder holder, final DynamicBean.DynamicList.UserDynamics listBean) {
        holder.setText(R.id.tvName, "" + listBean.getUserName());
        // createTime is treated as epoch milliseconds and shown through getNow.
        holder.setText(R.id.tvtime, "" + getNow(listBean.getCreateTime()));
        holder.setText(R.id.tvContent, listBean.getDynamicContent());
        // A null building name hides the tag and clears its text; otherwise the text gets a "# "
        // prefix.
        if(listBean.getBuildingGroupName()==null){
            holder.getView(R.id.tvHouseName).setVisibility(View.GONE);
            holder.setText(R.id.tvHouseName, "");

        }else{
            holder.getView(R.id.tvHouseName).setVisibility(View.VISIBLE);
            holder.setText(R.id.tvHouseName, "# "+listBean.getBuildingGroupName());
        }

        // The account id is turned into a string before comparison, so a numeric id 42 matches a
        // stored "42". On a match the row shows 删除 and hands the item to the callback; otherwise
        // it shows 举报 and opens the report route with the post id.
        if (("" + listBean.getAccountId()).equals(SPUtils.getAccountId())) {
            holder.setText(R.id.tvJuBao, "删除");
            holder.setOnClickListener(R.id.tvJuBao, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnHuiFuClickListener.onHuiFuClick(listBean);
                }
            });
        } else {
            holder.setText(R.id.tvJuBao, "举报");
            holder.setOnClickListener(R.id.tvJuBao, new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.N)
                @Override
                public void onClick(View v) {
                    // toIntExact throws if the id is outside the int range, for example
                    // 2147483648.
                    ARouter.getInstance().build("/myHousing/jubao").withInt("reportId", toIntExact(listBean.getId())).navigation();
                }
            });
        }


        // Only appType 2 and 3 get a label; any other value clears the text so a recycled row does
        // not keep an old label.
        if(listBean.getAppType()==2){
            holder.setText(R.id.tvTypeName, "经纪");
        }else if (listBean.getAppType()==3){
            holder.setText(R.id.tvTypeName, "渠道");
        }else {
            holder.setText(R.id.tvTypeName, "");
        }
        holder.setText(R.id.tvZanNums, "" + listBean.getLikeNum());
        Log.e("likeNum的数量", "" + listBean.getLikeNum());

        holder.setText(R.id.tvPingLunNums, "" + listBean.getCommentNum());
        // A likeStatus of 0 shows the gray unliked state; any other value, including the 2 set
        // after a successful like, shows the highlighted state.
        if (listBean.getLikeStatus()==0) {
            holder.setImageResource(R.id.ivZan, R.drawable.unzan);
            holder.setTextColor(R.id.tvZanNums,Color.parseColor("#333333"));

        } else {
            holder.setImageResource(R.id.ivZan, R.drawable.zan);
            holder.setTextColor(R.id.tvZanNums,Color.parseColor("#FF5F50"));
        }
        // The request body is JSON with accountId, targetId set to the post id, and targetType
        // "1". A response of "1" counts as liked: with likeNum 5 the item gets status 2 and count
        // 6. Any other response counts as unliked: status 0 and count 4.
        holder.setOnClickListener(R.id.llZan, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            Map<String, Object> map = new HashMap<>();
                map.put("accountId", SPUtils.getAccountId());
                map.put("targetId",listBean.getId());
                map.put("targetType",1 +"");
                Observable<BaseHttpResult<String>> newAddLikes = Api.getDefault().newAddLikes(Api.postJson(new Gson().toJson(map)));
                HttpUtil.getInstance().getBuilder().create(newAddLikes).subscriber(new ProgressSubscriber<String>() {
                    @Override
                    protected void onLoadSuccess(String data) {
                        Log.e("数据",data);
                        if(data.equals("1")){
                            listBean.setLikeStatus(2);
                            listBean.setLikeNum(listBean.getLikeNum() + 1);
                            holder.setImageResource(R.id.ivZan, R.drawable.zan);
                            holder.setText(R.id.tvZanNums, "" + listBean.getLikeNum());
                            holder.setTextColor(R.id.tvZanNums,Color.parseColor("#FF5F50"));}else {
                            listBean.setLikeStatus(0);
                            listBean.setLikeNum(listBean.getLikeNum() - 1);
                            holder.setText(R.id.tvZanNums, "" + listBean.getLikeNum());
                            holder.setImageResource(R.id.ivZan, R.drawable.unzan);
                            holder.setTextColor(R.id.tvZanNums,Color.parseColor("#333333"));
                        }

                    }

                    @Override
                    protected void onLoadError(String message) {

                    }
                });



            }
        });

        // A null photo list takes the last branch, which hides the grid and both single image
        // views.
        MyGridView mg = (MyGridView) holder.getView(R.id.gv);
        if (listBean.getDynamicPhotos()!=null){
        // Three or more photos go to the grid and both single image views are hidden. With two or
        // fewer, the branches below hide the grid.
        if (listBean.getDynamicPhotos().size() > 2) {
            holder.getView(R.id.iv11).setVisibility(View.GONE);
            holder.getView(R.id.iv22).setVisibility(View.GONE);
            holder.getView(R.id.iv11).setVisibility(View.GONE);
            holder.getView(R.id.iv22).setVisibility(View.GONE);
            mg.setVisibility(View.VISIBLE);
            // A new grid adapter is built on every bind, so the grid always reflects the current
            // item's photos.
            mg.setAdapter(new DYFindImageGridViewAdapter(listBean.getDynamicPhotos(), mContext));

        } else {
            // Exactly two photos load into iv11 and iv22 with a center crop plus rounded corners.
            // The grid is hidden.
            if (listBean.getDynamicPhotos().size() == 2) {
                Glide.with(mContext)
                        .load(listBean.getDynamicPhotos().get(0).getUrl())
                        .transform(new CenterCrop(mContext),//居中剪切
                                new GlideRoundTransform(mContext))
                        .into((ImageView) holder.getView(R.id.iv11));
                Glide.with(mContext)
                        .load(listBean.getDynamicPhotos().get(1).getUrl())
                        .transform(new CenterCrop(mContext),//居中剪切
                                new GlideRoundTransform(mContext))
                        .into((ImageView) holder.getView(R.id.iv22));
                holder.getView(R.id.iv11).setVisibility(View.VISIBLE);
                holder.getView(R.id.iv22).setVisibility(View.VISIBLE);
                mg.setVisibility(View.GONE);
            } else if (listBean.getDynamicPhotos().size() == 1) {
                holder.getView(R.id.iv11).setVisibility(View.VISIBLE);
                holder.getView(R.id.iv22).setVisibility(View.GONE);
                mg.setVisibility(View.GONE);
                Glide.with(mContext)
                        .load(listBean.getDynamicPhotos().get(0).getUrl())
                        .transform(new CenterCrop(mContext),//居中剪切
                                new GlideRoundTransform(mContext))
                        .into((ImageView) holder.getView(R.id.iv11));
            } else {
                // An empty list hides all three photo views.
                mg.setVisibility(View.GONE);
                holder.getView(R.id.iv11).setVisibility(View.GONE);
                holder.getView(R.id.iv22).setVisibility(View.GONE);
            }
        }
    } else {
            mg.setVisibility(View.GONE);
            holder.getView(R.id.iv11).setVisibility(View.GONE);
            holder.getView(R.id.iv22).setVisibility(View.GONE);
        }
        // Each URL read has its own try, so with one photo the second read throws, is caught, and
        // the viewer still opens with one URL. With a null list both reads fail and the list is
        // empty. The viewer starts at index 0.
        holder.setOnClickListener(R.id.iv11, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> strList = new ArrayList<>();
                try {

                    strList.add(listBean.getDynamicPhotos().get(0).getUrl());
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {

                    strList.add(listBean.getDynamicPhotos().get(1).getUrl());
                }catch (Exception e){
                    e.printStackTrace();
                }

                ARouter.getInstance().build("/branch/larger").withStringArrayList("imgPath", strList).withInt("id", 0).withTransition(R.anim.slide_in_bottom,R.anim.slide_out_bottom).navigation();
            }
        });
        // iv22 is only visible when there are exactly two photos, so both indexes are read without
        // a guard; the viewer starts at index 1.
        holder.setOnClickListener(R.id.iv22, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> strList = new ArrayList<>();
                strList.add(listBean.getDynamicPhotos().get(0).getUrl());
                strList.add(listBean.getDynamicPhotos().get(1).getUrl());

                ARouter.getInstance().build("/branch/larger").withStringArrayList("imgPath", strList).withInt("id", 1).withTransition(R.anim.slide_in_bottom,R.anim.slide_out_bottom).navigation();
            }
        });
        // All photo URLs are passed, with the tapped grid position as the starting index.
        mg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<String> strList = new ArrayList<>();
                for (int i = 0; i <listBean.getDynamicPhotos().size() ; i++) {
                    strList.add(listBean.getDynamicPhotos().get(i).getUrl());
                }

                ARouter.getInstance().build("/branch/larger").withStringArrayList("imgPath", strList).withInt("id", position).withTransition(R.anim.slide_in_bottom,R.anim.slide_out_bottom).navigation();
            }
        });
        // Opens the player with the post's video URL and cover URL.
        holder.setOnClickListener(R.id.rlShiPin, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/branch/video/player").withTransition(R.anim.push_bottom_in,  R.anim.push_bottom_out).withString("videoPath", listBean.getDynamicVideoUrl()).withString("videoPathCover", listBean.getDynamicVideoCover()).navigation();

            }
        });
        // The whole item goes to CommentDetailsActivity as a JSON string under the "listBean"
        // extra.
        holder.setOnClickListener(R.id.ivPingLun, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(mContext, CommentDetailsActivity.class);
                Gson gson = new Gson();
                Log.e("listBean", listBean.toString() + "..............." + gson.toJson(listBean));
                intent.putExtra("listBean", gson.toJson(listBean));
                mContext.startActivity(intent);

            }
        });
        // Only dynamicType 2 shows the video block and loads its cover; any other type hides both
        // the container and the cover.
        if (listBean.getDynamicType() == 2) {
            Glide.with(mContext).load(listBean.getDynamicVideoCover())
                    .transform(new CenterCrop(mContext),//居中剪切
                            new GlideRoundTransform(mContext))
                    .into(((ImageView) holder.getView(R.id.ivShiPin)));
            holder.getView(R.id.ivShiPin).setVisibility(View.VISIBLE);
            holder.getView(R.id.rlShiPin).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.rlShiPin).setVisibility(View.GONE);
            holder.getView(R.id.ivShiPin).setVisibility(View.GONE);
        }

        // The text is "name :content", and the color span runs from the end of the name to the
        // end. For name "Ann" and content "hi" the text is "Ann :hi" and the span covers 3 to 7,
        // so " :hi" is colored #333333 while the name keeps the view's default color.
        if (listBean.getReplyUserName() != null) {
            SpannableString msp = new SpannableString(listBean.getReplyUserName() + " :" + listBean.getReplyContent());
            // 设置字体前景色
            msp.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), listBean.getReplyUserName().length(), msp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) holder.getView(R.id.tvPingLun)).setText(msp);
            holder.getView(R.id.tvPingLun).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tvPingLun).setVisibility(View.GONE);
        }

        // The avatar is loaded on every bind with a center crop followed by the circle transform.
        Glide.with(mContext).load(listBean.getUserPhoto())
                .transform(new CenterCrop(mContext),//居中剪切
                        new GlideCircleTransform(mContext))
                      .into(((ImageView) holder.getView(R.id.iv)));


    }


    /**
     * Formats epoch milliseconds in the device's default time zone, with two spaces between date
     * and time. For example, 0 in a UTC zone gives "1970-01-01  00:00:00". A new formatter is
     * built on each call.
     */
    public static String getNow(long times) {

        Date currentTime = new Date(times);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
        String dateString = formatter.format(currentTime);
        return dateString;

    }

    /**
     * Narrows with a cast and compares the result to the original. 4294967297 casts to 1, which
     * differs, so it throws; 123 casts to 123 and is returned.
     */
    private static int toIntExact(long value) {
        if ((int) value != value) {
            throw new ArithmeticException("integer overflow");
        }
        return (int) value;
    }

}
