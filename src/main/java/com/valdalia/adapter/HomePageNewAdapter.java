/*
 * Binds the home-page recommendation list. Each CommendListBean is drawn in one of four layouts,
 * registered in the constructor by item type. convert branches on item.getType() to fill a view
 * holder. Types 1 and 2 fill the same house-card layout from BuildGroupVo or HouseListVo, type 3
 * fills a news card from NewsVo, and type 4 fills an activity card. Because holders are recycled,
 * each branch sets every visibility and image it touches on both the present and the absent path.
 * The private setReHome*, sale* and tag helpers target other view ids and use the same holder and
 * the Glide context from the base adapter.
 */
package com.valdalia.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdalia.R;

import java.util.Arrays;
import java.util.List;

import lmy.com.utilslib.bean.kotlin.home.HousingHomeBean;
import lmy.com.utilslib.utils.GlideRoundTransform;
import lmy.com.utilslib.utils.Utils;

/**
 * A multi-item adapter: the base class picks a layout per item from the type-to-layout pairs given
 * to addItemType, and then calls convert for each visible row.
 */
public class HomePageNewAdapter extends BaseMultiItemQuickAdapter<HousingHomeBean.CommendListBean,BaseViewHolder> {

    /**
     * The list is handed to the base adapter, which uses it as the backing data. Types 1 and 2
     * register the same layout, so they differ only in which sub-object convert reads and how it
     * hides views.
     */
    public HomePageNewAdapter(List<HousingHomeBean.CommendListBean> data) {
        super(data);
        addItemType(1, R.layout.item_house_recycleview_home);
        addItemType(2, R.layout.item_house_recycleview_home);    // 二手
        addItemType(3, R.layout.home_item_teday_head);    // 帖子
        addItemType(4, R.layout.home_item_popular_act);     // 活动


    }

