/*
 * Fills one item_house_recycleview row per listing with the name, address, prices, labels split on
 * "-", a rounded logo loaded with Glide, and icons chosen by attachType and type. Each row has a
 * check toggle, and the count of checked rows is kept in the hosting HouseListActivity's num
 * field, which caps selection at three. Check state lives in the item's tag field, so a recycled
 * row redraws it from the data. Visibility of optional views is set on every bind, so a reused
 * view never keeps another row's labels.
 */
package lmy.com.utilslib.huselist;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

import lmy.com.utilslib.R;
import lmy.com.utilslib.bean.XinFangBean;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseViewHolder;

/**
 * 房源列表
 */

public class HouseListRecyclerViewAdapter extends BaseRecyclerViewAdapter<XinFangBean.ContentBean> {
    /**
     * Host whose num field counts checked rows across all items. The constructor casts the context
     * to it, so the adapter must be created with a HouseListActivity.
     */
    HouseListActivity houseListActivity;
    public HouseListRecyclerViewAdapter(Context context, List<XinFangBean.ContentBean> data) {
        super(context, R.layout.item_house_recycleview, data);
         houseListActivity= (HouseListActivity) context;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder,final XinFangBean.ContentBean listBean) {
        baseViewHolder.setText(R.id.tvName, "" + listBean.getName());
        baseViewHolder.setText(R.id.tvAddress, "" + listBean.getAddress());
        // The next tvContent write replaces this one, so the row ends up showing content.
        baseViewHolder.setText(R.id.tvContent, listBean.getRoomArea() + "|" + listBean.getRoomType());
        baseViewHolder.setText(R.id.tvContent, "" + listBean.content);
        baseViewHolder.setText(R.id.tvBiaoQian, "" + listBean.getActivityTypeName());
        // The check image is set from the item on each bind, because a recycled view would
        // otherwise keep the previous row's state.
        if (listBean.tag) {
            baseViewHolder.setImageResource(R.id.ivCheck, R.drawable.check);
        } else {
            baseViewHolder.setImageResource(R.id.ivCheck, R.drawable.uncheck);
        }
        // attachType 1 shows the video thumbnail and 2 shows the panorama image. Any other value
        // clears the image, so a reused row shows none.
        if (listBean.getAttachType() == 1 || listBean.getAttachType() == 2) {
            if (listBean.getAttachType()==1) {//视频
                baseViewHolder.setImageResource(R.id.ivShiPin, R.mipmap.shipinsuolue);
            }else if (listBean.getAttachType()==2) {
                baseViewHolder.setImageResource(R.id.ivShiPin, R.mipmap.quanjingtu);
            }
        } else {
            ((ImageView) baseViewHolder.getView(R.id.ivShiPin)).setImageDrawable(null);
        }
        // Unchecking always succeeds and decrements num. Checking is refused with a toast once num
        // is above 2, so taps move num from 0 to 1, 2 and 3, and a fourth check is refused. The
        // image and tag change together, so the row matches the data.
        baseViewHolder.setOnClickListener(R.id.ivCheck, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listBean.tag) {
                    houseListActivity.num--;
                    baseViewHolder.setImageResource(R.id.ivCheck, R.drawable.uncheck);
                    listBean.tag=!listBean.tag;
                }else {
                    if (houseListActivity.num>2){
                        ToastUtils.showLongToast("最多选择3个");
                    }else{
                        houseListActivity.num++;
                        baseViewHolder.setImageResource(R.id.ivCheck, R.drawable.check);
                        listBean.tag=!listBean.tag;
                    }
                }
            }
        });
        // type 1 picks the xin icon and any other value picks dengpao. The same choice is made
        // again at the end of convert.
        if (listBean.type==1){
            baseViewHolder.setImageResource(R.id.ivDongTai, R.mipmap.xin);
        }else{
            baseViewHolder.setImageResource(R.id.ivDongTai, R.mipmap.dengpao);
        }
        // The label is hidden when it is null or empty. The later setText on tvBiaoQian does not
        // change the visibility set here.
        if (listBean.getActivityTypeName() != null && !listBean.getActivityTypeName().equals("")) {
            baseViewHolder.setText(R.id.tvBiaoQian, "" + listBean.getActivityTypeName());
            baseViewHolder.getView(R.id.tvBiaoQian).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.tvBiaoQian).setVisibility(View.GONE);
        }
        // A null sale type makes the status INVISIBLE, so it keeps its space in the layout, unlike
        // the label, which uses GONE.
        if (listBean.getSaleType() != null) {
            baseViewHolder.setText(R.id.tvZhuangTai, "" +listBean.getSaleType());
            baseViewHolder.getView(R.id.tvZhuangTai).setVisibility(View.VISIBLE);
        }else{
            baseViewHolder.getView(R.id.tvZhuangTai).setVisibility(View.INVISIBLE);
        }

        baseViewHolder.setText(R.id.tvBiaoQian, "" + listBean.getActivityTypeName());
        baseViewHolder.setText(R.id.tvTitle1, "" + listBean.getBuildingType());
        baseViewHolder.setText(R.id.tvPrice, "" + listBean.getPrice());
        // A null total price is shown as empty text, because "" + null would display "null".
        if (listBean.getTotalPrice() != null) {
            baseViewHolder.setText(R.id.tvAllprice, "" + listBean.getTotalPrice());
        } else {
            baseViewHolder.setText(R.id.tvAllprice, "");
        }
        // Tags are split on "-", and one to four parts fill tvDes1 onward while the rest are
        // hidden. For example, "a-b" shows two labels. Five or more parts hide all four, and so
        // does a string such as "-", which splits into no parts.
        if (listBean.getTags() != null&&listBean.getTags().length()>0) {//标签
            String groupNames[] = listBean.getTags().split("-");
            if (groupNames!=null){
                if (groupNames.length == 1) {
                    baseViewHolder.setText(R.id.tvDes1, "" + groupNames[0]);
                    baseViewHolder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.tvDes2).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.tvDes3).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.tvDes4).setVisibility(View.GONE);
                }else if (groupNames.length == 2) {
                    baseViewHolder.setText(R.id.tvDes1, "" + groupNames[0]);
                    baseViewHolder.setText(R.id.tvDes2, "" + groupNames[1]);
                    baseViewHolder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.tvDes3).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.tvDes4).setVisibility(View.GONE);
                }else if (groupNames.length == 3) {
                    baseViewHolder.setText(R.id.tvDes1, "" + groupNames[0]);
                    baseViewHolder.setText(R.id.tvDes2, "" + groupNames[1]);
                    baseViewHolder.setText(R.id.tvDes3, "" + groupNames[2]);
                    baseViewHolder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.tvDes3).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.tvDes4).setVisibility(View.GONE);
                }else if (groupNames.length == 4) {
                    baseViewHolder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.tvDes3).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.tvDes4).setVisibility(View.VISIBLE);
                    baseViewHolder.setText(R.id.tvDes1, "" + groupNames[0]);
                    baseViewHolder.setText(R.id.tvDes2, "" + groupNames[1]);
                    baseViewHolder.setText(R.id.tvDes3, "" + groupNames[2]);
                    baseViewHolder.setText(R.id.tvDes4, "" + groupNames[3]);
                } else {
                    baseViewHolder.getView(R.id.tvDes1).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.tvDes2).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.tvDes3).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.tvDes4).setVisibility(View.GONE);
                }
            }
        }else{
            baseViewHolder.getView(R.id.tvDes1).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.tvDes2).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.tvDes3).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.tvDes4).setVisibility(View.GONE);
        }
        // The logo is center-cropped and then rounded by GlideRoundTransform, in that order,
        // before it goes into ivLogo.
        Glide
                .with(mContext)
                .load(listBean.getLogo())
                .transform(new CenterCrop(mContext),
                        new GlideRoundTransform(mContext))
                .into((ImageView) baseViewHolder.getView(R.id.ivLogo));

        // Building type is split on "-". One part goes to tvTitle1, two parts show only the second
        // part in tvTitle2 (for example, "x-y" shows "y"), and any other count hides both titles.
        if (listBean.getBuildingType()!=null&&listBean.getBuildingType().length()>0){//房型
            String groupNames[] = listBean.getBuildingType().split("-");
            if (groupNames!=null){
                if (groupNames.length == 1) {
                    baseViewHolder.setText(R.id.tvTitle1, "" + groupNames[0]);
                    baseViewHolder.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.tvTitle2).setVisibility(View.GONE);
                } else if (groupNames.length == 2) {
                    baseViewHolder.setText(R.id.tvTitle2, "" + groupNames[1]);
                    baseViewHolder.getView(R.id.tvTitle1).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.tvTitle2).setVisibility(View.VISIBLE);
                }else {
                    baseViewHolder.getView(R.id.tvTitle1).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.tvTitle2).setVisibility(View.GONE);
                }
            }
        }else{
            baseViewHolder.getView(R.id.tvTitle1).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.tvTitle2).setVisibility(View.GONE);
        }
        // The news line appears only when newsTitle is non-null, and it is hidden otherwise so a
        // recycled row drops an old headline.
        if (listBean.newsTitle == null) {
            baseViewHolder.getView(R.id.llNew).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.llNew).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tvNew, "" + listBean.newsTitle);
        }
        if (listBean.type==1){
            baseViewHolder.setImageResource(R.id.ivDongTai, R.mipmap.xin);
        }else{
            baseViewHolder.setImageResource(R.id.ivDongTai, R.mipmap.dengpao);
        }

    }
}
