package lmy.com.utilslib.luntan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.R;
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

/**
 * Missing from the first commit; written from its callers.
 * 文章内容详情_评论列表 (外层_adapter): one row a comment on the article, with its author, role,
 * text, time and likes. The heart or the count likes or unlikes it (newAddLikes), 举报 opens the
 * report screen, and 回复 opens the comment's replies (LunTanNeiCengActivity with the comment as
 * extra "listBean").
 */
public class LunTanWaiCengRecyclerViewAdapter extends BaseRecyclerViewAdapter<PingLunListBean.ContentBean> {

    public LunTanWaiCengRecyclerViewAdapter(Context context, List<PingLunListBean.ContentBean> datas) {
        super(context, R.layout.item_lun_tan_wai_ceng, datas);
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd HH:mm in the device's time zone.
     */
    public static String getNow(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }

    @Override
    protected void convert(final BaseViewHolder holder, final PingLunListBean.ContentBean listBean) {
        // A comment that answers another user reads "回复@name :content" with "@name" tinted.
        TextView tvPingLun = holder.getView(R.id.tvPingLun);
        if (listBean.replyUserName != null) {
            SpannableString styledText = new SpannableString("回复@" + listBean.replyUserName + " :" + listBean.content);
            styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6084ac")), "回复".length(),
                    ("回复@" + listBean.replyUserName).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPingLun.setText(styledText);
        } else {
            tvPingLun.setText(listBean.content);
        }

        holder.setText(R.id.tvName, listBean.userName);
        // appType 2 and 3 get a role label; any other value clears it, so a recycled row keeps
        // no stale label.
        if (listBean.appType == 2) {
            holder.setText(R.id.tvTypeName, "经纪");
        } else if (listBean.appType == 3) {
            holder.setText(R.id.tvTypeName, "渠道");
        } else {
            holder.setText(R.id.tvTypeName, "");
        }
        holder.setText(R.id.tvTime, getNow(listBean.memberDate));

        holder.setText(R.id.tvZanNums, listBean.likeNum + "");
        if (listBean.likeStatus == 0) {
            holder.setImageResource(R.id.ivZan, R.drawable.unzan);
            holder.setTextColor(R.id.tvZanNums, 0xff333333);
        } else {
            holder.setImageResource(R.id.ivZan, R.drawable.zan);
            holder.setTextColor(R.id.tvZanNums, 0xffff5f50);
        }
        View.OnClickListener likeListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastClick()) {
                    giveALike(listBean);
                }
            }
        };
        holder.setOnClickListener(R.id.ivZan, likeListener);
        holder.setOnClickListener(R.id.tvZanNums, likeListener);

        holder.setOnClickListener(R.id.tvJuBao, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/myHousing/jubao")
                        .withInt("reportId", listBean.id)
                        .navigation();
            }
        });

        holder.setOnClickListener(R.id.tvHuiFu, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, LunTanNeiCengActivity.class);
                intent.putExtra("listBean", listBean);
                mContext.startActivity(intent);
            }
        });

        Glide.with(mContext).load(listBean.avatar)
                .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideCircleTransform(mContext)})
                .into((ImageView) holder.getView(R.id.iv));
    }

    /**
     * Likes or unlikes the comment (targetType 1: a comment); the answer "1" means it is now
     * liked. The row is then redrawn from the changed comment.
     */
    private void giveALike(final PingLunListBean.ContentBean listBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("targetId", listBean.id);
        map.put("targetType", "1");
        Observable<BaseHttpResult<String>> observable = Api.getDefault().newAddLikes(Api.postJson(new Gson().toJson(map)));
        HttpUtil.getInstance().getBuilder()
                .create(observable)
                .showProgress(true, mContext)
                .subscriber(new ProgressSubscriber<String>() {
                    @Override
                    protected void onLoadSuccess(String data) {
                        if ("1".equals(data)) {
                            listBean.likeStatus = 2;
                            listBean.likeNum++;
                        } else {
                            listBean.likeStatus = 0;
                            listBean.likeNum = Math.max(listBean.likeNum - 1, 0);
                        }
                        notifyDataSetChanged();
                    }

                    @Override
                    protected void onLoadError(String message) {
                    }
                });
    }
}
