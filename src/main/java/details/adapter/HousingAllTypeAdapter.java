/*
 * Shows one card per building model type with a thumbnail decoded at 85 by 85 dp, the model name,
 * area, remaining units, starting price, title and a sale-status icon chosen by
 * CommonManger.saleType. Numeric strings pass through changeTv, so whole values lose a trailing
 * .00.
 */
package details.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.model_housing_details.R;

import java.util.List;

import lmy.com.utilslib.bean.kotlin.details.BuildingModelType;
import lmy.com.utilslib.utils.CommonManger;
import lmy.com.utilslib.utils.Utils;

public class HousingAllTypeAdapter extends BaseQuickAdapter<BuildingModelType, BaseViewHolder> {

    public HousingAllTypeAdapter(@Nullable List<BuildingModelType> data) {
        super(R.layout.de_item_housing_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildingModelType item) {
        Glide.with(mContext)
                .load(item.getPicPath())
                .override(Utils.dip2px(85),Utils.dip2px(85))
                .into((ImageView) helper.getView(R.id.housing_type_image));

        helper.setText(R.id.housing_type_sp, item.getModelTypeName())
              .setText(R.id.housing_type_zize, changeTv(item.getArea()) + "㎡")
              .setText(R.id.de_type_room_num, "剩余" + changeTv(item.getRoomNum()) + "套")
              .setText(R.id.housing_type_st_pice, changeTv(item.getPrice()) + "万元起")
              .setText(R.id.housing_type_shops, item.getTitle());

        CommonManger.saleType(item.getSaleType(), (ImageView) helper.getView(R.id.housing_type_pay_status));
    }

    /**
     * Null or empty input returns an empty string, so a missing area still renders as ㎡ alone.
     * Otherwise every ".00" is removed: 120.00 becomes 120, while 99.50 comes back unchanged.
     */
    public String changeTv(String text){
        if(TextUtils.isEmpty(text)){
            return "";
        }
        if(text.contains(".00")){
            return text.replace(".00","");
        }
        return text;
    }
}
