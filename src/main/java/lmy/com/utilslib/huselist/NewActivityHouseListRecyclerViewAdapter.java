/*
 * Fills one item_new_house_recycleview row per XinFangBean.ContentBean. It sets the name, address,
 * content, check, attachment and marker icons, label and status text, up to four tag chips, the
 * building-type title and a rounded logo. The constructor casts the Context to MyNewsAppWebView,
 * so the adapter can be built only with that activity. The delete button on a row removes the bean
 * from the backing list, redraws all rows, posts an EventBus event and lowers the activity's num
 * counter, which ties this list to state kept in the activity.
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
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

public class NewActivityHouseListRecyclerViewAdapter extends BaseRecyclerViewAdapter<XinFangBean.ContentBean> {

    /**
     * The hosting activity, kept so a row delete can decrement its num field.
     */
    MyNewsAppWebView myNewsAppWebView;

    public NewActivityHouseListRecyclerViewAdapter(Context context, List<XinFangBean.ContentBean> list) {
        super(context, R.layout.item_new_house_recycleview, list);
        // Throws ClassCastException if the context is any other type.
        myNewsAppWebView = (MyNewsAppWebView) context;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final XinFangBean.ContentBean contentBean) {
        // Prefixing with "" turns a null name into the text "null" instead of passing null to the
        // view.
        baseViewHolder.setText(R.id.tvName, "" + contentBean.getName());
        baseViewHolder.setText(R.id.tvAddress, "" + contentBean.getAddress());
        baseViewHolder.setText(R.id.tvContent, contentBean.getRoomArea() + "|" + contentBean.getRoomType());
        baseViewHolder.setText(R.id.tvContent, "" + contentBean.content);
        baseViewHolder.setText(R.id.tvBiaoQian, "" + contentBean.getActivityTypeName());

        // Both branches set an image because rows are recycled; skipping one would leave the
        // previous item's check state visible.
        if (contentBean.tag) {
            baseViewHolder.setImageResource(R.id.ivCheck, R.drawable.check);
        } else {
            baseViewHolder.setImageResource(R.id.ivCheck, R.drawable.uncheck);
        }

        // Attach type 1 sets the video icon and 2 the panorama icon; other types clear it.
        if (contentBean.getAttachType() == 1 || contentBean.getAttachType() == 2) {
            if (contentBean.getAttachType() == 1) {
                baseViewHolder.setImageResource(R.id.ivShiPin, R.mipmap.shipinsuolue);
            } else if (contentBean.getAttachType() == 2) {
                baseViewHolder.setImageResource(R.id.ivShiPin, R.mipmap.quanjingtu);
            }
        } else {
            ((ImageView) baseViewHolder.getView(R.id.ivShiPin)).setImageDrawable(null);
        }

        // The listener is set again on every bind and reads the holder's position at click time,
        // so it removes whichever item the row shows at that moment. notifyDataSetChanged then
        // rebinds every row. The EventBus post reaches any subscriber registered for String
        // events. num drops by exactly one per delete, and nothing here checks it against the list
        // size.
        baseViewHolder.setOnClickListener(R.id.ivShanChu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDatas().remove(baseViewHolder.getPosition());
                notifyDataSetChanged();
                EventBus.getDefault().post("修改数量");
                myNewsAppWebView.num--;
            }
        });

        // Only type 1 gets the first marker icon; every other value, including 0, gets the second.
        if (contentBean.type == 1) {
            baseViewHolder.setImageResource(R.id.ivDongTai, R.mipmap.xin);
        } else {
            baseViewHolder.setImageResource(R.id.ivDongTai, R.mipmap.dengpao);
        }

        // A null or empty activity type name hides the label with GONE, so it takes no space in
        // the row.
        if (contentBean.getActivityTypeName() != null && !contentBean.getActivityTypeName().equals("")) {
            baseViewHolder.setText(R.id.tvBiaoQian, "" + contentBean.getActivityTypeName());
            baseViewHolder.getView(R.id.tvBiaoQian).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.tvBiaoQian).setVisibility(View.GONE);
        }

        // INVISIBLE, unlike GONE, keeps the status view's space, so the row layout does not shift
        // when the sale type is null.
        if (contentBean.getSaleType() != null) {
            baseViewHolder.setText(R.id.tvZhuangTai, "" + contentBean.getSaleType());
            baseViewHolder.getView(R.id.tvZhuangTai).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.tvZhuangTai).setVisibility(View.INVISIBLE);
        }

        baseViewHolder.setText(R.id.tvBiaoQian, "" + contentBean.getActivityTypeName());
        baseViewHolder.setText(R.id.tvTitle1, "" + contentBean.getBuildingType());
        baseViewHolder.setText(R.id.tvPrice, "" + contentBean.getPrice());

        // A null total price shows an empty string rather than the text "null".
        if (contentBean.getTotalPrice() != null) {
            baseViewHolder.setText(R.id.tvAllprice, "" + contentBean.getTotalPrice());
        } else {
            baseViewHolder.setText(R.id.tvAllprice, "");
        }

        // Tags are split on '-' and the part count picks how many chips show. For example, "A-B-C"
        // fills tvDes1 to tvDes3 and hides tvDes4, while five or more parts hide all four.
        // String.split drops trailing empty parts, so "A-" counts as one part, but "-A" gives an
        // empty first chip and "A" in the second.
        if (contentBean.getTags() != null && contentBean.getTags().length() > 0) {
            String[] ss = contentBean.getTags().split("-");
            if (ss != null) {
                if (ss.length == 1) {
                    baseViewHolder.setText(R.id.tvDes1, "" + ss[0]);
                    baseViewHolder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.tvDes2).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.tvDes3).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.tvDes4).setVisibility(View.GONE);

                } else if (ss.length == 2) {
                    baseViewHolder.setText(R.id.tvDes1, "" + ss[0]);
                    baseViewHolder.setText(R.id.tvDes2, "" + ss[1]);
                    baseViewHolder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.tvDes3).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.tvDes4).setVisibility(View.GONE);

                } else if (ss.length == 3) {
                    baseViewHolder.setText(R.id.tvDes1, "" + ss[0]);
                    baseViewHolder.setText(R.id.tvDes2, "" + ss[1]);
                    baseViewHolder.setText(R.id.tvDes3, "" + ss[2]);
                    baseViewHolder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.tvDes3).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.tvDes4).setVisibility(View.GONE);

                } else if (ss.length == 4) {
                    baseViewHolder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.tvDes3).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.tvDes4).setVisibility(View.VISIBLE);
                    baseViewHolder.setText(R.id.tvDes1, "" + ss[0]);
                    baseViewHolder.setText(R.id.tvDes2, "" + ss[1]);
                    baseViewHolder.setText(R.id.tvDes3, "" + ss[2]);
                    baseViewHolder.setText(R.id.tvDes4, "" + ss[3]);
                } else {
                    baseViewHolder.getView(R.id.tvDes1).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.tvDes2).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.tvDes3).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.tvDes4).setVisibility(View.GONE);
                }
            }
        } else {
            baseViewHolder.getView(R.id.tvDes1).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.tvDes2).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.tvDes3).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.tvDes4).setVisibility(View.GONE);
        }

        // Glide loads the logo into ivLogo, applying CenterCrop first and then
        // GlideRoundTransform, so the rounding acts on the cropped image.
        Glide.with(mContext)
                .load(contentBean.getLogo())
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                .into((ImageView) baseViewHolder.getView(R.id.ivLogo));


        // Replaces the tvTitle1 text set above whenever the building type is non-empty. One part
        // shows in tvTitle1. Two parts, such as "X-Y", show only "Y" in tvTitle2 and hide
        // tvTitle1. Three or more parts hide both titles.
        if (contentBean.getBuildingType() != null && contentBean.getBuildingType().length() > 0) {
            String[] ss = contentBean.getBuildingType().split("-");
            if (ss != null) {
                if (ss.length == 1) {
                    baseViewHolder.setText(R.id.tvTitle1, "" + ss[0]);
                    baseViewHolder.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.tvTitle2).setVisibility(View.GONE);
                } else if (ss.length == 2) {
                    baseViewHolder.setText(R.id.tvTitle2, "" + ss[1]);
                    baseViewHolder.getView(R.id.tvTitle1).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.tvTitle2).setVisibility(View.VISIBLE);
                } else {
                    baseViewHolder.getView(R.id.tvTitle1).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.tvTitle2).setVisibility(View.GONE);
                }
            }
        } else {
            baseViewHolder.getView(R.id.tvTitle1).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.tvTitle2).setVisibility(View.GONE);
        }
    }
}
