/*
 * Binds each follow-up log entry of a customer to a list row, showing its time, optional text,
 * optional picture, follower name, optional voice clip and a coloured type tag. convert fills the
 * fixed fields, then wires two click handlers and finishes with setWidth for the voice bar and
 * saleType for the tag. Tapping the picture routes to a full-screen viewer. Tapping the voice bar
 * plays the clip through MediaManager and runs a frame animation. One isPlayOver flag is shared by
 * every row and blocks new taps until the current clip finishes.
 */
package com.vallerex.network.child.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import java.util.ArrayList;
import java.util.List;

import lmy.com.utilslib.bean.child.CustomerDetailsBean;
import lmy.com.utilslib.utils.DateUtils;
import lmy.com.utilslib.utils.MediaManager;

public class ClientPersonDetailAdapter extends BaseQuickAdapter<CustomerDetailsBean.CustomerLogList, BaseViewHolder> {
    public ClientPersonDetailAdapter(@Nullable List<CustomerDetailsBean.CustomerLogList> data) {
        super(R.layout.child_follow_records_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerDetailsBean.CustomerLogList item) {
        // createDate must hold a numeric timestamp string, because Long.parseLong throws on
        // anything else, including null.
        helper.setText(R.id.follow_record_detail_time, DateUtils.timeToDateFolat(Long.parseLong(item.getCreateDate())));//时间

        String content = item.getContent();
        // setGone(id, false) hides the view and true shows it, so an empty or null content
        // collapses the text row instead of leaving a blank line.
        if (TextUtils.isEmpty(content)) {//有无内容
            helper.setGone(R.id.follow_record_detail_content, false);
        } else {
            helper.setGone(R.id.follow_record_detail_content, true);
            helper.setText(R.id.follow_record_detail_content, content);
        }
        String picPath = item.getPicPath();
        // The image view is hidden when there is no picture path, so a recycled row does not keep
        // the previous entry's picture visible.
        if (TextUtils.isEmpty(picPath)) {
            helper.setGone(R.id.follow_record_detail_img, false);
        } else {
            helper.setGone(R.id.follow_record_detail_img, true);             //图片
            Glide.with(mContext).load(picPath).into(((ImageView) helper.getView(R.id.follow_record_detail_img)));
        }
        helper.setText(R.id.follow_record_detail_voice_name, "跟进人：" + item.getUserName());

        // The listener is set even when the image is hidden. It wraps the single path in a list
        // and opens the viewer at index 0 with a slide-from-bottom transition.
        helper.getView(R.id.follow_record_detail_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> arrayList = new ArrayList<>();

                arrayList.add(item.getPicPath());
                ARouter.getInstance().build("/branch/larger")
                        .withStringArrayList("imgPath", arrayList)
                        .withInt("id", 0)
                        .withTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
                        .navigation();
            }
        });

        helper.getView(R.id.follow_record_detail_voice_ry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // isPlayOver is adapter-wide, so while any clip is playing, taps on every row's
                // voice bar are ignored.
                if (isPlayOver) {
                    return;
                }

                playVideo(item.getVoicePath(), helper.getView(R.id.follow_record_view));
            }
        });
        setWidth(helper, item);//设置宽度
        saleType(helper, item);
    }

    /**
     * Set to true when playback starts and back to false in the completion callback, together with
     * restoring the idle icon.
     */
    boolean isPlayOver;

    /**
     * The order matters: the flag is raised and the animated background is started before
     * playback, so the animation is visible from the first sound.
     */
    private void playVideo(String path, final View animView) {
        isPlayOver = true;

        //设置动画播放
        if (animView != null) {
            animView.setBackgroundResource(R.drawable.chat_play_anim_lefr);
            // The cast works only because the drawable resource set just above is an animation
            // list, and getBackground then returns that AnimationDrawable.
            AnimationDrawable animation = (AnimationDrawable) animView.getBackground();
            animation.start();
        }
        MediaManager.playSound(path, new
                MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        Log.e("播放音频", "完毕");
                        // On completion the animated background is swapped for the static icon,
                        // which stops the animation, and the tap guard is released.
                        if (animView != null) {
                            animView.setBackgroundResource(R.mipmap.adj_l);
                            isPlayOver = false;
                        }
                    }
                });
    }

    /**
     * Hides the voice bar when there is no voice path. Otherwise it shows the duration and widens
     * the bar in proportion to the clip length.
     */
    private void setWidth(BaseViewHolder helper, CustomerDetailsBean.CustomerLogList item) {
        String voicePath = item.getVoicePath();
        int times = (int) item.getTimes();
        if (TextUtils.isEmpty(voicePath)) {
            helper.setGone(R.id.follow_record_detail_voice_ry, false);
        } else {
            helper.setText(R.id.follow_record_detail_voice_duration, times + "");//音频时间
            helper.setGone(R.id.follow_record_detail_voice_ry, true);

            // If the window service is unavailable, dm keeps its default zero width, so both
            // widths below come out as 0.
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            if (wm != null) {
                wm.getDefaultDisplay().getMetrics(dm);
            }

            /**
             * 窗口宽度的70%
             * */
            int width = (int) (dm.widthPixels * 0.7f);

            /**
             * 最小宽度
             * */
            int minWidth = (int) (dm.widthPixels * 0.15f);

            ViewGroup.LayoutParams parames = helper.getView(R.id.follow_record_detail_voice_ry).getLayoutParams();
            // Integer division runs first. On a 1080 px screen, width is 756 and minWidth is 162,
            // and 756 / 60 gives 12, so a 10-second clip is 162 + 12 * 10 = 282 px wide.
            parames.width = minWidth + (width / 60 * times);//设置音频条宽度
        }
    }

    /**
     * 跟进类型
     */
    private void saleType(BaseViewHolder helper, CustomerDetailsBean.CustomerLogList item) {
        // logType 1 is phone, 2 is on-site and 3 is group chat, each with its own colour. Any
        // other value leaves the tag text and colour as the recycled view last had them.
        switch ((int) item.getLogType()) {
            case 1:
                helper.setText(R.id.follow_record_detail_tag, "电话")
                        .setTextColor(R.id.follow_record_detail_tag, Color.parseColor("#F76B1C"));
                break;
            case 2:
                helper.setText(R.id.follow_record_detail_tag, "现场")
                        .setTextColor(R.id.follow_record_detail_tag, Color.parseColor("#3347D1"));
                break;
            case 3:
                helper.setText(R.id.follow_record_detail_tag, "群聊")
                        .setTextColor(R.id.follow_record_detail_tag, Color.parseColor("#33D178"));
                break;
        }
    }
}