    /**
     * Binding runs every time a holder is attached to a position, so any view left out of a branch
     * keeps whatever a previously bound item set on it.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final HousingHomeBean.CommendListBean item) {
        // An item whose getType() is not 1 to 4 matches no case, and its holder keeps its previous
        // content.
        switch (item.getType()) {
            case 1:

                // The branch needs getBuildGroupVo() to be non-null, because every later line
                // dereferences houseobj.
                HousingHomeBean.CommendListBean.BuildGroupVo houseobj = item.getBuildGroupVo();
                helper.setText(R.id.tvName, houseobj.getName() + "");
                helper.setText(R.id.tvDanWei, houseobj.getUini() + "");
                helper.setText(R.id.tvAddress, houseobj.getAddress() + "");
                // tvContent is written twice in a row, so the text that stays is the one from
                // getContent().
                helper.setText(R.id.tvContent, houseobj.getRoomArea() + "|" + houseobj.getRoomType());
                helper.setText(R.id.tvContent, houseobj.getContent() + "");
                helper.setText(R.id.tvBiaoQian, houseobj.getActivityTypeName() + "");
                //动态有值显示，没值隐藏
                if (houseobj.getNewsTitle() == null) {
                    // GONE removes the news row from the layout, so the card shrinks when there is
                    // no news title.
                    helper.getView(R.id.llNew).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.llNew).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tvNew, houseobj.getNewsTitle() + "");
                }
                //1是视频，2是全景图
                if ("1".equals(houseobj.getAttachType())) {
                    // Any attach type other than the two strings leaves no icon, because the else
                    // branch clears the drawable.
                    helper.setImageResource(R.id.ivShiPin, R.mipmap.shipinsuolue);
                } else if ("2".equals(houseobj.getAttachType())) {
                    helper.setImageResource(R.id.ivShiPin, R.mipmap.quanjingtu);
                } else {
                    ((ImageView) helper.getView(R.id.ivShiPin)).setImageDrawable(null);
                }
                //1是新房
                if (houseobj.getType() == 1) {
                    // getType() on the sub-object picks the badge icon independently of the outer
                    // item type that chose this branch.
                    helper.setImageResource(R.id.ivDongTai, R.mipmap.xin);
                } else {
                    helper.setImageResource(R.id.ivDongTai, R.mipmap.dengpao);
                }

                //标签 不返回数据  隐藏字体
                if (houseobj.getActivityTypeName() != null && !houseobj.getActivityTypeName().equals("")) {
                    // An empty string counts as absent here, just like null. INVISIBLE keeps the
                    // label's space, so the card's geometry stays the same whether or not a label
                    // is shown.
                    helper.setText(R.id.tvBiaoQian, houseobj.getActivityTypeName() + "");
                    helper.getView(R.id.tvBiaoQian).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tvBiaoQian).setVisibility(View.INVISIBLE);
                }

                //状态 不返回数据  隐藏字体
                if (houseobj.getSaleType() != null) {
                    // Only null hides the status; an empty sale type still shows an empty but
                    // visible view.
                    helper.setText(R.id.tvZhuangTai, houseobj.getSaleType() + "");
                    helper.getView(R.id.tvZhuangTai).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tvZhuangTai).setVisibility(View.INVISIBLE);
                }

                // The label text is written again after the visibility block, so tvBiaoQian ends
                // up holding getActivityTypeName() + "" in both paths.
                helper.setText(R.id.tvBiaoQian, houseobj.getActivityTypeName() + "");
                // tvTitle1 first gets the whole building type. The split block below may overwrite
                // or hide it.
                helper.setText(R.id.tvTitle1, houseobj.getBuildingType() + "");
                helper.setText(R.id.tvPrice, houseobj.getPrice() + "");
                // The null check puts an empty string into the total price view. Without it,
                // string concatenation would display the word null.
                if (houseobj.getTotalPrice() != null) {
                    helper.setText(R.id.tvAllprice, houseobj.getTotalPrice() + "");
                } else {
                    helper.setText(R.id.tvAllprice, "");
                }

                // Tags arrive as one dash-separated string. Only one to four pieces are shown,
                // filled left to right into tvDes1 to tvDes4.
                if (houseobj.getTags() != null && houseobj.getTags().length() > 0) {
                    // String.split drops trailing empty pieces. For example, "a-b-c" gives three
                    // pieces, so tvDes1 to tvDes3 show a, b, c and tvDes4 is hidden. "a-b-" gives
                    // two pieces, and "-a" gives an empty first piece and then a.
                    String[] str = houseobj.getTags().split("-");
                    if (str != null) {
                        if (str.length == 1) {
                            helper.setText(R.id.tvDes1, str[0] + "");
                            helper.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tvDes2).setVisibility(View.INVISIBLE);
                            helper.getView(R.id.tvDes3).setVisibility(View.INVISIBLE);
                            helper.getView(R.id.tvDes4).setVisibility(View.INVISIBLE);
                        } else if (str.length == 2) {
                            helper.setText(R.id.tvDes1, str[0] + "");
                            helper.setText(R.id.tvDes2, str[1] + "");
                            helper.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tvDes3).setVisibility(View.INVISIBLE);
                            helper.getView(R.id.tvDes4).setVisibility(View.INVISIBLE);
                        } else if (str.length == 3) {
                            helper.setText(R.id.tvDes1, str[0] + "");
                            helper.setText(R.id.tvDes2, str[1] + "");
                            helper.setText(R.id.tvDes3, str[2] + "");
                            helper.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tvDes3).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tvDes4).setVisibility(View.INVISIBLE);
                        } else if (str.length == 4) {
                            // With exactly four pieces, all four slots are shown. Setting
                            // visibility before the text does not change the result.
                            helper.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tvDes3).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tvDes4).setVisibility(View.VISIBLE);

                            helper.setText(R.id.tvDes1, str[0] + "");
                            helper.setText(R.id.tvDes2, str[1] + "");
                            helper.setText(R.id.tvDes3, str[2] + "");
                            helper.setText(R.id.tvDes4, str[3] + "");
                        } else {
                            // Five or more pieces hide all four tag views rather than showing the
                            // first four.
                            helper.getView(R.id.tvDes1).setVisibility(View.INVISIBLE);
                            helper.getView(R.id.tvDes2).setVisibility(View.INVISIBLE);
                            helper.getView(R.id.tvDes3).setVisibility(View.INVISIBLE);
                            helper.getView(R.id.tvDes4).setVisibility(View.INVISIBLE);
                        }

                    }
                } else {
                    // A null or empty tag string hides every slot. INVISIBLE is used here, as
                    // elsewhere in this branch, so the row keeps its height.
                    helper.getView(R.id.tvDes1).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.tvDes2).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.tvDes3).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.tvDes4).setVisibility(View.INVISIBLE);
                }

                // Glide loads the logo asynchronously. CenterCrop runs first and
                // GlideRoundTransform is applied to the cropped bitmap, so the order of the two
                // transformations matters.
                Glide.with(mContext)
                        .load(houseobj.getLogo())
                        .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                        .into((ImageView) helper.getView(R.id.ivLogo));

                // The building type is split on dashes to choose between the two title views.
                if (houseobj.getBuildingType() != null && houseobj.getBuildingType().length() > 0) {
                    String[] str = houseobj.getBuildingType().split("-");
                    if (str != null) {
                        // With one piece, for example "A", tvTitle1 shows A and tvTitle2 is
                        // hidden.
                        if (str.length == 1) {
                            helper.setText(R.id.tvTitle1, str[0] + "");
                            helper.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tvTitle2).setVisibility(View.INVISIBLE);
                        } else if (str.length == 2) {
                            // With two pieces, for example "A-B", only tvTitle2 is shown, holding
                            // B. tvTitle1 keeps the full string from the earlier setText but is
                            // invisible.
                            helper.setText(R.id.tvTitle2, str[1] + "");
                            helper.getView(R.id.tvTitle1).setVisibility(View.INVISIBLE);
                            helper.getView(R.id.tvTitle2).setVisibility(View.VISIBLE);
                        } else {
                            // Three or more pieces hide both title views.
                            helper.getView(R.id.tvTitle1).setVisibility(View.INVISIBLE);
                            helper.getView(R.id.tvTitle2).setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    // An absent building type uses GONE for both titles, unlike the INVISIBLE used
                    // for the other cases in this branch.
                    helper.getView(R.id.tvTitle1).setVisibility(View.GONE);
                    helper.getView(R.id.tvTitle2).setVisibility(View.GONE);
                }

                break;
            // The second-hand branch mirrors branch 1 but reads HouseListVo. It hides absent views
            // with GONE, so empty slots collapse instead of keeping their space.
            case 2:

                // getHouseListVo() must be non-null for this branch, because every later line
                // dereferences it.
                HousingHomeBean.CommendListBean.HouseListVo secondhandobj = item.getHouseListVo();
                helper.setText(R.id.tvDanWei, secondhandobj.getUini() + "");
                helper.setText(R.id.tvName, secondhandobj.getName() + "");
                helper.setText(R.id.tvAddress, secondhandobj.getAddress() + "");
                helper.setText(R.id.tvContent, secondhandobj.getRoomArea() + "|" + secondhandobj.getRoomType());
                helper.setText(R.id.tvContent, secondhandobj.getContent() + "");
                helper.setText(R.id.tvBiaoQian, secondhandobj.getActivityTypeName() + "");
                // Only this branch touches ivCheck. Branch 1 never sets it back to visible, so the
                // shared layout's default decides its state there.
                helper.getView(R.id.ivCheck).setVisibility(View.GONE);
                //动态有值显示，没值隐藏
                if (secondhandobj.getNewsTitle() == null) {
                    helper.getView(R.id.llNew).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.llNew).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tvNew, secondhandobj.getNewsTitle() + "");
                }
                //1是视频，2是全景图
                if ("1".equals(secondhandobj.getAttachType())) {
                    helper.setImageResource(R.id.ivShiPin, R.mipmap.shipinsuolue);
                } else if ("2".equals(secondhandobj.getAttachType())) {
                    helper.setImageResource(R.id.ivShiPin, R.mipmap.quanjingtu);
                } else {
                    ((ImageView) helper.getView(R.id.ivShiPin)).setImageDrawable(null);
                }
                //1是新房
                if (secondhandobj.getType() == 1) {
                    helper.setImageResource(R.id.ivDongTai, R.mipmap.xin);
                } else {
                    helper.setImageResource(R.id.ivDongTai, R.mipmap.dengpao);
                }

//标签 不返回数据  隐藏字体
                if (secondhandobj.getActivityTypeName() != null && !secondhandobj.getActivityTypeName().equals("")) {
                    helper.setText(R.id.tvBiaoQian, secondhandobj.getActivityTypeName() + "");
                    helper.getView(R.id.tvBiaoQian).setVisibility(View.VISIBLE);
                } else {
                    // Unlike branch 1, a missing label is removed with GONE rather than kept as
                    // empty space.
                    helper.getView(R.id.tvBiaoQian).setVisibility(View.GONE);
                }
                //状态 true是租赁false是二手
                if (secondhandobj.isRent()) {
                    // isRent() decides the status text, so this view is always visible in this
                    // branch. Branch 1 instead uses getSaleType().
                    helper.setText(R.id.tvZhuangTai, "租赁");
                    helper.getView(R.id.tvZhuangTai).setVisibility(View.VISIBLE);
                } else {
                    helper.setText(R.id.tvZhuangTai, "二手房");
                    helper.getView(R.id.tvZhuangTai).setVisibility(View.VISIBLE);
                }

                helper.setText(R.id.tvBiaoQian, secondhandobj.getActivityTypeName() + "");
                // Same order as in branch 1: the full building type is written first, then the
                // split block below chooses which title view stays.
                helper.setText(R.id.tvTitle1, secondhandobj.getBuildingType() + "");
                helper.setText(R.id.tvPrice, secondhandobj.getPrice() + "");
                if (secondhandobj.getTotalPrice() != null) {
                    helper.setText(R.id.tvAllprice, secondhandobj.getTotalPrice() + "");
                } else {
                    helper.setText(R.id.tvAllprice, "");
                }

                // Same dash-separated tag split as in branch 1, but unused slots are set to GONE.
                if (secondhandobj.getTags() != null && secondhandobj.getTags().length() > 0) {
                    String[] str = secondhandobj.getTags().split("-");
                    if (str != null) {
                        if (str.length == 1) {
                            helper.setText(R.id.tvDes1, str[0] + "");
                            helper.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tvDes2).setVisibility(View.GONE);
                            helper.getView(R.id.tvDes3).setVisibility(View.GONE);
                            helper.getView(R.id.tvDes4).setVisibility(View.GONE);
                        } else if (str.length == 2) {
                            helper.setText(R.id.tvDes1, str[0] + "");
                            helper.setText(R.id.tvDes2, str[1] + "");
                            helper.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tvDes3).setVisibility(View.GONE);
                            helper.getView(R.id.tvDes4).setVisibility(View.GONE);
                        } else if (str.length == 3) {
                            helper.setText(R.id.tvDes1, str[0] + "");
                            helper.setText(R.id.tvDes2, str[1] + "");
                            helper.setText(R.id.tvDes3, str[2] + "");
                            helper.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tvDes3).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tvDes4).setVisibility(View.GONE);
                        } else if (str.length == 4) {
                            helper.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tvDes3).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tvDes4).setVisibility(View.VISIBLE);

                            helper.setText(R.id.tvDes1, str[0] + "");
                            helper.setText(R.id.tvDes2, str[1] + "");
                            helper.setText(R.id.tvDes3, str[2] + "");
                            helper.setText(R.id.tvDes4, str[3] + "");
                        } else {
                            // Five or more pieces collapse all four tag views.
                            helper.getView(R.id.tvDes1).setVisibility(View.GONE);
                            helper.getView(R.id.tvDes2).setVisibility(View.GONE);
                            helper.getView(R.id.tvDes3).setVisibility(View.GONE);
                            helper.getView(R.id.tvDes4).setVisibility(View.GONE);
                        }

                    }
                } else {
                    helper.getView(R.id.tvDes1).setVisibility(View.GONE);
                    helper.getView(R.id.tvDes2).setVisibility(View.GONE);
                    helper.getView(R.id.tvDes3).setVisibility(View.GONE);
                    helper.getView(R.id.tvDes4).setVisibility(View.GONE);
                }

                // The logo gets the same crop-then-round transformation as in branch 1.
                Glide.with(mContext)
                        .load(secondhandobj.getLogo())
                        .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                        .into((ImageView) helper.getView(R.id.ivLogo));

                // Same building-type split as in branch 1, with GONE for hidden titles.
                if (secondhandobj.getBuildingType() != null && secondhandobj.getBuildingType().length() > 0) {
                    String[] str = secondhandobj.getBuildingType().split("-");
                    if (str != null) {
                        if (str.length == 1) {
                            helper.setText(R.id.tvTitle1, str[0] + "");
                            helper.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tvTitle2).setVisibility(View.GONE);
                        } else if (str.length == 2) {
                            helper.setText(R.id.tvTitle2, str[1] + "");
                            helper.getView(R.id.tvTitle1).setVisibility(View.GONE);
                            helper.getView(R.id.tvTitle2).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.tvTitle1).setVisibility(View.GONE);
                            helper.getView(R.id.tvTitle2).setVisibility(View.GONE);
                        }
                    }
                } else {
                    helper.getView(R.id.tvTitle1).setVisibility(View.GONE);
                    helper.getView(R.id.tvTitle2).setVisibility(View.GONE);
                }

                break;
            // The news card has two sub-layouts: ll1 holds one image and ll2 holds three. Branches
            // 3 and 4 assume getNewsVo() and getBuildingGroupActivityVo() are non-null.
            case 3:
                // Only the third picture path decides the layout. A null third path means one
                // image, even when a second path exists. Any non-null value, even empty, selects
                // the three-image layout.
                if (item.getNewsVo().getPicPath3() == null) {
                    helper.getView(R.id.ll1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll2).setVisibility(View.GONE);
                    helper.getView(R.id.tvsharenums).setVisibility(View.GONE);
                    Glide.with(mContext)
                            .load(item.getNewsVo().getPicPath())
                            .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                            .into((ImageView) helper.getView(R.id.ads_id1));
                } else {
                    // Three-image mode loads pictures 1 to 3 into ads_id11, ads_id22 and ads_id33,
                    // each with the same crop-then-round transformation.
                    helper.getView(R.id.ll1).setVisibility(View.GONE);
                    helper.getView(R.id.ll2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvsharenums).setVisibility(View.VISIBLE);
                    Glide.with(mContext)
                            .load(item.getNewsVo().getPicPath())
                            .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                            .into((ImageView) helper.getView(R.id.ads_id11));

                    Glide.with(mContext)
                            .load(item.getNewsVo().getPicPath2())
                            .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                            .into((ImageView) helper.getView(R.id.ads_id22));

                    Glide.with(mContext)
                            .load(item.getNewsVo().getPicPath3())
                            .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                            .into((ImageView) helper.getView(R.id.ads_id33));
                }
                // Both sub-layouts' title and source/read-count views are always filled, so
                // switching layouts on a recycled holder never shows stale text. For example, the
                // source "X" with 120 reads gives "X | 120阅读".
                helper.setText(R.id.teday_head_title, item.getNewsVo().getHeadline());
                helper.setText(R.id.teday_head_title2, item.getNewsVo().getHeadline());
                // The read count is appended as a number followed by 阅读.
                helper.setText(R.id.teday_head_time, item.getNewsVo().getResource() + " | " + item.getNewsVo().getReadNum() + "阅读");
                helper.setText(R.id.teday_head_time2, item.getNewsVo().getResource() + " | " + item.getNewsVo().getReadNum() + "阅读");

                //分享人数不为0 显示为0不显示
                if (item.getNewsVo().getShareNum() == 0) {
                    // A zero share count hides both share views, whichever sub-layout is active.
                    helper.getView(R.id.tvsharenums).setVisibility(View.GONE);
                    helper.getView(R.id.tvsharenums2).setVisibility(View.GONE);
                } else {
                    // The count is shown with 分享 appended, for example 5 becomes "5分享".
                    helper.getView(R.id.tvsharenums).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvsharenums2).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tvsharenums, item.getNewsVo().getShareNum() + "分享");
                    helper.setText(R.id.tvsharenums2, item.getNewsVo().getShareNum() + "分享");

                    // This check must run after the layout choice above. It reads ll1's visibility
                    // to hide tvsharenums when the three-image layout is active, which overrides
                    // the VISIBLE set a few lines earlier. So in three-image mode only
                    // tvsharenums2 stays visible.
                    if (helper.getView(R.id.ll1).getVisibility() == View.VISIBLE) {
                        helper.getView(R.id.tvsharenums).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.tvsharenums).setVisibility(View.GONE);
                    }
                }

                break;
            // The activity card shows the picture with the bg_zan placeholder until it loads, the
            // group name after a fixed prefix, the content, and a remaining-time text.
            case 4:

                Glide.with(mContext)
                        .load(item.getBuildingGroupActivityVo().getPicPath())
                        .placeholder(R.drawable.bg_zan)
                        .into((ImageView) helper.getView(R.id.popular_image));
                helper.setText(R.id.tv1, "活动    " + item.getBuildingGroupActivityVo().getBuildingGroupName());

                helper.setText(R.id.tv2, item.getBuildingGroupActivityVo().getContent());
                // getEndDate() must be a decimal string of digits, or Long.parseLong throws
                // NumberFormatException and binding fails. The parsed value is divided by 1000
                // before being passed to formatDuring.
                helper.setText(R.id.tv3, "剩余时间" + formatDuring((Long.parseLong(item.getBuildingGroupActivityVo().getEndDate()) / 1000)));

                break;
        }
    }

    /**
     * Splits mss into days and hours by integer division, using millisecond-sized units. For
     * example, 90,000,000 gives days = 90,000,000 / 86,400,000 = 1 and hours = 3,600,000 /
     * 3,600,000 = 1, so the text is "1 天 1 小时 ".
     */
    public static String formatDuring(long mss) {
        // The unit constants are ints, and 86,400,000 fits in an int. The division is done in long
        // because mss is long.
        long days = mss / (1000 * 60 * 60 * 24);
        long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (mss % (1000 * 60)) / 1000;
        // The result contains only the day and hour counts, and ends with a trailing space.
        return days + " 天 " + hours + " 小时 ";
    }

