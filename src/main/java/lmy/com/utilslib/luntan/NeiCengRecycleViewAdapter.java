/*
 * Binds each reply in a comment's detail list into one item row: the reply text, the like count
 * and icon, the time, the author's name, a role label and the avatar. Tapping report opens a
 * routed screen carrying the reply's id. Tapping either the like count or the like icon posts a
 * like toggle to the server. The callback then edits the same listBean that convert reads and
 * calls notifyDataSetChanged, so the row is redrawn from the changed bean.
 */
package lmy.com.utilslib.luntan;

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
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.R;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.LunTan.PingLunListBean;
import lmy.com.utilslib.bean.NeiCengHuiFuBean;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.GlideCircleTransform;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.Utils;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseViewHolder;

/**
 * 文章内容详情_评论详情
 * 内层_adapter
 */
public class NeiCengRecycleViewAdapter extends BaseRecyclerViewAdapter<NeiCengHuiFuBean.ContentBean.ReplyListBean> {
    Intent intent;
    /**
     * Stored by setOnHuiFuClickListener; convert does not read it.
     */
    protected OnHuiFyClickListener mOnHuiFuClickListener;

    public NeiCengRecycleViewAdapter(Context context, List<NeiCengHuiFuBean.ContentBean.ReplyListBean> mDate) {
        // The base adapter inflates item_nei_ceng_details for each row and hands each row's holder
        // and bean to convert.
        super(context, R.layout.item_nei_ceng_details, mDate);
    }

    public void setOnHuiFuClickListener(OnHuiFyClickListener mOnHuiFuClickListener) {
        this.mOnHuiFuClickListener = mOnHuiFuClickListener;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, final NeiCengHuiFuBean.ContentBean.ReplyListBean listBean) {

//举报
        viewHolder.setOnClickListener(R.id.tvJuBao, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reply's own id goes out as "reportId" to the routed report screen.
                ARouter.getInstance().build("/myHousing/jubao")
                        .withInt("reportId", listBean.id)
                        .navigation();


            }
        });


