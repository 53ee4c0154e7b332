/*
 * Binds a list of chat message beans to RecyclerView rows. The constructor maps each item type
 * code to a layout. convert then branches first on the type, and then on whether item.accountId
 * equals the id given to myAccountId; that choice shows either the current user's half of the row
 * or the other member's half, and fills the avatar, name, time and content views. Private helpers
 * load avatars and attach tap handlers that open image, video, property or map screens through
 * ARouter. setWidth and myAccountId store state that convert reads, so rows bound before those
 * calls use the default zeros.
 */
package com.taltanor.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.taltanor.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import lmy.com.utilslib.bean.msg.ChatSearedMessageBean;
import lmy.com.utilslib.utils.Utils;
import lmy.com.utilslib.view.RoundImageView;

public class GroupAdapter extends BaseMultiItemQuickAdapter<ChatSearedMessageBean.SecretMessageBean, BaseViewHolder> {
    /**
     * Width range for the audio bubble. The audio branch of convert adds to minItemWidth a step of
     * maxItemWidth / 60 per second of duration. Both fields stay 0 until setWidth is called, so
     * before that call every audio bubble gets width 0.
     */
    private int maxItemWidth;
    private int minItemWidth;
    /**
     * Id of the current user; convert draws an item as the user's own when item.accountId equals
     * it. Until myAccountId is called it is 0, so items whose accountId is 0 take the own branch.
     */
    private int mAccountId;


    /**
     * Types 5, 7 and 8 share one building layout and one branch in convert, which tells them apart
     * by item.targetType. Type -1 has a layout but no case in convert, so its row is inflated and
     * left exactly as the layout defines it.
     */
    public GroupAdapter(List<ChatSearedMessageBean.SecretMessageBean> data) {
        super(data);
        addItemType(1, R.layout.chat_text);
        addItemType(2, R.layout.chat_image);
        addItemType(3, R.layout.chat_audio);
        addItemType(5, R.layout.chat_building);
        addItemType(7, R.layout.chat_building);
        addItemType(8, R.layout.chat_building);
        addItemType(4, R.layout.chat_video);
        addItemType(6, R.layout.chat_map);
        addItemType(-1, R.layout.chat_progress);
    }

    /**
     * Only rows bound after this call use the new range; rows already on screen keep their old
     * bubble width until they are rebound.
     */
    public void setWidth(int maxItemWidth, int minItemWidth) {
        this.maxItemWidth = maxItemWidth;
        this.minItemWidth = minItemWidth;
    }

    /**
     * Rows already on screen keep the side they were drawn on until they are rebound.
     */
    public void myAccountId(int mAccountId){
        this.mAccountId = mAccountId;
    }

