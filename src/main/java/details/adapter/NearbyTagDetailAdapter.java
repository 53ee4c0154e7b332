/*
 * Shows a list of tag strings, one per row, and colours each tag's text with one of three fixed
 * colours. The colour is chosen from the row's layout position, so the colours repeat every three
 * rows.
 */
package details.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.model_housing_details.R;

import java.util.List;

public class NearbyTagDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public NearbyTagDetailAdapter(@Nullable List<String> data) {
        super(R.layout.de_tag_item,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.de_build_shop_tv,item);
        setItemColor(helper);
    }
    private void setItemColor(BaseViewHolder helper) {
        // The remainder picks the colour. Layout position 4 gives 4 % 3 = 1, the second colour,
        // while positions 0, 3 and 6 share the first.
        switch (helper.getLayoutPosition() % 3) {
            case 0:
                helper.setTextColor(R.id.de_build_shop_tv, Color.parseColor("#3347D1"));
                break;
            case 1:
                helper.setTextColor(R.id.de_build_shop_tv,Color.parseColor("#D14E33"));
                break;
            case 2:
                helper.setTextColor(R.id.de_build_shop_tv,Color.parseColor("#D19B33"));
                break;
        }
    }
}