    /**
     * Fills a different house-card layout (home_image, today_* ids) from BuildGroupVo. The logo is
     * resized to 140×85 dp through Utils.dip2px.
     */
    private void setReHomeView1(BaseViewHolder holder, HousingHomeBean.CommendListBean item) {
        HousingHomeBean.CommendListBean.BuildGroupVo item1 = item.getBuildGroupVo();
        // override fixes the decoded size, so Glide does not wait to measure the ImageView.
        Glide.with(mContext)
                .load(item1.getLogo())
                .override(Utils.dip2px(140), Utils.dip2px(85))
                .into((ImageView) holder.getView(R.id.home_image));
        // The activity-type picture is loaded only when its path is non-empty. The setGone flag is
        // true exactly when there is a picture to show.
        if (!TextUtils.isEmpty(item1.getActivityTypePic())) {
            holder.setGone(R.id.home_text_type_pic, true);
            Glide.with(mContext)
                    .load(item1.getActivityTypePic())
                    .into((ImageView) holder.getView(R.id.home_text_type_pic));

        } else {
            holder.setGone(R.id.home_text_type_pic, false);
        }
        /*标签*/
        setBuildingTags((RecyclerView) holder.getView(R.id.today_shop_name), item1.getBuildingType());
        /*标题*/
        holder.setText(R.id.today_ce_name, item1.getName())
                .setText(R.id.today_ce_size, item1.getRoomArea())
                .setText(R.id.today_ce_spe, item1.getRoomType())
                .setText(R.id.today_home_price, item1.getPrice() + "元/㎡")
                .setText(R.id.today_home_address, item1.getAreaAddress())
                .setText(R.id.today_home_mater, item1.getDistance() == null ? "" : item1.getDistance())
                .setText(R.id.today_home_st_price, item1.getTotalPrice());



        /*设置新动态布局隐藏*/
        if (TextUtils.isEmpty(item1.getNewsTitle())) {
            // An empty or null news title passes false for the news row. A present title passes
            // true, fills the text and registers the row's click listener with the adapter.
            holder.setGone(R.id.home_text_view_ly, false);
        } else {
            holder.setGone(R.id.home_text_view_ly, true)
                    .setText(R.id.today_new_square, item1.getNewsTitle())
                    .addOnClickListener(R.id.home_square_new);
        }
    }