    /**
     * Every branch sets the visibility of both halves of the row and hides the opposite half's
     * time view. Holders are recycled across items of the same type, so a half left hidden or
     * shown by one item would otherwise carry over to the next.
     */
    @Override
    protected void convert(BaseViewHolder helper, ChatSearedMessageBean.SecretMessageBean item) {
        // The switch has no default branch, so an item type not listed here, including -1, binds
        // nothing.
        switch (item.getItemType()) {
            case 1:
                if (item.accountId == mAccountId) {
                    helper.setGone(R.id.group_text_my_re, true)
                            .setGone(R.id.group_text_time, false)
                            .setGone(R.id.group_text_re, false)
                            .setText(R.id.group_text_my_content, item.content);
                    // In the own branch the welcome view is always hidden.
                    helper.setGone(R.id.group_text_welcome_txt,false);
                    setPathMyImage((CircleImageView) helper.getView(R.id.group_text_my_path), (TextView) helper.getView(R.id.group_text_my_name), item);
                    // A createDate of 0 hides the time label; any other value is shown through
                    // Utils.getTime. Every branch below repeats this rule on its own time view.
                    long createDate = item.createDate;
                    TextView myTime = (TextView) helper.getView(R.id.group_text_my_time);
                    if (createDate == 0) {
                        myTime.setVisibility(View.GONE);
                    } else {
                        myTime.setVisibility(View.VISIBLE);
                        myTime.setText(Utils.getTime(createDate));
                    }
                } else {
                    helper.setGone(R.id.group_text_my_re, false)
                            .setGone(R.id.group_text_my_time, false)
                            .setGone(R.id.group_text_re, true)
                            .setText(R.id.group_text_content, item.content);
                    // The welcome view shows only for showMsn "1" and is hidden for any other
                    // non-empty value. A null or empty showMsn leaves the view as the previous
                    // binding of this holder set it.
                    if (!TextUtils.isEmpty(item.showMsn)){
                        if (item.showMsn.equals("1")) {
                            helper.setGone(R.id.group_text_welcome_txt,true);
                        } else{
                            helper.setGone(R.id.group_text_welcome_txt,false);
                        }
                    }
                    setPathImage((CircleImageView) helper.getView(R.id.group_text_path), (TextView) helper.getView(R.id.group_text_name), item);
                    long createDate = item.createDate;
                    TextView myTime = (TextView) helper.getView(R.id.group_text_time);
                    if (createDate == 0) {
                        myTime.setVisibility(View.GONE);
                    } else {
                        myTime.setVisibility(View.VISIBLE);
                        myTime.setText(Utils.getTime(createDate));
                    }
                }
                break;
            case 2:
                if (item.accountId == mAccountId) {
                    helper.setGone(R.id.group_image_my_re, true)
                            .setGone(R.id.group_image_re, false)
                            .setGone(R.id.group_image_time, false)
                    ;
                    long createDate = item.createDate;
                    TextView myTime = (TextView) helper.getView(R.id.group_image_my_time);
                    if (createDate == 0) {
                        myTime.setVisibility(View.GONE);
                    } else {
                        myTime.setVisibility(View.VISIBLE);
                        myTime.setText(Utils.getTime(createDate));
                    }
                    setPathMyImage((CircleImageView) helper.getView(R.id.group_image_my_path), (TextView) helper.getView(R.id.group_image_my_name), item);
                    // Loaded at a fixed Utils.dip2px(130) by Utils.dip2px(130) size, whatever the
                    // size of the source picture.
                    Glide.with(mContext).load(item.picPath)
                            .override(Utils.dip2px(130), Utils.dip2px(130))
                            .into((ImageView) helper.getView(R.id.group_image_my_content));
                    // Tapping opens the large image screen showing only this picture.
                    clickBigImage((ImageView) helper.getView(R.id.group_image_my_content), item.picPath);
                } else {
                    helper.setGone(R.id.group_image_my_re, false)
                            .setGone(R.id.group_image_my_time, false)
                            .setGone(R.id.group_image_re, true)
                    ;
                    long createDate = item.createDate;
                    TextView myTime = (TextView) helper.getView(R.id.group_image_time);
                    if (createDate == 0) {
                        myTime.setVisibility(View.GONE);
                    } else {
                        myTime.setVisibility(View.VISIBLE);
                        myTime.setText(Utils.getTime(createDate));
                    }
                    setPathImage((CircleImageView) helper.getView(R.id.group_image_path), (TextView) helper.getView(R.id.group_image_name), item);
                    ImageView msgImage = helper.getView(R.id.group_image_content);
                    clickBigImage(msgImage, item.picPath);
                    Glide.with(mContext).load(item.picPath)
                            .override(Utils.dip2px(130), Utils.dip2px(130))
                            .into(msgImage);
                }
                break;
            case 3:
                // Audio rows use separate duration and bubble views for each side, but the same
                // text and width rules.
                if (item.accountId == (mAccountId)) {
                    helper.setGone(R.id.group_audio_my_re, true)
                            .setGone(R.id.group_audio_re, false)
                            .setGone(R.id.group_audio_time, false)
                    ;
                    long createDate = item.createDate;
                    TextView myTime = (TextView) helper.getView(R.id.group_audio_my_time);
                    if (createDate == 0) {
                        myTime.setVisibility(View.GONE);
                    } else {
                        myTime.setVisibility(View.VISIBLE);
                        myTime.setText(Utils.getTime(createDate));
                    }
                    setPathMyImage((CircleImageView) helper.getView(R.id.group_audio_my_path), (TextView) helper.getView(R.id.group_audio_my_name), item);
                    // times is used when non-empty; otherwise description is parsed instead. The
                    // float is rounded and followed by a double quote, so "12.4" shows 12" and
                    // "12.5" shows 13". The chosen string must parse as a float, or
                    // Float.parseFloat throws and the exception leaves convert.
                    TextView audioTimeLength = helper.getView(R.id.my_tvTime);
                    if (!TextUtils.isEmpty(item.times)) {
                        audioTimeLength.setText(Math.round(Float.parseFloat(item.times)) + "\"");
                    } else {
                        audioTimeLength.setText(Math.round(Float.parseFloat(item.description)) + "\"");
                    }
                    // The bubble grows linearly with the duration. maxItemWidth / 60 is integer
                    // division: with maxItemWidth 300, minItemWidth 100 and times "12.4", the step
                    // is 5 and the width is (int)(100 + 5 * 12.4) = 162. A maxItemWidth below 60
                    // gives a step of 0. Durations above 60 are not capped.
                    ViewGroup.LayoutParams lengthParams = helper.<FrameLayout>getView(R.id.my_lfRecordLength).getLayoutParams();
                    if (!TextUtils.isEmpty(item.times)) {
                        lengthParams.width = (int) (minItemWidth + (maxItemWidth / 60) * Float.parseFloat(item.times));
                    } else {
                        lengthParams.width = (int) (minItemWidth + (maxItemWidth / 60) * Float.parseFloat(item.description));
                    }
                    // Registers the bubble as a child-click view, so taps reach the adapter's
                    // item-child click listener. The own bubble arrives there with id
                    // my_lfRecordLength and the other member's with lfRecordLength.
                    helper.addOnClickListener(R.id.my_lfRecordLength);
                } else {
                    helper.setGone(R.id.group_audio_my_re, false)
                            .setGone(R.id.group_audio_my_time, false)
                            .setGone(R.id.group_audio_re, true)
                    ;
                    long createDate = item.createDate;
                    TextView myTime = (TextView) helper.getView(R.id.group_audio_time);
                    if (createDate == 0) {
                        myTime.setVisibility(View.GONE);
                    } else {
                        myTime.setVisibility(View.VISIBLE);
                        myTime.setText(Utils.getTime(createDate));
                    }
                    setPathImage((CircleImageView) helper.getView(R.id.group_audio_path), (TextView) helper.getView(R.id.group_audio_name), item);
                    TextView audioTimeLength = (TextView) helper.getView(R.id.tvTime);
                    if (!TextUtils.isEmpty(item.times)) {
                        audioTimeLength.setText(Math.round(Float.parseFloat(item.times)) + "\"");
                    } else {
                        audioTimeLength.setText(Math.round(Float.parseFloat(item.description)) + "\"");
                    }
                    ViewGroup.LayoutParams lengthParams = helper.<FrameLayout>getView(R.id.lfRecordLength).getLayoutParams();
                    if (!TextUtils.isEmpty(item.times)) {
                        lengthParams.width = (int) (minItemWidth + (maxItemWidth / 60) * Float.parseFloat(item.times));
                    } else {
                        lengthParams.width = (int) (minItemWidth + (maxItemWidth / 60) * Float.parseFloat(item.description));
                    }
                    helper.addOnClickListener(R.id.lfRecordLength);
                }
                break;
            case 5:
            case 7:
            case 8:
                // Logs the whole item as JSON at error level on every bind of a building row.
                Log.e("房子数据",new Gson().toJson(item));
                if (item.accountId == (mAccountId)) {
                    helper.setGone(R.id.group_building_video_my_re, true)
                            .setGone(R.id.group_building_video_re, false)
                            .setGone(R.id.group_building_video_time, false)
                    ;
                    long createDate = item.createDate;
                    TextView myTime = (TextView) helper.getView(R.id.group_building_video_my_time);
                    if (createDate == 0) {
                        myTime.setVisibility(View.GONE);
                    } else {
                        myTime.setVisibility(View.VISIBLE);
                        myTime.setText(Utils.getTime(createDate));
                    }
                    setPathMyImage((CircleImageView) helper.getView(R.id.group_building_video_my_path), (TextView) helper.getView(R.id.group_building_video_my_name), item);
                    helper.setText(R.id.today_building_ce_fra_collect_my_name,item.content);
                    helper.setText(R.id.tvmyName,item.name);
                    helper.setText(R.id.tvMyPrice,(item.price)+item.uini);
                    // An empty totalPrice clears the label so a recycled holder does not keep the
                    // value of another row.
                    if (!TextUtils.isEmpty(item.totalPrice)){
                        helper.setText(R.id.tvMyAllprice,item.totalPrice);
                    }else{
                        helper.setText(R.id.tvMyAllprice,"");
                    }
                    Glide.with(mContext).load(item.picPath)
                            .override(Utils.dip2px(130), Utils.dip2px(130))
                            .into((ImageView) helper.getView(R.id.group_building_video_my_content));
                    // Tapping the card opens a detail screen chosen by item.targetType, as
                    // clickBuild describes.
                    clickBuild((LinearLayout) helper.getView(R.id.group_building_video_my_con), item.targetId, item.name,item);
                    // The first label is used for targetType 5, the second for 7, and the third
                    // for any other value, which includes 8.
                    TextView showAll = helper.getView(R.id.home_building_text_fra_collect_my_pay);
                    if (item.targetType == 5){ //新房
                        showAll.setText("新房");
                    }else if (item.targetType == 7){//二手房
                        showAll.setText("二手房");
                    }else{
                        showAll.setText("租赁");
                    }
                } else {
                    helper.setText(R.id.tvPrice,(item.price)+item.uini);
                    if (!TextUtils.isEmpty(item.totalPrice)){
                        helper.setText(R.id.tvAllprice,item.totalPrice);
                    }else{
                        helper.setText(R.id.tvAllprice,"");
                    }
                    helper.setGone(R.id.group_building_video_my_re, false)
                            .setGone(R.id.group_building_video_my_time, false)
                            .setGone(R.id.group_building_video_re, true)
                    ;
                    long createDate = item.createDate;
                    TextView myTime = (TextView) helper.getView(R.id.group_building_video_time);
                    if (createDate == 0) {
                        myTime.setVisibility(View.GONE);
                    } else {
                        myTime.setVisibility(View.VISIBLE);
                        myTime.setText(Utils.getTime(createDate));
                    }
                    // Only the other member's building card fills the description view.
                    helper.setText(R.id.description, item.description);
                    setPathImage((CircleImageView) helper.getView(R.id.group_building_video_path), (TextView) helper.getView(R.id.group_building_video_name), item);
                    helper.setText(R.id.today_building_ce_fra_collect_name,item.content);
                    Glide.with(mContext).load(item.picPath)
                            .override(Utils.dip2px(130), Utils.dip2px(130))
                            .into((ImageView) helper.getView(R.id.group_building_video_content));
                    // Receives item.targetId both as the separate argument and inside item, so
                    // clickBuild sees the same value through either.
                    clickBuild((LinearLayout) helper.getView(R.id.group_building_video_con), item.targetId, item.name,item);
                    TextView showAll = helper.getView(R.id.home_building_text_fra_collect_pay);
                    if (item.targetType == 5){ //新房
                        showAll.setText("新房");
                    }else if (item.targetType == 7){//二手房
                        showAll.setText("二手房");
                    }else{
                        showAll.setText("租赁");
                    }
                }
                break;
            // Video rows show a cover that opens the video player when tapped.
            case 4:
                if (item.accountId == (mAccountId)) {
                    helper.setGone(R.id.group_video_my_re, true)
                            .setGone(R.id.group_video_re, false)
                            .setGone(R.id.group_video_time, false)
                    ;
                    long createDate = item.createDate;
                    TextView myTime = (TextView) helper.getView(R.id.group_video_my_time);
                    if (createDate == 0) {
                        myTime.setVisibility(View.GONE);
                    } else {
                        myTime.setVisibility(View.VISIBLE);
                        myTime.setText(Utils.getTime(createDate));
                    }
                    setPathMyImage((CircleImageView) helper.getView(R.id.group_video_my_path), (TextView) helper.getView(R.id.group_video_my_name), item);
                    // After this load, clickBigVideo issues a new Glide request for videoPath into
                    // this same view. Glide replaces an earlier request on a view with the later
                    // one, so the videoPath load, with its placeholder, is what the view finally
                    // shows.
                    ImageView msgImage = helper.getView(R.id.group_video_my_content);
                    Glide.with(mContext).load(item.picPath)
                            .override(Utils.dip2px(130), Utils.dip2px(130))
                            .into((ImageView) helper.getView(R.id.group_video_my_content));
                    clickBigVideo(msgImage, item.picPath, item.videoPath);
                } else {
                    helper.setGone(R.id.group_video_my_re, false)
                            .setGone(R.id.group_video_my_time, false)
                            .setGone(R.id.group_video_re, true)
                    ;
                    long createDate = item.createDate;
                    TextView myTime = (TextView) helper.getView(R.id.group_video_time);
                    if (createDate == 0) {
                        myTime.setVisibility(View.GONE);
                    } else {
                        myTime.setVisibility(View.VISIBLE);
                        myTime.setText(Utils.getTime(createDate));
                    }
                    setPathImage((CircleImageView) helper.getView(R.id.group_video_path), (TextView) helper.getView(R.id.group_video_name), item);
                    ImageView msgImage = helper.getView(R.id.group_video_content);
                    // The other member's cover is loaded from videoPath. clickBigVideo then
                    // requests the same path again, this time with a placeholder.
                    Glide.with(mContext).load(item.videoPath)
                            .override(Utils.dip2px(130), Utils.dip2px(130))
                            .into(msgImage);
                    clickBigVideo(msgImage, item.picPath, item.videoPath);
                }
                break;
            // Map rows show an address line and a snapshot image that opens the location screen.
            case 6:
                if (item.accountId == (mAccountId)) {
                    helper.setGone(R.id.group_map_my_re, true)
                            .setGone(R.id.group_map_re, false)
                            .setGone(R.id.group_map_time, false)
                    ;
                    long createDate = item.createDate;
                    TextView myTime = (TextView) helper.getView(R.id.group_map_my_time);
                    if (createDate == 0) {
                        myTime.setVisibility(View.GONE);
                    } else {
                        myTime.setVisibility(View.VISIBLE);
                        myTime.setText(Utils.getTime(createDate));
                    }
                    setPathMyImage((CircleImageView) helper.getView(R.id.group_map_my_path), (TextView) helper.getView(R.id.group_map_my_name), item);
                    // An empty address is written as "" so a recycled holder does not show an
                    // earlier row's address.
                    if (!TextUtils.isEmpty(item.address)){
                        helper.setText(R.id.group_address_my,item.address);
                    }else{
                        helper.setText(R.id.group_address_my,"");
                    }
                    // The snapshot is loaded without a size override, unlike the image and video
                    // covers.
                    Glide.with(mContext).load(item.picPath).into((RoundImageView)helper.getView(R.id.group_map_content_my));
                    // Each bind replaces this listener, and the new one captures the current item.
                    // A tap therefore uses the lat and lng strings of the item bound last to this
                    // holder.
                    helper.getView(R.id.group_map_content_my).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ARouter.getInstance().build("/map/user/location")
                                    .withString("lat", item.lat)
                                    .withString("lng",item.lng)
                                    .navigation();
                        }
                    });
                } else {
                    helper.setGone(R.id.group_map_my_re, false)
                            .setGone(R.id.group_map_my_time, false)
                            .setGone(R.id.group_map_re, true)
                    ;
                    long createDate = item.createDate;
                    TextView myTime = (TextView) helper.getView(R.id.group_map_time);
                    if (createDate == 0) {
                        myTime.setVisibility(View.GONE);
                    } else {
                        myTime.setVisibility(View.VISIBLE);
                        myTime.setText(Utils.getTime(createDate));
                    }
                    setPathImage((CircleImageView) helper.getView(R.id.group_map_path), (TextView) helper.getView(R.id.group_map_name), item);
                    if (!TextUtils.isEmpty(item.address)){
                        helper.setText(R.id.group_address,item.address);
                    }else{
                        helper.setText(R.id.group_address,"");
                    }
                    Glide.with(mContext).load(item.picPath).into((RoundImageView) helper.getView(R.id.group_map_content));
                    helper.getView(R.id.group_map_content).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ARouter.getInstance().build("/map/user/location")
                                    .withString("lat", item.lat)
                                    .withString("lng",item.lng)
                                    .navigation();
                        }
                    });
                }
                break;
        }
    }


    private void clickDateDaniels(LinearLayout linearLayout, int targetId, int typeId) {
    }


    /**
     * Loads videoCoPath into the view with bg_zan as a placeholder, then sets a tap handler that
     * opens the player route. The extra named videoPath carries the second argument and
     * videoPathCover the third. convert passes item.picPath and item.videoPath in that order.
     */
    private void clickBigVideo(ImageView imageView, String picPath, String videoCoPath) {
        Glide.with(mContext)
                .load(videoCoPath)
                .placeholder(R.drawable.bg_zan)
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/branch/video/player")
                        .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                        .withString("videoPath", picPath)
                        .withString("videoPathCover", videoCoPath)
                        .navigation();

            }
        });
    }

    /**
     * Opens a detail route chosen by item.targetType. For 7 and 8, showType is houseType minus one
     * (so "2" gives 1) and releaseId is item.targetId. For 5, the route gets targetId as id
     * together with housesTitle. Any other targetType makes the tap do nothing. houseType must
     * parse as an int, or Integer.parseInt throws inside the click handler. Fields are read when
     * the tap happens, not when the row is bound.
     */
    private void clickBuild(LinearLayout linearLayout, int targetId, String housesTitle,ChatSearedMessageBean.SecretMessageBean item) {
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the whole item as JSON at error level on every tap.
                Log.e("房子的数据",new Gson().toJson(item));
                if (item.targetType == 7){
                    ARouter.getInstance().build("/details/business_house_show")
                            .withInt("showType", Integer.parseInt(item.houseType) - 1)
                            .withInt("releaseId",item.targetId)
                            .navigation();
                }else if (item.targetType == 5){
                    ARouter.getInstance().build("/details/property")
                            .withInt("id", targetId)
                            .withString("housesTitle", housesTitle)
                            .navigation();
                }else if (item.targetType == 8){
                    ARouter.getInstance().build("/details/rent")
                            .withInt("showType", Integer.parseInt(item.houseType) - 1)
                            .withInt("releaseId",item.targetId)
                            .navigation();
                }


            }
        });
    }


    /**
     * Loads the avatar into a Utils.dip2px(40) square with app_logo as the placeholder and no
     * transition animation, then sets the user name. Used for the other member's half of a row.
     */
    private void setPathImage(CircleImageView circleImageView, TextView textView, ChatSearedMessageBean.SecretMessageBean item) {
        Glide.with(mContext).load(item.avatar)
                .placeholder(R.mipmap.app_logo)
                .dontAnimate()
                .override(Utils.dip2px(40), Utils.dip2px(40))
                .into(circleImageView);
        textView.setText(item.userName);
    }


    /**
     * Same steps as setPathImage, applied to the current user's half of a row.
     */
    private void setPathMyImage(CircleImageView circleImageView, TextView textView, ChatSearedMessageBean.SecretMessageBean item) {
        Glide.with(mContext).load(item.avatar)
                .placeholder(R.mipmap.app_logo)
                .dontAnimate()
                .override(Utils.dip2px(40), Utils.dip2px(40))
                .into(circleImageView);
        textView.setText(item.userName);
    }


    /**
     * Wraps the one path in a list and opens the large image route at index 0, so the viewer gets
     * a single-picture gallery.
     */
    private void clickBigImage(ImageView imageView, String picPath) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> list = new ArrayList<>();
                list.add(picPath);
                ARouter.getInstance().build("/branch/larger")
                        .withStringArrayList("imgPath",list)
                        .withInt("id", 0)
                        .withTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
                        .navigation();

            }
        });
    }



    private void clickUserHome(RelativeLayout relativeLayout, int myAccountId) {

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }


    /**
     * Sets the text and background for the three sale states it matches. A null type returns
     * early, and any other string leaves the view's text and background as they were.
     */
    private void saleType(TextView textView, String type) {
        if (type == null) {
            return;
        }
        switch (type) {
            case "在售":
                textView.setText("在售");
                textView.setBackgroundResource(R.drawable.bg_reg_so_co);
                break;
            case "待售":
                textView.setText("待售");
                textView.setBackgroundResource(R.drawable.bg_blue_so_co);
                break;
            case "售罄":
                textView.setText("售罄");
                textView.setBackgroundResource(R.drawable.bg_gray_so_co);
                break;
        }
    }

}
