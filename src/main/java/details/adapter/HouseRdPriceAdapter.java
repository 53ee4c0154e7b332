/*
 * Lists price rows per building type, writing the area, starting total price and unit price with
 * their units. The three figures are tinted by cycling through three colours according to row
 * position.
 */
package details.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.model_housing_details.R;

import java.util.List;

import lmy.com.utilslib.bean.kotlin.details.BuildType;

public class HouseRdPriceAdapter extends BaseQuickAdapter<BuildType,BaseViewHolder> {


    public HouseRdPriceAdapter(@Nullable List<BuildType> data) {
        super(R.layout.de_add_rd_price,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildType item) {
        // For example, area 89, total price 120 and price 13500 show as 89㎡, 120万元起 and 13500元/㎡.
        helper.setText(R.id.area_size,item.getArea()+"㎡")
              .setText(R.id.price_total_price,item.getTotalPrice()+"万元起")
              .setText(R.id.price_price,item.getPrice()+"元/㎡");
        helper.setText(R.id.price_name,item.getTypeName()+"均价");
        helper.setText(R.id.price_total_name,item.getTypeName()+"总价");
        setItemColor(helper);

    }


    private void setItemColor(BaseViewHolder holder) {
        // The colour repeats every three rows: layout positions 0, 3 and 6 get the first colour,
        // 1, 4 and 7 the second, and 2, 5 and 8 the third.
        switch (holder.getLayoutPosition() % 3) {
            case 0:
                holder.setTextColor(R.id.area_size,Color.parseColor("#3347D1"))
                      .setTextColor(R.id.price_total_price, Color.parseColor("#3347D1"))
                      .setTextColor(R.id.price_price, Color.parseColor("#3347D1"));
                break;
            case 1:
                holder.setTextColor(R.id.area_size,Color.parseColor("#D14E33"))
                        .setTextColor(R.id.price_total_price, Color.parseColor("#D14E33"))
                        .setTextColor(R.id.price_price, Color.parseColor("#D14E33"));
                break;
            case 2:
                holder.setTextColor(R.id.area_size,Color.parseColor("#D19B33"))
                        .setTextColor(R.id.price_total_price, Color.parseColor("#D19B33"))
                        .setTextColor(R.id.price_price, Color.parseColor("#D19B33"));
                break;
            default:
                break;
        }
    }
}