    /**
     * Fills a card that shows up to three attachment thumbnails and building tags straight from
     * CommendListBean, without a sub-object.
     */
    private void setReHomeView3(BaseViewHolder holder, HousingHomeBean.CommendListBean item) {
        // The setText calls are chained because each returns the holder. Distance falls back to an
        // empty string when it is null.
        holder.setText(R.id.teday_title, item.getName())
                .setText(R.id.today_ce_size, item.getRoomArea())
                .setText(R.id.today_ce_spe, item.getRoomType())
                .setText(R.id.today_home_price, item.getPrice() + "元/㎡")
                .setText(R.id.today_address, item.getAreaAddress())
                .setText(R.id.today_mater, item.getDistance() == null ? "" : item.getDistance());

        // A null or empty building type makes setBuildingTags clear the tag list's adapter.
        setBuildingTags((RecyclerView) holder.getView(R.id.today_shop_name), item.getBuildingType());
        if (TextUtils.isEmpty(item.getNewsTitle())) {
            holder.setGone(R.id.building_dynamic_tv, false);
        } else {
            holder.setGone(R.id.building_dynamic_tv, true)
                    .setText(R.id.building_dynamic_tv, item.getNewsTitle());
        }
        // The attachment count decides how many thumbnails get real images. Each image is sized
        // 140×85 dp and falls back to forum_post_picd on a load error.
        if (item.getAttachment() != null && item.getAttachment().size() > 0) {
            switch (item.getAttachment().size()) {
                // One attachment shows the first image and makes the second and third invisible.
                // BaseViewHolder.setVisible uses INVISIBLE, so the slots keep their width.
                case 1:
                    Glide.with(mContext)
                            .load(item.getAttachment().get(0).getPicPath())
                            .override(Utils.dip2px(140), Utils.dip2px(85))
                            .error(R.drawable.forum_post_picd)
                            .into((ImageView) holder.getView(R.id.today_img_first));
                    holder.setVisible(R.id.today_tv_first, true);
                    holder.setVisible(R.id.today_img_first, true);
                    holder.setVisible(R.id.today_img_second, false);
                    holder.setVisible(R.id.today_img_third, false);
                    break;
                case 2:
                    Glide.with(mContext)
                            .load(item.getAttachment().get(0).getPicPath())
                            .override(Utils.dip2px(140), Utils.dip2px(85))
                            .error(R.drawable.forum_post_picd)
                            .into((ImageView) holder.getView(R.id.today_img_first));

                    Glide.with(mContext)
                            .load(item.getAttachment().get(1).getPicPath())
                            .override(Utils.dip2px(140), Utils.dip2px(85))
                            .error(R.drawable.forum_post_picd)
                            .into((ImageView) holder.getView(R.id.today_img_second));
                    holder.setVisible(R.id.today_tv_first, true);
                    holder.setVisible(R.id.today_img_first, true);
                    holder.setVisible(R.id.today_img_second, true);
                    holder.setVisible(R.id.today_img_third, false);
                    break;
                // Three or more attachments show the first three. Any beyond index 2 are ignored.
                default:
                    Glide.with(mContext)
                            .load(item.getAttachment().get(0).getPicPath())
                            .override(Utils.dip2px(140), Utils.dip2px(85))
                            .error(R.drawable.forum_post_picd)
                            .into((ImageView) holder.getView(R.id.today_img_first));

                    Glide.with(mContext)
                            .load(item.getAttachment().get(1).getPicPath())
                            .override(Utils.dip2px(140), Utils.dip2px(85))
                            .error(R.drawable.forum_post_picd)
                            .into((ImageView) holder.getView(R.id.today_img_second));

                    Glide.with(mContext)
                            .load(item.getAttachment().get(2).getPicPath())
                            .override(Utils.dip2px(140), Utils.dip2px(85))
                            .error(R.drawable.forum_post_picd)
                            .into((ImageView) holder.getView(R.id.today_img_third));
                    holder.setVisible(R.id.today_tv_first, true);
                    holder.setVisible(R.id.today_img_first, true);
                    holder.setVisible(R.id.today_img_second, true);
                    holder.setVisible(R.id.today_img_third, true);
                    break;
            }
        } else {
            // No attachments: the label today_tv_first is hidden, while all three image slots stay
            // visible and show the local placeholder drawable.
            holder.setVisible(R.id.today_tv_first, false);
            holder.setVisible(R.id.today_img_first, true);
            holder.setVisible(R.id.today_img_second, true);
            holder.setVisible(R.id.today_img_third, true);

            Glide.with(mContext)
                    .load(R.drawable.forum_post_picd)
                    .override(Utils.dip2px(140), Utils.dip2px(85))
                    .into((ImageView) holder.getView(R.id.today_img_first));

            Glide.with(mContext)
                    .load(R.drawable.forum_post_picd)
                    .override(Utils.dip2px(140), Utils.dip2px(85))
                    .into((ImageView) holder.getView(R.id.today_img_second));

            Glide.with(mContext)
                    .load(R.drawable.forum_post_picd)
                    .override(Utils.dip2px(140), Utils.dip2px(85))
                    .into((ImageView) holder.getView(R.id.today_img_third));
        }
    }