//评论
        if (listBean.replyUserName != null) {
            // For a reply to someone, the text becomes "回复@name :content".
            SpannableString spanString = new SpannableString("回复@" + listBean.replyUserName + " :" + listBean.content);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ff6084ac"));
            // The span runs from index 2, just after "回复", to the end of the name, so only "@name"
            // is coloured; for name "Li" the text is "回复@Li :hi" and chars 2 to 5 ("@Li") turn
            // blue.
            spanString.setSpan(span, "回复".length(), ("回复@" + listBean.replyUserName).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView ttt = viewHolder.getView(R.id.tvPingLun);
            ttt.setText(spanString);
        } else {
            TextView ttt = viewHolder.getView(R.id.tvPingLun);
            viewHolder.setText(R.id.tvPingLun, listBean.content);

        }
        // Appending "" turns the numeric count into the string setText needs.
        viewHolder.setText(R.id.tvZanNums, listBean.likeNum + "");
//点赞
        Log.e("点赞", listBean.likeStatus + ".....");
        // Only 0 counts as not liked, with a grey count; any other status shows the filled icon
        // with a red count.
        if (listBean.likeStatus == 0) {
            //没赞
            viewHolder.setImageResource(R.id.ivZan, R.drawable.unzan);
            viewHolder.setTextColor(R.id.tvZanNums, 0xff333333);
        } else {
            viewHolder.setImageResource(R.id.ivZan, R.drawable.zan);
            viewHolder.setTextColor(R.id.tvZanNums, 0xffff5f50);
        }
        viewHolder.setOnClickListener(R.id.tvZanNums, new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Map<String, Object> map = new HashMap<>();
                // The request names the current account (from SPUtils), the liked reply and its
                // target type.
                map.put("accountId", SPUtils.getAccountId());
                map.put("targetId", listBean.id);
                // The count text and the heart icon below both send targetType "1": a reply.
                map.put("targetType", "1");  //类型     1 回复  2 资讯/商品
                // The map is serialised to JSON with Gson and wrapped by Api.postJson as the body
                // of newAddLikes.
                Observable<BaseHttpResult<String>> observable = Api.getDefault().newAddLikes(Api.postJson(new Gson().toJson(map)));
                HttpUtil.getInstance().getBuilder()
                        .create(observable)//API返回的数据格式
                        .showProgress(true, mContext)  //加载框
                        .subscriber(new ProgressSubscriber<String>() {
                            @Override
                            protected void onLoadSuccess(String data) {
                                Log.e("数据", data);
                                // A response of "1" means the reply is now liked; any other string
                                // is taken as unliked.
                                if (data.equals("1")) {
                                    //显示为点赞
                                    listBean.likeStatus = 2;
                                    viewHolder.setImageResource(R.id.ivZan, R.drawable.zan);
                                    // The post-increment writes the old count here, but
                                    // notifyDataSetChanged below rebinds through convert, which
                                    // shows the updated likeNum; a count of 5 becomes 6 in red
                                    // with the filled icon.
                                    viewHolder.setText(R.id.tvZanNums, listBean.likeNum++ + "");
                                    viewHolder.setTextColor(R.id.tvZanNums, 0xffff5f50);
                                    // Rebinding every row makes the display follow the bean;
                                    // likeStatus 2 is nonzero, so convert picks the liked look.
                                    notifyDataSetChanged();
                                } else {
                                    //显示为未 点赞
                                    listBean.likeStatus = 0;
                                    // Same pattern in reverse: likeNum drops by one and status 0
                                    // makes convert show the grey, empty-heart look.
                                    viewHolder.setText(R.id.tvZanNums, listBean.likeNum-- + "");

                                    viewHolder.setImageResource(R.id.ivZan, R.drawable.unzan);

                                    viewHolder.setTextColor(R.id.tvZanNums, 0xff333333);
                                    notifyDataSetChanged();
                                }
                            }

                            // On failure nothing is changed, so the bean and row keep their
                            // previous like state.
                            @Override
                            protected void onLoadError(String message) {

                            }
                        });

            }
        });
        // Same request and UI update as the count click above.
        viewHolder.setOnClickListener(R.id.ivZan, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> map = new HashMap<>();
                map.put("accountId", SPUtils.getAccountId());
                map.put("targetId", listBean.id);
                map.put("targetType", "1");  //类型     1 回复  2 资讯/商品
                Observable<BaseHttpResult<String>> observable = Api.getDefault().newAddLikes(Api.postJson(new Gson().toJson(map)));
                HttpUtil.getInstance().getBuilder()
                        .create(observable)//API返回的数据格式
                        .showProgress(true, mContext)  //加载框
                        .subscriber(new ProgressSubscriber<String>() {
                            @Override
                            protected void onLoadSuccess(String data) {
                                Log.e("数据", data);
                                if (data.equals("1")) {
                                    //显示为点赞
                                    listBean.likeStatus = 2;
                                    viewHolder.setImageResource(R.id.ivZan, R.drawable.zan);
                                    viewHolder.setText(R.id.tvZanNums, listBean.likeNum++ + "");
                                    viewHolder.setTextColor(R.id.tvZanNums, 0xffff5f50);
                                    notifyDataSetChanged();
                                } else {
                                    //显示为未 点赞
                                    listBean.likeStatus = 0;
                                    viewHolder.setText(R.id.tvZanNums, listBean.likeNum-- + "");

                                    viewHolder.setImageResource(R.id.ivZan, R.drawable.unzan);

                                    viewHolder.setTextColor(R.id.tvZanNums, 0xff333333);
                                    notifyDataSetChanged();
                                }
                            }

                            @Override
                            protected void onLoadError(String message) {

                            }
                        });

            }
        });


        // createTime goes through Long.valueOf and is then formatted by Utils.getTime.
        viewHolder.setText(R.id.tvTime, Utils.getTime(Long.valueOf(listBean.createTime)));

        viewHolder.setText(R.id.tvName, listBean.userName);


        // appType 2 and 3 get a role label; any other value writes an empty string so a reused row
        // does not keep a previous row's label.
        if (listBean.appType == 2) {
            viewHolder.setText(R.id.tvTypeName, "经纪");
        } else if (listBean.appType == 3) {
            viewHolder.setText(R.id.tvTypeName, "渠道");

        } else {
            viewHolder.setText(R.id.tvTypeName, "");
        }


        // The transformations run in array order: CenterCrop first, then GlideCircleTransform,
        // before the avatar goes into the row's image view.
        Glide
                .with(mContext)
                .load(listBean.avatar)
                .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideCircleTransform(mContext)})
                .into((ImageView) viewHolder.getView(R.id.iv)
                );


    }

    /**
     * Takes a PingLunListBean.ContentBean, not the reply bean this adapter lists.
     */
    public interface OnHuiFyClickListener {
        void onHuiFuClick(PingLunListBean.ContentBean contentBean);
    }
}
