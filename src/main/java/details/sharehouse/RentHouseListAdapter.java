/*
 * Binds each EstateListBean to one list row: logo, name, address, content, price, unit, total
 * price, an activity badge, a viewed or collected status, an optional news line, up to four tag
 * labels and up to three building-type labels. Tags and building types are hyphen-separated
 * strings split into labels, and each optional view is shown or hidden explicitly on every bind
 * because rows are recycled. isrRent picks the building-type branch and stays false with the
 * two-argument constructor.
 */
package details.sharehouse;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.model_housing_details.R;

import java.util.List;

import lmy.com.utilslib.bean.EstateListBean;
import lmy.com.utilslib.utils.GlideRoundTransform;
import lmy.com.utilslib.utils.Utils;

public class RentHouseListAdapter extends BaseQuickAdapter<EstateListBean, BaseViewHolder> {

    private int currentType;
    /**
     * Chooses the building-type branch in convert; false unless the three-argument constructor
     * sets it.
     */
    private boolean isrRent;

    public RentHouseListAdapter(List<EstateListBean> data, int type, boolean isrRent) {
        super(R.layout.item_house_recycleview_new, data);
        currentType = type;
        this.isrRent = isrRent;
    }

    /**
     * isrRent keeps its default false here.
     */
    public RentHouseListAdapter(List<EstateListBean> data, int type) {
        super(R.layout.item_house_recycleview_new, data);
        currentType = type;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void convert(BaseViewHolder helper, EstateListBean item) {
        // currentType is replaced by an item's type only while it is 0, so once an item with a
        // nonzero type is bound the value stays fixed.
        if (currentType == 0) {
            currentType = item.getType();
        }

        // The check mark view is hidden on every row of this list.
        helper.getView(R.id.ivCheck).setVisibility(View.GONE);
        // First logo request, sized to 140x85 dp converted to pixels; the same ivLogo receives a
        // second request further down.
        Glide.with(mContext).load(item.getLogo()).override(Utils.dip2px(140), Utils.dip2px(85)).into((ImageView) helper.getView(R.id.ivLogo));
        // String concatenation turns a null name or address into the text "null" rather than
        // throwing.
        helper.setText(R.id.tvName, "" + item.name);
        helper.setText(R.id.tvAddress, "" + item.address);
        helper.setText(R.id.tvContent, item.getContent());
        helper.setText(R.id.tvBiaoQian, "" + item.activityTypeName);

        // The badge is hidden for a null or empty activityTypeName and shown otherwise; both
        // states are set so a recycled row does not keep the previous item's visibility.
        if (item.activityTypeName == null || item.activityTypeName.equals("")) {
            helper.getView(R.id.tvBiaoQian).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tvBiaoQian, "" + item.activityTypeName);
            helper.getView(R.id.tvBiaoQian).setVisibility(View.VISIBLE);
        }
        Log.e("类型", "" + item.logType);
        // logType 1 and 2 show the status text; any other value uses INVISIBLE, so the status view
        // still takes its space in the layout, unlike GONE.
        if (item.logType == 1) {
            helper.getView(R.id.tvZhuangTai).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvZhuangTai, "已查看");
        } else if (item.logType == 2) {
            helper.getView(R.id.tvZhuangTai).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvZhuangTai, "已采集");
        } else {
            helper.getView(R.id.tvZhuangTai).setVisibility(View.INVISIBLE);
        }


        helper.setText(R.id.tvBiaoQian, "" + item.activityTypeName);

        helper.setText(R.id.tvPrice, "" + item.getPrice());
        helper.setText(R.id.tvDanWei, "" + item.uini);

        // Clears the total price when absent so a recycled row does not show the previous item's
        // value.
        if (item.getTotalPrice() != null) {
            helper.setText(R.id.tvAllprice, "" + item.getTotalPrice());
        } else {
            helper.setText(R.id.tvAllprice, "");
        }
        // Hidden only when newsTitle is null; an empty title still shows llNew with blank text.
        if (item.newsTitle == null) {
            helper.getView(R.id.llNew).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.llNew).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvNew, "" + item.newsTitle);
        }
        // A null or empty tags string hides all four tag views.
        if (item.tags == null || item.tags.length() <= 0) {
            helper.getView(R.id.tvDes1).setVisibility(View.GONE);
            helper.getView(R.id.tvDes2).setVisibility(View.GONE);
            helper.getView(R.id.tvDes3).setVisibility(View.GONE);
            helper.getView(R.id.tvDes4).setVisibility(View.GONE);
        } else {
            // String.split drops trailing empty parts: "a-b-c" gives three labels, "a-b-" gives
            // two.
            String str[] = item.tags.split("-");
            if (str != null) {
                // Parts fill tvDes1 to tvDes4 in order and unused views are hidden; five or more
                // parts, or none, fall to the last branch and hide all four.
                if (str.length == 1) {
                    helper.setText(R.id.tvDes1, "" + str[0]);
                    helper.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes2).setVisibility(View.GONE);
                    helper.getView(R.id.tvDes3).setVisibility(View.GONE);
                    helper.getView(R.id.tvDes4).setVisibility(View.GONE);
                } else if (str.length == 2) {
                    helper.setText(R.id.tvDes1, "" + str[0]);
                    helper.setText(R.id.tvDes2, "" + str[1]);
                    helper.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes3).setVisibility(View.GONE);
                    helper.getView(R.id.tvDes4).setVisibility(View.GONE);
                } else if (str.length == 3) {
                    helper.setText(R.id.tvDes1, "" + str[0]);
                    helper.setText(R.id.tvDes2, "" + str[1]);
                    helper.setText(R.id.tvDes3, "" + str[2]);
                    helper.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes3).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes4).setVisibility(View.GONE);
                } else if (str.length == 4) {
                    helper.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes3).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes4).setVisibility(View.VISIBLE);

                    helper.setText(R.id.tvDes1, "" + str[0]);
                    helper.setText(R.id.tvDes2, "" + str[1]);
                    helper.setText(R.id.tvDes3, "" + str[2]);
                    helper.setText(R.id.tvDes4, "" + str[3]);
                } else {
                    helper.getView(R.id.tvDes1).setVisibility(View.GONE);
                    helper.getView(R.id.tvDes2).setVisibility(View.GONE);
                    helper.getView(R.id.tvDes3).setVisibility(View.GONE);
                    helper.getView(R.id.tvDes4).setVisibility(View.GONE);
                }
            }
        }

        // Second request to ivLogo, applying CenterCrop followed by GlideRoundTransform.
        Glide.with(mContext)
                .load(item.getLogo())
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                .into((ImageView) helper.getView(R.id.ivLogo));


        // Both branches split buildingType on hyphens into at most three title labels; the rent
        // branch also logs the raw value.
        if (isrRent) {
            if (item.getBuildingType() != null && item.getBuildingType().length() > 0) {
                String str[] = item.getBuildingType().split("-");
                Log.e("数据", item.getBuildingType());
                if (str != null) {
                    if (str.length == 1) {
                        helper.setText(R.id.tvTitle1, "" + str[0]);
                        helper.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tvTitle2).setVisibility(View.GONE);
                        helper.getView(R.id.tvTitle3).setVisibility(View.GONE);
                    } else if (str.length == 2) {
                        helper.setText(R.id.tvTitle1, "" + str[0]);
                        helper.setText(R.id.tvTitle2, "" + str[1]);
                        helper.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tvTitle2).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tvTitle3).setVisibility(View.GONE);
                    } else if (str.length > 2) {
                        helper.setText(R.id.tvTitle1, "" + str[0]);
                        helper.setText(R.id.tvTitle2, "" + str[1]);
                        helper.setText(R.id.tvTitle3, "" + str[2]);
                        helper.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tvTitle2).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tvTitle3).setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // A null or empty buildingType hides all three titles.
                helper.getView(R.id.tvTitle1).setVisibility(View.GONE);
                helper.getView(R.id.tvTitle2).setVisibility(View.GONE);
                helper.getView(R.id.tvTitle3).setVisibility(View.GONE);
            }

        } else {
            if (item.getBuildingType() != null && item.getBuildingType().length() > 0) {
                String str[] = item.getBuildingType().split("-");
                if (str != null) {
                    if (str.length == 1) {
                        helper.setText(R.id.tvTitle1, "" + str[0]);
                        helper.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tvTitle2).setVisibility(View.GONE);
                        helper.getView(R.id.tvTitle3).setVisibility(View.GONE);
                    } else if (str.length == 2) {
                        helper.setText(R.id.tvTitle1, "" + str[0]);
                        helper.setText(R.id.tvTitle2, "" + str[1]);
                        helper.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tvTitle2).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tvTitle3).setVisibility(View.GONE);
                    } else if (str.length > 2) {
                        helper.setText(R.id.tvTitle1, "" + str[0]);
                        helper.setText(R.id.tvTitle2, "" + str[1]);
                        helper.setText(R.id.tvTitle3, "" + str[2]);
                        helper.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tvTitle2).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tvTitle3).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.tvTitle1).setVisibility(View.GONE);
                        helper.getView(R.id.tvTitle2).setVisibility(View.GONE);
                        helper.getView(R.id.tvTitle3).setVisibility(View.GONE);
                    }
                }

            } else {
                helper.getView(R.id.tvTitle1).setVisibility(View.GONE);
                helper.getView(R.id.tvTitle2).setVisibility(View.GONE);
                helper.getView(R.id.tvTitle3).setVisibility(View.GONE);
            }
        }


    }


}