    /**
     * Maps a sale type to the matching text and background on today_tv_first. For example, "在售"
     * gives the bg_reg_so_co background.
     */
    private void saleViewType(BaseViewHolder holder, HousingHomeBean.CommendListBean item1) {
        // The early return is needed because a switch on a null String throws
        // NullPointerException.
        if (item1.getSaleType() == null) {
            return;
        }
        // Any string other than the three cases leaves the view's text and background unchanged.
        switch (item1.getSaleType()) {
            case "售罄":
                holder.setText(R.id.today_tv_first, "售罄")
                        .setBackgroundRes(R.id.today_tv_first, R.drawable.bg_gray_so_co);
                break;
            case "在售":
                holder.setText(R.id.today_tv_first, "在售")
                        .setBackgroundRes(R.id.today_tv_first, R.drawable.bg_reg_so_co);
                break;
            case "待售":
                holder.setText(R.id.today_tv_first, "待售")
                        .setBackgroundRes(R.id.today_tv_first, R.drawable.bg_blue_so_co);
                break;

            default:
                break;

        }

    }

    /**
     * Same mapping as saleViewType, but applied to home_text_pay, with the same null guard and the
     * same fall-through for unknown values.
     */
    private void saleType(BaseViewHolder holder, HousingHomeBean.CommendListBean item1) {
        if (item1.getSaleType() == null) {
            return;
        }
        switch (item1.getSaleType()) {
            case "售罄":
                holder.setText(R.id.home_text_pay, "售罄")
                        .setBackgroundRes(R.id.home_text_pay, R.drawable.bg_gray_so_co);
                break;
            case "在售":
                holder.setText(R.id.home_text_pay, "在售")
                        .setBackgroundRes(R.id.home_text_pay, R.drawable.bg_reg_so_co);
                break;
            case "待售":
                holder.setText(R.id.home_text_pay, "待售")
                        .setBackgroundRes(R.id.home_text_pay, R.drawable.bg_blue_so_co);
                break;

            default:
                break;

        }

    }

