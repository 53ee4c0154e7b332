/*
 * Binds reply comments into list rows, each showing avatar, user name, formatted time and like
 * count. A reply with a null voice path is shown as text with the replied-to name highlighted. Any
 * other reply shows only that prefix, plus a voice bubble that setWidth sizes from the clip
 * length. Clicks on the like area, report button and voice bubble go to the one listener set
 * through setOnIClickListener, with the reply id and the row's current position, and nothing is
 * sent while no listener is set.
 */
package details.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.model_housing_details.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import lmy.com.utilslib.bean.kotlin.find.CommentBean;
import lmy.com.utilslib.utils.DateUtils;

public class ReplyDetailsAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {
    /**
     * Receives all three row click events; it may stay null, and each click handler checks it
     * before calling.
     */
    OnItemDelClickListener onItemClickListener;
    /**
     * Holds -1 until updateItem stores a row position.
     */
    int pos = -1;

    public ReplyDetailsAdapter(@Nullable List<CommentBean> data, String type) {
        super(R.layout.de_item_reply_details, data);
    }

    /**
     * Stores the position and asks the list to rebind only that row with payload 1, so one row
     * refreshes without reloading the whole list.
     */
    public void updateItem(int pos) {
        this.pos = pos;
        notifyItemChanged(pos, 1);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CommentBean item) {
        Glide.with(mContext).load(item.getAvatar()).into((CircleImageView) helper.getView(R.id.reply_details_user_photo));
        // Only a null voice path selects the text layout; any non-null path, even an empty one,
        // selects the voice layout.
        if (item.getVoicePath() == null) {
            // Hides the voice bubble because a recycled row may still show it from an earlier
            // voice reply.
            helper.getView(R.id.follow_up_voice_ry).setVisibility(View.GONE);
            String str = "回复@" + item.getReplyUserName() + item.getContent();
            //创建一个 SpannableStringBuilder对象
            SpannableStringBuilder sb = new SpannableStringBuilder(str);
            // Colors the @ and the name red: the prefix is three characters, so the name starts at
            // index 3 and the exclusive end is its length plus 3. For the name Tom the span runs
            // from 2 to 6, covering "@Tom" and leaving the content after it uncolored.
            sb.setSpan(new ForegroundColorSpan(Color.RED), 2, item.getReplyUserName().length() + 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);  //设置文字前景色
            helper.setText(R.id.reply_details_content, sb);
            helper.setText(R.id.reply_details_user_name, item.getUserName())
                    .setText(R.id.reply_details_time, "" + DateUtils.showData(item.getCreateTime()))
                    .setText(R.id.reply_details_like_num, "" + item.getLikeNum());
        } else {
            helper.setText(R.id.reply_details_user_name, item.getUserName())
                    .setText(R.id.reply_details_time, "" + DateUtils.showData(item.getCreateTime()))
                    .setText(R.id.reply_details_like_num, "" + item.getLikeNum());
            final RelativeLayout follow_up_voice = helper.getView(R.id.follow_up_voice_ry);
            final TextView f_t = helper.getView(R.id.follow_up_time_tv);
            String str = "回复@" + item.getReplyUserName();
            //创建一个 SpannableStringBuilder对象
            SpannableStringBuilder sb = new SpannableStringBuilder(str);
            sb.setSpan(new ForegroundColorSpan(Color.RED), 2, item.getReplyUserName().length() + 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);  //设置文字前景色
            helper.setText(R.id.reply_details_content, sb);

            helper.getView(R.id.follow_up_voice_ry).setVisibility(View.VISIBLE);
            // The clip length is turned into a string and parsed back as a float in setWidth, so
            // getTimes must give a numeric value or parsing throws.
            setWidth("" + item.getTimes(), follow_up_voice, f_t);

            helper.getView(R.id.follow_up_vAnim).setBackgroundResource(com.taltanor.R.mipmap.adj_l);
        }

        // A like status of "1" shows the liked icon and any other value shows the unliked one;
        // getLikeStatus must not be null because equals is called on it.
        if (item.getLikeStatus().equals("1")) {
            helper.getView(R.id.reply_details_like_img).setBackgroundResource(R.drawable.comment_s2);
        } else {
            helper.getView(R.id.reply_details_like_img).setBackgroundResource(R.drawable.comment_s1);
        }
        helper.getView(R.id.reply_details_like_ly).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition is read when the click happens, so the listener gets the
                    // row's current place even if items moved after this bind.
                    onItemClickListener.onDelStoreClick(item.getId(), helper.getAdapterPosition());
                }
            }
        });

        helper.getView(R.id.reply_details_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onReportClick(item.getId(), helper.getAdapterPosition());
                }
            }
        });

        helper.getView(R.id.follow_up_voice_ry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    View vAnim = helper.getView(R.id.follow_up_vAnim);
                    onItemClickListener.onPlayVoiceClick(item.getId(), helper.getAdapterPosition(), vAnim);
                }
            }
        });
    }

    public void setOnIClickListener(OnItemDelClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemDelClickListener {
        public void onDelStoreClick(int replyId, int pos);

        public void onReportClick(int replyId, int pos);

        public void onPlayVoiceClick(int replyId, int pos, View view);
    }

    // Sizes the voice bubble by the clip length in seconds and shows the rounded seconds
    private void setWidth(String time, final RelativeLayout follow_up_voice, TextView f_t) {

        final Context context = mContext;
        final WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        final DisplayMetrics outMetrics = new DisplayMetrics();
        // Without a window manager the metrics keep their default width of 0, so both width terms
        // below become 0.
        if (null != wm) {
            wm.getDefaultDisplay().getMetrics(outMetrics);
        }

        // The base width is 15% of the screen, and up to 70% more is spread over 60 seconds. On a
        // 1080-pixel screen these are 756 and 162, and ONEDP is 756/60 in integer division, so 12
        // rather than 12.6; a 10-second clip gives 162 + 120 = 282 pixels.
        int SCREEN_WIDTH = (int) (outMetrics.widthPixels * 0.7f);
        int LENGTH = (int) (outMetrics.widthPixels * 0.15f);
        int times = 60;
        float ONEDP = SCREEN_WIDTH / times;
        int size = (int) (LENGTH + ONEDP * Float.parseFloat(time));
        LayoutParams lParams = follow_up_voice.getLayoutParams();
        // Changes the existing layout params object in place; the label rounds the length, so 2.6
        // seconds shows as 3.
        lParams.width = size;
        f_t.setText("" + Math.round(Float.parseFloat(time)));
    }

}
