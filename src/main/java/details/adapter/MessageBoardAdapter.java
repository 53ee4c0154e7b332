/*
 * Renders message-board comments with avatar, name, formatted time, reply and like counts, and
 * either text content or a voice bubble sized by recording length. Four tap targets per row (like,
 * comment, report and voice) forward the comment id and the current adapter position to one
 * optional OnItemDelClickListener. The voice tap also hands over the animation view, so the caller
 * can animate playback. updateItem lets the caller request a partial refresh of a single row.
 */
package details.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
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

public class MessageBoardAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {


    int pos = -1;
    OnItemDelClickListener onItemClickListener;
    private List<CommentBean> listData;

    public MessageBoardAdapter(List<CommentBean> data) {
        super(R.layout.de_item_message_board, data);
        this.listData = data;
    }

    /**
     * Records the position and calls notifyItemChanged with payload 1, so RecyclerView rebinds
     * only that row.
     */
    public void updateItem(int position) {
        this.pos = position;
        notifyItemChanged(position, 1);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final CommentBean item) {

        CircleImageView ivHander = helper.getView(R.id.message_board_user_photo);
        Glide.with(mContext).load(item.getAvatar()).into(ivHander);
        helper.setText(R.id.message_board_user_name, item.getUserName())
                .setText(R.id.message_board_time, DateUtils.showData(item.getCreateTime()))
                .setText(R.id.message_board_comment_num, item.getReplyNum() + "")
                .setText(R.id.message_board_like_num, item.getLikeNum() + "");
        TextView textView = helper.getView(R.id.message_board_content);
        RelativeLayout relativeLayout = helper.getView(R.id.follow_up_voice_whole_ry);
        // A null voice path marks a text comment: the text shows and the voice block hides. Any
        // non-null path, even an empty one, selects the voice layout.
        if (item.getVoicePath() == null) {
            textView.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.GONE);
            helper.setText(R.id.message_board_content, item.getContent());
        } else {
            RelativeLayout followUpVoiceRy = helper.getView(R.id.follow_up_voice_ry);
            TextView followUpTimeTv = helper.getView(R.id.follow_up_time_tv);
            textView.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.VISIBLE);
            // The bubble width and duration label come from getTimes, and the animation view is
            // reset to the adj_l drawable on each bind.
            setWidth(item.getTimes() + "", followUpVoiceRy, followUpTimeTv);
            helper.getView(R.id.follow_up_vAnim).setBackgroundResource(com.taltanor.R.mipmap.adj_l);
        }
        // getLikeStatus must not be null here. "1" shows the comment_s2 drawable and any other
        // value shows comment_s1.
        if (item.getLikeStatus().equals("1")) {
            helper.getView(R.id.message_board_like_img).setBackgroundResource(R.drawable.comment_s2);
        } else {
            helper.getView(R.id.message_board_like_img).setBackgroundResource(R.drawable.comment_s1);
        }
        // The like area reports through onDelStoreClick. All four listeners are attached on each
        // bind so they capture this row's item.
        helper.getView(R.id.message_board_like_ly).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onDelStoreClick(item.getId(), helper.getAdapterPosition());
                }
            }
        });
        helper.getView(R.id.message_board_comment_ly).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onDetailClick(item.getId(), helper.getAdapterPosition());
                }
            }
        });
        helper.getView(R.id.message_board_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onReportClick(item.getId(), helper.getAdapterPosition());
                }
            }
        });
        // This listener is attached for text comments too, where the bubble is hidden. The
        // animation view is looked up at click time.
        helper.getView(R.id.follow_up_voice_ry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    View animView = helper.getView(R.id.follow_up_vAnim);
                    onItemClickListener.onPlayVoiceClick(item.getId(), helper.getAdapterPosition(), animView);
                }
            }
        });

    }

    public void setOnIClickListener(OnItemDelClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Width is 15% of screen width plus one sixtieth of 70% per second, using integer division. On
     * a 1080 px screen, min is 162 and max is 756, and 756/60 = 12, so 10 seconds gives 162 + 120
     * = 282 px. times must parse as a float or NumberFormatException is thrown, and the label
     * shows the rounded seconds.
     */
    private void setWidth(String times, RelativeLayout relativeLayout, TextView textView) {
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Without a window service, the metrics stay at zero and the computed width falls to zero.
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(outMetrics);
        }
        int maxWidth = (int) (outMetrics.widthPixels * 0.7f);
        int minWidth = (int) (outMetrics.widthPixels * 0.15f);
        // voice bubble grows with the recording length in seconds, up to 60
        int realWidth = (int) (minWidth + maxWidth / 60 * Float.parseFloat(times));
        relativeLayout.getLayoutParams().width = realWidth;
        textView.setText(Math.round(Float.parseFloat(times)) + "");
    }


    /**
     * Every method receives the comment id and the adapter position at click time, which is
     * RecyclerView.NO_POSITION while the row is being removed.
     */
    public interface OnItemDelClickListener {
        void onDelStoreClick(int id, int postion);

        void onDetailClick(int id, int postion);

        void onReportClick(int id, int postion);

        void onPlayVoiceClick(int id, int postion, View view);
    }
}