    /**
     * Chooses which media badge to flag from the item's attach type.
     */
    private void showType(BaseViewHolder holder, HousingHomeBean.CommendListBean item1) {
        // The value is cast to int before the switch. The value 2 passes true for home_ic_video, 3
        // passes true for home_ic_all_look, and 1 or any other value passes false for both.
        switch ((int) item1.getAttachType()) {
            case 1:
                holder.setGone(R.id.home_ic_video, false)
                        .setGone(R.id.home_ic_all_look, false);
                break;
            case 2:
                holder.setGone(R.id.home_ic_video, true)
                        .setGone(R.id.home_ic_all_look, false);
                break;
            case 3:
                holder.setGone(R.id.home_ic_video, false)
                        .setGone(R.id.home_ic_all_look, true);
                break;
            default:
                holder.setGone(R.id.home_ic_video, false)
                        .setGone(R.id.home_ic_all_look, false);
                break;
        }


    }

    /**
     * Lays the tags out in a horizontal row and disables nested scrolling so the list does not
     * fight the outer list's scroll.
     */
    private void setReHomeTags(RecyclerView views, String item1) {
        views.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        views.setNestedScrollingEnabled(false);
        // An empty or null string still installs an adapter, holding a one-element list with an
        // empty string. A value like "a-b" gives two tags.
        views.setAdapter(
                TextUtils.isEmpty(item1)
                        ? new ReHomeTagAdapter(Arrays.asList(""))
                        : new ReHomeTagAdapter(Arrays.asList(item1.split("-")))

        );
    }

    /**
     * Unlike setReHomeTags, an empty or null string removes the adapter, so no tag row is drawn at
     * all.
     */
    private void setBuildingTags(RecyclerView views, String item1) {
        // The return skips the layout-manager setup, so a cleared row keeps whatever layout
        // manager it had before.
        if (TextUtils.isEmpty(item1)) {
            views.setAdapter(null);
            return;
        }
        views.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        views.setNestedScrollingEnabled(false);
        // A non-empty value is split on dashes. For example, "a-b-c" gives three NearbyTagAdapter
        // entries. Arrays.asList returns a fixed-size list.
        views.setAdapter(new NearbyTagAdapter(Arrays.asList(item1.split("-"))
        ));
    }

    /**
     * A simple list adapter for label strings: every string fills one home_adapter_house_item row.
     */
    private class HouseItemLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public HouseItemLabelAdapter(List<String> data) {
            super(R.layout.home_adapter_house_item, data);
        }

        /**
         * Each row's text is set straight from the string, with no null handling here.
         */
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.de_adapter_house_item_text, item);
        }
    }

}
